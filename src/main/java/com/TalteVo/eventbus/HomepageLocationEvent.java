/*
 * Event wrapping one AMap location fix, stored at construction and returned unchanged by its
 * getter.
 */
package com.TalteVo.eventbus;

import com.amap.api.location.AMapLocation;

public class HomepageLocationEvent {
    private AMapLocation location;

    public HomepageLocationEvent(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
