package com.TalteVo.control.newBean.bean;

/** Answer of /api/collects/collectsOrCancel and /api/evaluates/add: data true when done. */
public class AddCollectionBean {
    private String msg;
    private boolean data;

    public String getMsg() { return msg; }
    public boolean isData() { return data; }
}
