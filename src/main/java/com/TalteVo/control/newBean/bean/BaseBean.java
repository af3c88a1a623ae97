package com.TalteVo.control.newBean.bean;

/** The bare envelope {code, msg}, for answers whose data nothing reads. */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
