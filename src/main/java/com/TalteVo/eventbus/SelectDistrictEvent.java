/*
 * Event carrying the chosen district bean, stored at construction and returned as is by its
 * getter.
 */
package com.TalteVo.eventbus;

import com.TalteVo.beans.DistrictBean;

public class SelectDistrictEvent {

    private DistrictBean selected;

    public SelectDistrictEvent(DistrictBean selected) {
        this.selected = selected;
    }

    public DistrictBean getSelected() {
        return selected;
    }
}
