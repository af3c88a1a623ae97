/*
 * Holds the likes answer: data.list gives one entry per like, with the liker's avatar and
 * nickname, the time, and the liked record's images and text.
 */
package com.TalteVo.control.newBean.fragmentSocial.like;

import java.util.List;

/** Answer of api/user/getLikeList: who liked the user's records; images is a comma-separated list. */
public class LikeListBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String avatar;
            private String nickname;
            /**
             * The time stays text in the server's format; it is not parsed here.
             */
            private String create_time;
            /**
             * Kept as one raw string; splitting it into separate images is left to the reader.
             */
            private String images;
            private String content;

            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public String getCreate_time() { return create_time; }
            public String getImages() { return images; }
            public String getContent() { return content; }
        }
    }
}
