/*
 * Keeps a map position (LatLng) and the Marker drawn for it together with a treasure_id and an
 * is_receive value, all set by the constructor and replaceable by setters.
 */
package com.TalteVo.control.newBean.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MyMarkerManagerBean {
    @Override
    public String toString() {
        // Prints the LatLng and the Marker through their own toString, so this output depends on
        // those map classes.
        return "MyMarkerManagerBean{" +
                "treasure_id='" + treasure_id + '\'' +
                ", is_receive='" + is_receive + '\'' +
                ", latLng=" + latLng +
                ", marker=" + marker +
                '}';
    }

    public MyMarkerManagerBean(String treasure_id, String is_receive, LatLng latLng, Marker marker) {
        this.treasure_id = treasure_id;
        this.is_receive = is_receive;
        this.latLng = latLng;
        this.marker = marker;
    }

    public String getTreasure_id() {
        return treasure_id;
    }

    public void setTreasure_id(String treasure_id) {
        this.treasure_id = treasure_id;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(String is_receive) {
        this.is_receive = is_receive;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    private String treasure_id;
    /**
     * is_receive is a String, not a boolean, so checks on it must use string equality such as
     * equals, not ==.
     */
    private String is_receive;
    private LatLng latLng;
    private Marker marker;



}
