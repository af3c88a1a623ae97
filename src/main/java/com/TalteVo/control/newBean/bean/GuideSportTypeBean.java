/*
 * Holds the sport type list under data.sports. Each entry has its server id, local and English
 * names, remote image, remark and local_img. The public constructor lets code create entries
 * directly, not only from a parsed answer.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/** Answer of api/user/getAllSports: every sport type. */
public class GuideSportTypeBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<SportsBean> sports;

        public List<SportsBean> getSports() { return sports; }

        /** One sport; local_img is a drawable id, -2 when it has none. */
        public static class SportsBean {
            private int sport_type_id;
            private String name;
            private String en_name;
            private String img;
            private String remark;
            /**
             * Compare with -2 before using it as a resource, since -2 is not a drawable id.
             */
            private int local_img;

            /**
             * Arguments follow the field order; name, en_name, img and remark are all Strings, so
             * swapping two of them still compiles and only shows up on screen.
             */
            public SportsBean(int sport_type_id, String name, String en_name, String img, String remark, int local_img) {
                this.sport_type_id = sport_type_id;
                this.name = name;
                this.en_name = en_name;
                this.img = img;
                this.remark = remark;
                this.local_img = local_img;
            }

            public int getSport_type_id() { return sport_type_id; }
            public String getName() { return name; }
            public String getEn_name() { return en_name; }
            public String getImg() { return img; }
            public String getRemark() { return remark; }
            public int getLocal_img() { return local_img; }
        }
    }
}
