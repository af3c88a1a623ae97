/*
 * Immutable, serializable set of share details (an activity id, link, title, description and image
 * url), all fixed at construction.
 */
package com.TalteVo.control.newBean.bean.js;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private final String link;
    private final String title;
    private final String desc;
    private final String imgUrl;
    private final String activityId;

    /**
     * activityId comes first in the parameter list though it is declared last, and the four
     * remaining strings share one type, so swapped arguments compile silently.
     */
    public ShareBean(String activityId,String link, String title, String desc, String imgUrl) {
        this.activityId=activityId;
        this.link = link;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getActivityId() {
        return activityId;
    }
}
