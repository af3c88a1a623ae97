/*
 * Read-only holder of a login answer: code and msg give the outcome, and data.user holds the
 * session, three tokens as strings, the user id, the mobile number and the creation time.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of the login calls (doMobileLogin, doWxLogin, doWxBind): the session in data.user. */
public class UserLoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The session sits one level down, so callers read getData().getUser() and must check both
         * for null.
         */
        private UserBean user;

        public UserBean getUser() { return user; }
    }

    public static class UserBean {
        private String access_token;
        private String refresh_token;
        private String rongyun_token;
        private int user_id;
        private String mobile;
        private String create_time;

        public String getAccess_token() { return access_token; }
        public String getRefresh_token() { return refresh_token; }
        public String getRongyun_token() { return rongyun_token; }
        public int getUser_id() { return user_id; }
        public String getMobile() { return mobile; }
        public String getCreate_time() { return create_time; }
    }
}
