/*
 * Holds the fans answer: data.list gives one entry per fan with an id, nickname, avatar URL and a
 * both_follow flag.
 */
package com.TalteVo.control.newBean.fragmentSocial.fans;

import java.util.List;

/** Answer of api/follow/fans: the user's fans; both_follow 1 when the user follows back. */
public class FansListBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }


    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int fans_id;
            private String nickname;
            private String avatar;
            private int both_follow;

            public int getFans_id() { return fans_id; }
            public String getNickname() { return nickname; }
            public String getAvatar() { return avatar; }
            public int getBoth_follow() { return both_follow; }
            /**
             * The only setter in this file, so both_follow is the one value a caller can change on
             * a loaded row without fetching the list again.
             */
            public void setBoth_follow(int both_follow) { this.both_follow = both_follow; }
        }
    }
}
