package com.TalteVo.control.newBean.bean;

/** Answer of api/user/checkUserBind: msg "success" when WeChat is bound, "未绑定微信" when not. */
public class CheckUserBindBean {
    private String msg;

    public String getMsg() { return msg; }
}
