package com.TalteVo.control.newBean.bean;

/** A row of the local interest table; isOK 1 marks the user's interests. */
public class UserInfoTypeBean {
    private int id;
    private String name;
    private int isOK;

    public UserInfoTypeBean(int id, String name, int isOK) {
        this.id = id;
        this.name = name;
        this.isOK = isOK;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getIsOK() { return isOK; }
}
