/*
 * Event carrying one title string, set at construction and returned unchanged, null included.
 */
package com.TalteVo.eventbus;

public class HomepageAllActivityTitleEvent {
    private String title;

    public HomepageAllActivityTitleEvent(String title){
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
