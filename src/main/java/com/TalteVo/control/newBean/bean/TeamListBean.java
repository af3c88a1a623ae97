package com.TalteVo.control.newBean.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of api/team/teamlist: the user's teams in data.data. */
public class TeamListBean {
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<TeamDataBean> data;

        public List<TeamDataBean> getData() { return data; }

        /** One team; all_distance in metres. Serializable: it is the "bean" extra of TeamDetailActivity. */
        public static class TeamDataBean implements Serializable {
            private int id;
            private String name;
            private int all_distance;

            public int getId() { return id; }
            public String getName() { return name; }
            public int getAll_distance() { return all_distance; }
        }
    }
}
