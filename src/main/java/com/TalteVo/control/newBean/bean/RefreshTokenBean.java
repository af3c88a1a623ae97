/*
 * Carries the token refresh answer: code and msg, and in data the new access_token and
 * refresh_token strings, readable but not settable here.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/login/refreshToken. */
public class RefreshTokenBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() { return access_token; }
        public String getRefresh_token() { return refresh_token; }
    }
}
