/*
 * Read-only holder of a type code, two long ids and a url; with no setters or constructor, only
 * reflective parsing can fill its fields.
 */
package com.TalteVo.control.newBean.bean.js;

public class BuyMemberBean {

    private int type;

    private long sourceId;

    private String url;

    private long equitiesId;


    public int getType() {
        return type;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getUrl() {
        return url;
    }

    public long getEquitiesId() {
        return equitiesId;
    }
}
