/*
 * Holds a mini-program share as six strings with getters only. The fields match
 * NewH5ToAppShareBean.DataDTO's web_url, userName, path, title, desc and image, which have
 * setters, so a share can be copied into that form field by field.
 */
package com.TalteVo.control.newBean.bean;

/** Payload of the shareWXMiniPrograme bridge message: a WeChat mini-program share. */
public class MiniShareBean {
    private String web_url;
    private String userName;
    private String path;
    private String title;
    private String desc;
    private String image;

    public String getWeb_url() { return web_url; }
    public String getUserName() { return userName; }
    public String getPath() { return path; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getImage() { return image; }
}
