/*
 * Maps only the numeric result code of the answer.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/record/cancelLikeRecord. */
public class CancelLikeRecordBean {
    private int code;

    public int getCode() { return code; }
}
