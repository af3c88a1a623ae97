/*
 * Event carrying the chosen area item, stored at construction and returned as is by its getter.
 */
package com.TalteVo.eventbus;

import com.fenbenia.place.AreaItemEntity;

public class SelectCityEvent {

    private AreaItemEntity selected;

    public SelectCityEvent(AreaItemEntity selected) {
        this.selected = selected;
    }

    public AreaItemEntity getSelected() {
        return selected;
    }
}
