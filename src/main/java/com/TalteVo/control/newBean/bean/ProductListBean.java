/*
 * Reads the brand page's equipment list: data.allEquips holds one AllEquips per item with its
 * name, image, price, follower count and an h5Url, all as strings with getters only.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of the equipment list call of the brand page. */
public class ProductListBean {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<AllEquips> allEquips;

        public List<AllEquips> getAllEquips() { return allEquips; }

        public static class AllEquips {
            private String name;
            private String img;
            /**
             * Price and followCount are text, so numeric sorting or arithmetic needs parsing.
             */
            private String price;
            private String followCount;
            private String h5Url;

            public String getName() { return name; }
            public String getImg() { return img; }
            public String getPrice() { return price; }
            public String getFollowCount() { return followCount; }
            public String getH5Url() { return h5Url; }
        }
    }
}
