/*
 * Event holding a tab identifier whose getter turns null into an empty string, so readers never
 * receive null.
 */
package com.TalteVo.eventbus;

/**
 * 切换TAB的事件
 */

public class MainPageChangeTabEvent {

    String currentTab;

    public MainPageChangeTabEvent(String currentTab){
        this.currentTab = currentTab ;
    }

    public String getCurrentTab() {
        if(currentTab == null)
            return "";
        return currentTab;
    }

}
