package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/team/teamfriend: the ids of the user's team mates. */
public class TeamFriendBean {
    private int code;
    private List<String> data;

    public int getCode() { return code; }
    public List<String> getData() { return data; }
}
