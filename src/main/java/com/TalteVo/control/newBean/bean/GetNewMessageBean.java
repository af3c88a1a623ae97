package com.TalteVo.control.newBean.bean;

/** Answer of api/message/newmsg: the newest official message's title and the unread count. */
public class GetNewMessageBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private int num;

        public String getTitle() { return title; }
        public int getNum() { return num; }
    }
}
