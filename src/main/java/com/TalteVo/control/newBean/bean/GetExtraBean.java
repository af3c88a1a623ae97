package com.TalteVo.control.newBean.bean;

/** The JSON extra of a nearby chat-room text message: who sent it. */
public class GetExtraBean {
    private String user_id;
    private String name;
    private String avatar;
    private String type;

    public String getUser_id() { return user_id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getType() { return type; }
}
