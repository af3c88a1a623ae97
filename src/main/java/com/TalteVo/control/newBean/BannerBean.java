package com.TalteVo.control.newBean;

/** One page of the product banner: viewType 1 is an image, 2 the product video; cover is the list image. */
public class BannerBean {
    public String imageUrl;
    public String title;
    public int viewType;
    public String cover;

    public BannerBean(String imageUrl, String title, int viewType, String cover) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.cover = cover;
    }
}
