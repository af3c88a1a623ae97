/*
 * Reads the bonus list from data.data; each entry has a name, an int type, a ranking as text, a
 * reward_item_id and an end_time string, all read-only.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/user/getbonuslist: the user's bonuses in data.data; types 4 and 7 can be exchanged. */
public class UserGetBonusListBean {
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String name;
            private int type;
            /**
             * Ranking is kept as text, so ordering bonuses by it needs parsing.
             */
            private String ranking;
            private int reward_item_id;
            /**
             * The end time is a string whose format the server sets.
             */
            private String end_time;

            public String getName() { return name; }
            public int getType() { return type; }
            public String getRanking() { return ranking; }
            public int getReward_item_id() { return reward_item_id; }
            public String getEnd_time() { return end_time; }
        }
    }
}
