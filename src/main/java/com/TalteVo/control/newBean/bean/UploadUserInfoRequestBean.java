/*
 * Reads the modify-info answer as a numeric code and a message only.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/user/modifyInfo. */
public class UploadUserInfoRequestBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
