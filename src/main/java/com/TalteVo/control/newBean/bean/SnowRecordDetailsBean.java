/*
 * Holds one ski location's id, names, cable car flag and coordinates, all set together through the
 * only constructor and shown through toString.
 */
package com.TalteVo.control.newBean.bean;

/**
 * 滑雪地点详情
 */
public class SnowRecordDetailsBean {

    private String snowId;                  //id
    private String slope_name;              //名字
    private String name;                    //索道名字
    private int isCar;                      //是否有索道
    private String lnglatName;              //雪道名字
    /**
     * Coordinates are doubles here, unlike the String coordinates in the task bean, so they need
     * no parsing.
     */
    private double longitude;
    private double latitude;

    /**
     * Quotes the String fields and prints isCar, longitude and latitude bare, for example isCar=1,
     * longitude=116.5.
     */
    @Override
    public String toString() {
        return "SnowRecordDetailsBean{" +
                "snowId='" + snowId + '\'' +
                ", slope_name='" + slope_name + '\'' +
                ", name='" + name + '\'' +
                ", isCar=" + isCar +
                ", lnglatName='" + lnglatName + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    /**
     * The first three arguments are Strings, so swapping snowId, slope_name and name compiles
     * silently. With no no-argument constructor, every instance needs all seven values.
     */
    public SnowRecordDetailsBean(String snowId, String slope_name, String name, int isCar, String lnglatName, double longitude, double latitude) {
        this.snowId = snowId;
        this.slope_name = slope_name;
        this.name = name;
        this.isCar = isCar;
        this.lnglatName = lnglatName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getSnowId() {
        return snowId;
    }

    public void setSnowId(String snowId) {
        this.snowId = snowId;
    }

    public String getSlope_name() {
        return slope_name;
    }

    public void setSlope_name(String slope_name) {
        this.slope_name = slope_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCar() {
        return isCar;
    }

    public void setIsCar(int isCar) {
        this.isCar = isCar;
    }

    public String getLnglatName() {
        return lnglatName;
    }

    public void setLnglatName(String lnglatName) {
        this.lnglatName = lnglatName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
