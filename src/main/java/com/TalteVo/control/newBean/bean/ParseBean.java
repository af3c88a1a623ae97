package com.TalteVo.control.newBean.bean;

/** Answer of /api/content_map/parse: param is a JSON string such as {"url": "..."}. */
public class ParseBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String param;

        public String getParam() { return param; }
    }
}
