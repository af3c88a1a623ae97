/*
 * Nests the brand page's data: brand details (name, follower count as text, logo, background
 * image, follow flag), one ad (image and link) and the equipment type list. All fields are
 * read-only except the selected flag of each sign.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of the brand detail call: the brand, its ad and its equipment types (signs). */
public class BrandDetailBean {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private BrandDetails brandDetails;
        private Ads ads;
        private List<Signs> signs;

        public BrandDetails getBrandDetails() { return brandDetails; }
        public Ads getAds() { return ads; }
        public List<Signs> getSigns() { return signs; }

        /** collect is 1 when the user follows the brand. */
        public static class BrandDetails {
            private String name;
            /**
             * Kept as a String, so it is shown exactly as sent, with no number formatting.
             */
            private String followCount;
            private String img;
            private String background_img;
            /**
             * An int flag rather than a boolean, so readers compare it with 1.
             */
            private int collect;

            public String getName() { return name; }
            public String getFollowCount() { return followCount; }
            public String getImg() { return img; }
            public String getBackground_img() { return background_img; }
            public int getCollect() { return collect; }
        }

        public static class Ads {
            private String recommendImage;
            private String url;

            public String getRecommendImage() { return recommendImage; }
            public String getUrl() { return url; }
        }

        /** An equipment type; selected 1 marks the chosen one. */
        public static class Signs {
            private int signId;
            private String name;
            private String img;
            /**
             * Also an int flag compared with 1, unlike FilterCaseBean's boolean checked.
             */
            private int selected;

            public int getSignId() { return signId; }
            public String getName() { return name; }
            public String getImg() { return img; }
            public int getSelected() { return selected; }
            /**
             * Lets a screen move the chosen type locally; it changes only this object and sends
             * nothing to the server.
             */
            public void setSelected(int selected) { this.selected = selected; }
        }
    }
}
