package com.TalteVo.control.newBean.bean;

/** Holder of the club activity item type listed on the home tab. */
public class HomeProductListBean {

    /** One club activity; its id opens the activity's H5 page, the rest fills its row (ProductListAdapter). */
    public static class DataDTO {
        private int id;
        private String image;
        private String title;
        private String startTime;
        private String placeName;
        private String price;

        public int getId() { return id; }
        public String getImage() { return image; }
        public String getTitle() { return title; }
        public String getStartTime() { return startTime; }
        public String getPlaceName() { return placeName; }
        public String getPrice() { return price; }
    }
}
