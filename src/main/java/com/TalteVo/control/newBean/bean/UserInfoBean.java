/*
 * Carries the parsed user-info answer: code and msg on the outer object, the profile in DataBean,
 * and inside that the member card and the offered card as their own nested types. Every field is
 * private with a getter and no setter, so callers can only read. Most profile values, including
 * coordinates, speed, distances and counts, are strings, so each reader parses them itself.
 */
package com.TalteVo.control.newBean.bean;

/** Answer of api/user/getInfo: the profile, the VIP card (vip, non-null for members) and a recommended card. */
public class UserInfoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String nickname;
        private String avatar;
        private String sex;
        private String age;
        private String talk;
        private String province;
        /**
         * Position and motion values are strings, not numbers; code that does arithmetic on them
         * must parse them and cope with null or text that is not a number.
         */
        private String current_longitude;
        private String current_latitude;
        private String current_speed;
        private String current_altitude;
        private String current_accuracy;
        private String current_timeStamps;
        private String current_realtime_rank;
        private String record_cnt;
        private String is_anonymous;
        private String hobby_name;
        private String hobby;
        private String interest;
        private String total_distance;
        private String avg_speed;
        private String current_distance;
        /**
         * Primitive boolean: when never filled it reads false, the same as an explicit false.
         */
        private boolean is_show;
        private VipInfo vip;
        private RecommendEquity equities;

        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getSex() { return sex; }
        public String getAge() { return age; }
        public String getTalk() { return talk; }
        public String getProvince() { return province; }
        public String getCurrent_longitude() { return current_longitude; }
        public String getCurrent_latitude() { return current_latitude; }
        public String getCurrent_speed() { return current_speed; }
        public String getCurrent_altitude() { return current_altitude; }
        public String getCurrent_accuracy() { return current_accuracy; }
        public String getCurrent_timeStamps() { return current_timeStamps; }
        public String getCurrent_realtime_rank() { return current_realtime_rank; }
        public String getRecord_cnt() { return record_cnt; }
        public String getIs_anonymous() { return is_anonymous; }
        public String getHobby_name() { return hobby_name; }
        public String getHobby() { return hobby; }
        public String getInterest() { return interest; }
        public String getTotal_distance() { return total_distance; }
        public String getAvg_speed() { return avg_speed; }
        public String getCurrent_distance() { return current_distance; }
        /**
         * Named isIs_show because the field is is_show and boolean getters take the is prefix.
         */
        public boolean isIs_show() { return is_show; }
        public VipInfo getVip() { return vip; }
        public RecommendEquity getEquities() { return equities; }
    }

    /** The member's card; stored and broadcast as a whole, no field is read. */
    public static class VipInfo {
    }

    /** The VIP card offered on a place page. */
    public static class RecommendEquity {
        /**
         * price and expireTime are kept as text, so they are shown exactly as received.
         */
        private String price;
        private String expireTime;
        /**
         * A long, unlike the int ids elsewhere in these answers; keep it long when passing it on.
         */
        private long equities_id;

        public String getPrice() { return price; }
        public String getExpireTime() { return expireTime; }
        public long getEquities_id() { return equities_id; }
    }
}
