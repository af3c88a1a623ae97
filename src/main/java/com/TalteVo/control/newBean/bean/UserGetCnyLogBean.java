/*
 * Reads cash log entries from data.data; each gives its direction, creation time, memo and amount,
 * all as read-only strings.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/user/getcnylog: cash entries in data.data; inout_type "0" is income. */
public class UserGetCnyLogBean {
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            /**
             * The direction is text, so income is checked against "0", not the int 0; other values
             * are the other direction.
             */
            private String inout_type;
            private String createtime;
            private String memo;
            /**
             * The amount is a string and needs parsing before any sum.
             */
            private String cnyuan;

            public String getInout_type() { return inout_type; }
            public String getCreatetime() { return createtime; }
            public String getMemo() { return memo; }
            public String getCnyuan() { return cnyuan; }
        }
    }
}
