/*
 * Holds the official-messages answer: data.list gives one entry per message with its id, type,
 * official flag, avatar, title, description and image.
 */
package com.TalteVo.control.newBean.fragmentSocial.official;

import java.util.List;

/** Answer of api/message/index: official messages; msg_type 1 opens the message page. */
public class SocialOfficialListBean {
    /**
     * Unlike most answers here, no code or msg field is read; only data.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            /**
             * msg_type and is_official are int codes; an unfilled one reads 0.
             */
            private int msg_type;
            private int is_official;
            private String avatar;
            private String title;
            private String desc;
            private String image;

            public int getId() { return id; }
            public int getMsg_type() { return msg_type; }
            public int getIs_official() { return is_official; }
            public String getAvatar() { return avatar; }
            public String getTitle() { return title; }
            public String getDesc() { return desc; }
            public String getImage() { return image; }
        }
    }
}
