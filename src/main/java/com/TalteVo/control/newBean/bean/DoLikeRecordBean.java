/*
 * Maps the result code and, nested under data, the id of the like log entry just created.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/record/doLikeRecord: the new like's id. */
public class DoLikeRecordBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int record_like_log_id;

        public int getRecord_like_log_id() { return record_like_log_id; }
    }
}
