package com.TalteVo.control.newBean.bean;

/** Holder of the club activity item type listed on the home tab. */
public class HomeProductListBean {

    /** One club activity; its id opens the activity's H5 page. */
    public static class DataDTO {
        private int id;

        public int getId() { return id; }
    }
}
