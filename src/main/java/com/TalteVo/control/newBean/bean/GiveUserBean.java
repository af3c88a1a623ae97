package com.TalteVo.control.newBean.bean;

/** The user handed to the H5 page by the getUserInfo bridge handler, as JSON. */
public class GiveUserBean {
    private String avatar;
    private String userName;
    private String id;

    public GiveUserBean(String avatar, String userName, String id) {
        this.avatar = avatar;
        this.userName = userName;
        this.id = id;
    }
}
