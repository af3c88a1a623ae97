package com.TalteVo.control.newBean.bean;

/** Answer of api/team/quit: data false means the user has left the team. */
public class TeamDeleteBean {
    private String msg;
    private boolean data;

    public String getMsg() { return msg; }
    public boolean isData() { return data; }
}
