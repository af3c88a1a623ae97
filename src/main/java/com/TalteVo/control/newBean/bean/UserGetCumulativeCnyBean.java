package com.TalteVo.control.newBean.bean;

/** Answer of api/user/getcumulativecny: the cash earned in total. */
public class UserGetCumulativeCnyBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private double total;

        public double getTotal() { return total; }
    }
}
