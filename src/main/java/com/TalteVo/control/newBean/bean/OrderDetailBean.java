package com.TalteVo.control.newBean.bean;

/** Answer of /api/bill/billInfo; state 11 means paid. */
public class OrderDetailBean {
    private DataDTO data;

    public DataDTO getData() { return data; }

    public static class DataDTO {
        private int state;

        public int getState() { return state; }
    }
}
