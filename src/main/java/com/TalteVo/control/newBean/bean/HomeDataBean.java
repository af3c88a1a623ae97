package com.TalteVo.control.newBean.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of /api/common/getIndexModelConfig as the home tab reads it: competitions, recommendations, sports. */
public class HomeDataBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<SaishiDTO> saishi;
        private List<TuijianDTO> tuijian;

        public List<SaishiDTO> getSaishi() { return saishi; }
        public List<TuijianDTO> getTuijian() { return tuijian; }

        /** A competition tile; param is the page it opens. */
        public static class SaishiDTO {
            private String image;
            private String param;

            public String getImage() { return image; }
            public String getParam() { return param; }
        }

        /** A recommendation tile; position is "left", "right_top" or "right_bottom". */
        public static class TuijianDTO {
            private String position;
            private String image;
            private String param;

            public String getPosition() { return position; }
            public String getImage() { return image; }
            public String getParam() { return param; }
        }

        /** A sport; Serializable: the list is the "sport" extra of AllSportActivity. */
        public static class SportsDTO implements Serializable {
            private int id;
            private String sport_name;
            private String logo;
            private String thumb_logo;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getSport_name() { return sport_name; }
            public void setSport_name(String sport_name) { this.sport_name = sport_name; }
            public String getLogo() { return logo; }
            public void setLogo(String logo) { this.logo = logo; }
            public String getThumb_logo() { return thumb_logo; }
            public void setThumb_logo(String thumb_logo) { this.thumb_logo = thumb_logo; }
        }
    }
}
