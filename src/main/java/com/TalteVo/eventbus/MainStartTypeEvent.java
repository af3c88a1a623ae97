/*
 * Event carrying a selected index in a public mutable integer field.
 */
package com.TalteVo.eventbus;

public class MainStartTypeEvent {

    public int selectIndex;

    public MainStartTypeEvent(int selectIndex){
        this.selectIndex = selectIndex;
    }

}
