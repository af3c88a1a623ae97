/*
 * Holds one segment of a split list (its index, distance, time, pacing and a fastest flag), all
 * given at construction and changeable afterwards through setters.
 */
package com.TalteVo.control.newBean.bean;

import java.io.Serializable;

/**
 * 用户分段
 */
public class SegmentationBean implements Serializable {
    /**
     * The first four arguments are all Strings, so swapping any of them compiles silently. There
     * is no no-argument constructor.
     */
    public SegmentationBean( String index, String dis, String time, String pacing, boolean isFast) {
        this.index = index;
        this.dis = dis;
        this.time = time;
        this.pacing = pacing;
        this.isFast = isFast;
    }

    private String index;           //当前分段
    private String dis;             //公里数
    private String time;            //时长
    private String pacing;
    private boolean isFast;         //是否是最快的一个

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPacing() {
        return pacing;
    }

    public void setPacing(String pacing) {
        this.pacing = pacing;
    }

    /**
     * Nothing here keeps only one segment flagged as fastest.
     */
    public boolean isFast() {
        return isFast;
    }

    public void setFast(boolean fast) {
        isFast = fast;
    }
}
