package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/homepage/getBanner. */
public class GetBanner {
    private List<Data> data;

    public List<Data> getData() { return data; }

    /** One banner: type 1 opens h5Url, 3 the VIP card with id link, 4 opens url. */
    public static class Data {
        private String image;
        private int type;
        private String h5Url;
        private String url;
        private long link;

        public String getImage() { return image; }
        public int getType() { return type; }
        public String getH5Url() { return h5Url; }
        public String getUrl() { return url; }
        public long getLink() { return link; }
    }
}
