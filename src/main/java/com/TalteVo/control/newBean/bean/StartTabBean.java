/*
 * Holds one start tab's selected and unselected image ints, its selected flag and its sport type.
 * All of them default to 0 or false.
 */
package com.TalteVo.control.newBean.bean;

import java.io.Serializable;

public class StartTabBean implements Serializable {
    private int bgSelectImg;        //选中的图片
    private int bgNoSelectImg;      //非选中的图片
    private boolean isSelect;       //是否选中
    private int sportType;          //运动类型

    public int getBgSelectImg() {
        return bgSelectImg;
    }

    public void setBgSelectImg(int bgSelectImg) {
        this.bgSelectImg = bgSelectImg;
    }

    public int getBgNoSelectImg() {
        return bgNoSelectImg;
    }

    public void setBgNoSelectImg(int bgNoSelectImg) {
        this.bgNoSelectImg = bgNoSelectImg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only changes the flag. Choosing which image to show from it is left to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
