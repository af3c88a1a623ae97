/*
 * Both server answers and local builds use the one DataDTO, so the page URL sits in web_url or
 * webUrl depending on which call filled it. setData and the DataDTO setters let a locally built
 * share replace the data. webUrl has no setter, so a DataDTO built in code can carry the URL only
 * in web_url.
 */
package com.TalteVo.control.newBean.bean;

/**
 * A WeChat mini-program share: the answer of /api/app/share (web_url) and /api/invite/shareConfig (webUrl),
 * or built locally from a MiniShareBean.
 */
public class NewH5ToAppShareBean {
    private int code;
    private DataDTO data;

    public int getCode() { return code; }
    public DataDTO getData() { return data; }
    public void setData(DataDTO data) { this.data = data; }

    public static class DataDTO {
        /**
         * These are two separate fields, not aliases: setting web_url leaves webUrl unchanged and
         * the reverse, so a reader must look in the field its source fills.
         */
        private String web_url;
        private String webUrl;
        private String userName;
        private String path;
        private String title;
        private String desc;
        private String image;

        public String getWeb_url() { return web_url; }
        public void setWeb_url(String web_url) { this.web_url = web_url; }
        public String getWebUrl() { return webUrl; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
    }
}
