/*
 * Nests four read-only lists under data: top brands (id, name, logo), ad images, quick searches,
 * and every brand. Each brand carries its index word, follower count text and category tags, and
 * each tag has its own name, icon and colour.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of /api/equip_brands/index: top brands, ads, quick searches and all brands by initial. */
public class BrandListBean {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<Top> top;
        private List<Ad> ad;
        private List<QuickSearch> quickSearch;
        /**
         * Brands arrive as one flat list; grouping by initial relies on each entry's word_index,
         * and order is as sent.
         */
        private List<AllBrands> allBrands;

        public List<Top> getTop() { return top; }
        public List<Ad> getAd() { return ad; }
        public List<QuickSearch> getQuickSearch() { return quickSearch; }
        public List<AllBrands> getAllBrands() { return allBrands; }

        public static class Top {
            private int brandId;
            private String name;
            private String img;

            public int getBrandId() { return brandId; }
            public String getName() { return name; }
            public String getImg() { return img; }
        }

        public static class Ad {
            private String img;

            public String getImg() { return img; }
        }

        /** A quick filter: by tag (tagId) or by attribute (attrId); 0 means unset. */
        public static class QuickSearch {
            private String name;
            /**
             * A reader picks the filter kind by which of attrId and tagId is non-zero, matching
             * the "attr" and "tag" types of TagRequestBean.
             */
            private int attrId;
            private int tagId;

            public String getName() { return name; }
            public int getAttrId() { return attrId; }
            public int getTagId() { return tagId; }
        }

        public static class AllBrands {
            private int brandId;
            private String word_index;
            private String name;
            private String img;
            /**
             * Text like BrandDetails' followCount, so it is displayed as received.
             */
            private String followCount;
            private List<Categories> categories;

            public int getBrandId() { return brandId; }
            public String getWord_index() { return word_index; }
            public String getName() { return name; }
            public String getImg() { return img; }
            public String getFollowCount() { return followCount; }
            public List<Categories> getCategories() { return categories; }

            /** color is "#rrggbb". */
            public static class Categories {
                private String name;
                private String img;
                /**
                 * In the "#rrggbb" form that android.graphics.Color.parseColor accepts, for
                 * example "#3e6d98"; any other form would make that call throw.
                 */
                private String color;

                public String getName() { return name; }
                public String getImg() { return img; }
                public String getColor() { return color; }
            }
        }
    }
}
