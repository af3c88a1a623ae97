package com.TalteVo.control.newBean.bean;

/** Answer of api/follow/status: status 1 when the user follows the other. */
public class GetUsersLikeStatusBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int status;

        public int getStatus() { return status; }
    }
}
