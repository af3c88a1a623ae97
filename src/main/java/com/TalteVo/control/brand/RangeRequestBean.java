package com.TalteVo.control.brand;

/** One range filter sent as JSON: attribute id and the entered bounds. */
public class RangeRequestBean {
    private int id;
    private int min;
    private int max;

    public void setId(int id) { this.id = id; }
    public void setMin(int min) { this.min = min; }
    public void setMax(int max) { this.max = max; }
}
