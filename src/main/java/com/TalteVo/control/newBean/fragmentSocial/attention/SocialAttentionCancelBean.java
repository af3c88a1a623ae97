/*
 * Read-only holder of the unfollow answer: just a status code and a message.
 */
package com.TalteVo.control.newBean.fragmentSocial.attention;

/** Answer of api/follow/del. */
public class SocialAttentionCancelBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
