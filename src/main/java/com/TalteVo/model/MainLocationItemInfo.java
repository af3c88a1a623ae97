/*
 * One track point built whole by the constructor and then only read through getters; there are no
 * setters. Besides position, speed, altitude and accuracy it carries a status, lap point and lap
 * time, a dashed-line status, running duration and distance, text offsets for latitude and
 * longitude, and a map LatLng.
 */
package com.TalteVo.model;

import com.amap.api.maps.model.LatLng;

/** One point of a recorded track, as the local CoordinateList table stores it. */
public class MainLocationItemInfo {
    private double latitude;
    private double longitude;
    private double speed;
    /**
     * altitude and accuracy are ints, so they hold whole numbers only.
     */
    private int altitude;
    private int accuracy;
    private int nStatus;
    private int nLapPoint;
    private String nLapTime;
    private String latLngDashedStatus;
    private int duration;
    private double distance;
    private String latitudeOffset;
    private String longitudeOffset;
    private LatLng latLng;

    /**
     * Fourteen positional parameters, with runs of the same type such as three doubles at the
     * start; swapped arguments still compile, so keep the order exact.
     */
    public MainLocationItemInfo(double latitude, double longitude, double speed, int altitude, int accuracy, int nStatus,
                                int nLapPoint, String nLapTime, String latLngDashedStatus, int duration, double distance,
                                String latitudeOffset, String longitudeOffset, LatLng latLng) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.nStatus = nStatus;
        this.nLapPoint = nLapPoint;
        this.nLapTime = nLapTime;
        this.latLngDashedStatus = latLngDashedStatus;
        this.duration = duration;
        this.distance = distance;
        this.latitudeOffset = latitudeOffset;
        this.longitudeOffset = longitudeOffset;
        this.latLng = latLng;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getSpeed() { return speed; }
    public int getAltitude() { return altitude; }
    public int getAccuracy() { return accuracy; }
    /**
     * Getter names keep the lower-case n of the field, e.g. getnStatus.
     */
    public int getnStatus() { return nStatus; }
    public int getnLapPoint() { return nLapPoint; }
    public String getnLapTime() { return nLapTime; }
    public String getLatLngDashedStatus() { return latLngDashedStatus; }
    public int getDuration() { return duration; }
    public double getDistance() { return distance; }
    public String getLatitudeOffset() { return latitudeOffset; }
    public String getLongitudeOffset() { return longitudeOffset; }
}
