package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/record/getUserRecords: one page of records and the total count. */
public class UserAllRecordBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<RecordsBean> records;

        public int getCount() { return count; }
        public List<RecordsBean> getRecords() { return records; }
    }
}
