package com.TalteVo.control.newBean.bean;

/** Envelope of the address save/delete answers; only the code is read. */
public class DefultBean {
    private int code;

    public int getCode() { return code; }
}
