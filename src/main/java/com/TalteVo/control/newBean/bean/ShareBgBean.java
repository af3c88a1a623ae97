package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/record/getRecordShareBgImg: the background image URLs. */
public class ShareBgBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<String> getData() { return data; }
}
