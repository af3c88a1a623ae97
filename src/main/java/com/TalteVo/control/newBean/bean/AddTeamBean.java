/*
 * Maps only the numeric result code of the answer.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/team/addteam. */
public class AddTeamBean {
    private int code;

    public int getCode() { return code; }
}
