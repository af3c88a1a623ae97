package com.TalteVo.control.newBean.bean;

/** Answer of api/user/doMobileBind on the phone screen: code 0 when the phone was bound, else msg says why. */
public class DoMobileBindBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
