package com.TalteVo.control.newBean.bean;

/** One background image of the record share screen, and whether it is the chosen one. */
public class NewShareBgBean {
    private String img;
    private boolean check;

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
