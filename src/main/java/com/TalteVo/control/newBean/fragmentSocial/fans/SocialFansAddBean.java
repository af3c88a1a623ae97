/*
 * Read-only holder of the follow answer: just a status code and a message.
 */
package com.TalteVo.control.newBean.fragmentSocial.fans;

/** Answer of api/follow/add. */
public class SocialFansAddBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
