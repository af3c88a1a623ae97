/*
 * Event carrying a tab name, read back as an empty string when null.
 */
package com.TalteVo.eventbus;

public class ChangeTabEvent {

    String tab;

    public ChangeTabEvent(String tab){
        this.tab = tab ;
    }

    public String gotoCurrentTab(){
        if(tab == null)
            return "";
        else
            return tab;
    }



}
