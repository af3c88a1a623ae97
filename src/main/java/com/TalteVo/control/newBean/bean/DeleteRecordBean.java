package com.TalteVo.control.newBean.bean;

/** Answer of api/record/del: code 0 deleted, 10011 failed. */
public class DeleteRecordBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
