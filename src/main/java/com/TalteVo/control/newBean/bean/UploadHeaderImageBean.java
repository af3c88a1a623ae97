package com.TalteVo.control.newBean.bean;

/** Answer of api/upload/uploadFile: the uploaded image's URL. */
public class UploadHeaderImageBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String url;

        public String getUrl() { return url; }
    }
}
