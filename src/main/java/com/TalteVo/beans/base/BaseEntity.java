package com.TalteVo.beans.base;

/**
 * The envelope {code, msg, data} of the backend's answers; success is code 0. Java, because Kotlin callers
 * use both entity.code and entity.getCode(). code is null when the answer has none.
 */
public class BaseEntity<T> {
    private Integer code;
    private String msg;
    private T data;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
