package com.TalteVo.control.newBean.bean;

/** Answer of api/login/logout and api/user/delete. */
public class LoginOutBean {
    private int code;

    public int getCode() { return code; }
}
