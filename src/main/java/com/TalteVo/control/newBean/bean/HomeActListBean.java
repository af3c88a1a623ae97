package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/club_activity/index: a page of club activities in data.data. */
public class HomeActListBean {
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<HomeProductListBean.DataDTO> data;

        public List<HomeProductListBean.DataDTO> getData() { return data; }
    }
}
