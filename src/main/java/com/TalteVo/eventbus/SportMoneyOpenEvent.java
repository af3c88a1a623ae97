/*
 * Event carrying three strings, an icon image, a page address and display text, fixed at
 * construction and exposed only through getters.
 */
package com.TalteVo.eventbus;

/**
 * 更新悬浮窗的话术、图片、url
 */

public class SportMoneyOpenEvent {

    private String sportImg;   //悬浮窗ICON
    private String h5Url;    //弹窗链接
    private String ydzqShow;  //悬浮窗话术


    /**
     * Arguments must be given in the order icon, address, text.
     */
    public SportMoneyOpenEvent(String sportImg, String h5Url, String ydzqShow) {
        this.sportImg = sportImg;
        this.h5Url = h5Url;
        this.ydzqShow = ydzqShow;
    }

    public String getSportImg() {
        return sportImg;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getYdzqShow() {
        return ydzqShow;
    }
}
