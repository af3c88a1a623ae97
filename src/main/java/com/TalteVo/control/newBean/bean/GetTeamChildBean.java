package com.TalteVo.control.newBean.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of api/team/teammemberlist: the members of one team. */
public class GetTeamChildBean {
    private int code;
    private List<TeamChildDataBean> data;

    public int getCode() { return code; }
    public List<TeamChildDataBean> getData() { return data; }

    /** One member; user_distance in metres. Serializable: TeamListAdapter puts members in an Intent. */
    public static class TeamChildDataBean implements Serializable {
        private String avatar;
        private String nickname;
        private int user_distance;
        private String sports_type;
        private int sport_status;

        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public int getUser_distance() { return user_distance; }
        public String getSports_type() { return sports_type; }
        public int getSport_status() { return sport_status; }
    }
}
