package com.TalteVo.control.newBean.bean;

/** Answer of api/record/getUserLikeStatus: whether the user liked a record, and the like's id. */
public class GetUserLikeStatusBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int like_status;
        private int record_like_log_id;

        public int getLike_status() { return like_status; }
        public int getRecord_like_log_id() { return record_like_log_id; }
    }
}
