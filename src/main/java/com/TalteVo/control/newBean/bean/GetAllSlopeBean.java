package com.TalteVo.control.newBean.bean;

import java.util.List;

/** One ski slope of a place in the api/position/allSlope answer; isCar 1 for a cable car. */
public class GetAllSlopeBean {
    private String slope_name;
    private String name;
    private int isCar;
    private List<PointsBean> points;

    public String getSlope_name() { return slope_name; }
    public String getName() { return name; }
    public int getIsCar() { return isCar; }
    public List<PointsBean> getPoints() { return points; }

    /** A point of the slope line: lnglat is [longitude, latitude]. */
    public static class PointsBean {
        private List<Double> lnglat;

        public List<Double> getLnglat() { return lnglat; }
    }
}
