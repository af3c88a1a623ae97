package com.TalteVo.control.newBean.bean;

/** One share target of the record share screen: its icon (drawable id) and label. */
public class ShareTypeBean {
    private int drawble;
    private String name;

    public int getDrawble() { return drawble; }
    public void setDrawble(int drawble) { this.drawble = drawble; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
