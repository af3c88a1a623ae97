/*
 * Models a nearby-users response: a code, a trace and a msg, then a DataBean holding a list of
 * UsersBean, one per user, each with profile, live position and sport statistics fields. Most
 * fields are plain get/set pairs; getNickname alone transforms its value, URL-decoding the stored
 * nickname as UTF-8 on every call. The three toString methods nest, so printing a NearByBean
 * prints its DataBean, which prints its list, which calls each UsersBean's toString.
 */
package com.TalteVo.control.newBean.bean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class NearByBean {

    private int code;
    private String trace;
    private String msg;
    /**
     * Null until set; toString then prints "data=null", because string concatenation turns a null
     * reference into the text null.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "NearByBean{" +
                "code=" + code +
                ", trace='" + trace + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the users list; getUsers() returns null when no list was set, which is not the
     * same as an empty list.
     */
    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "users=" + users +
                    '}';
        }

        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One user entry. Coordinates, speed, altitude, accuracy, timestamps, distance and
         * averages are kept as Strings, so callers must parse them and handle text that is not a
         * number. Ids, counts, age, sex and the flags are ints that stay 0 when never set.
         */
        public static class UsersBean {

            @Override
            public String toString() {
                // Covers the fields from user_id to is_ski_sport in declaration order;
                // online_status, fans_nums, follow_nums, like_nums and liked_nums come later and
                // are not printed. It reads the nickname field directly, so it shows the stored
                // encoded text, not getNickname's decoded form.
                return "UsersBean{" +
                        "user_id=" + user_id +
                        ", real_name='" + real_name + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", age=" + age +
                        ", sex=" + sex +
                        ", current_longitude='" + current_longitude + '\'' +
                        ", current_latitude='" + current_latitude + '\'' +
                        ", current_speed='" + current_speed + '\'' +
                        ", current_altitude='" + current_altitude + '\'' +
                        ", current_accuracy='" + current_accuracy + '\'' +
                        ", current_timeStamps='" + current_timeStamps + '\'' +
                        ", current_realtime_rank='" + current_realtime_rank + '\'' +
                        ", current_sports_type='" + current_sports_type + '\'' +
                        ", distance='" + distance + '\'' +
                        ", nearby_cnt=" + nearby_cnt +
                        ", sport_status='" + sport_status + '\'' +
                        ", is_anonymous=" + is_anonymous +
                        ", current_distance=" + current_distance +
                        ", record_data_id=" + record_data_id +
                        ", rongyun_token='" + rongyun_token + '\'' +
                        ", hobby='" + hobby + '\'' +
                        ", hobby_name='" + hobby_name + '\'' +
                        ", total_distance='" + total_distance + '\'' +
                        ", avg_speed='" + avg_speed + '\'' +
                        ", record_cnt=" + record_cnt +
                        ", talk='" + talk + '\'' +
                        ", is_ski_sport=" + is_ski_sport +
                        '}';
            }

            /**
             * user_id and record_data_id are ints, so ids beyond the int range cannot be held
             * here.
             */
            private int user_id;
            private String real_name;
            private String nickname;
            private String mobile;
            private String avatar;
            private int age;
            private int sex;
            /**
             * Longitude and latitude are separate Strings; building a coordinate needs both
             * parsed, for example "120.15" and "30.28" become the doubles 120.15 and 30.28.
             */
            private String current_longitude;
            private String current_latitude;
            /**
             * current_speed, current_altitude and current_accuracy are Strings, and this class
             * records no unit for any of them.
             */
            private String current_speed;
            private String current_altitude;
            private String current_accuracy;
            private String current_timeStamps;
            private String current_realtime_rank;
            private String current_sports_type;
            /**
             * distance is a String while current_distance is an int; they are separate fields, set
             * and read independently.
             */
            private String distance;
            private int nearby_cnt;
            private String sport_status;
            /**
             * is_anonymous and is_ski_sport are ints rather than booleans, and this class gives no
             * meaning to particular values, so callers must compare them against the numbers the
             * data uses.
             */
            private int is_anonymous;
            private int current_distance;
            private int record_data_id;
            private String rongyun_token;
            private String hobby;
            private String hobby_name;
            private String total_distance;
            private String avg_speed;
            private int record_cnt;
            private String talk;
            private int is_ski_sport;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            // The nickname is stored URL-encoded; decode it before returning.
            public String getNickname() {
                // A null or empty nickname skips decoding and comes back unchanged, so callers can
                // still receive null or "" from here.
                if (nickname != null && !nickname.equals("")) {
                    String decode = null;
                    try {
                        // URLDecoder turns %XX escapes into bytes read as UTF-8 and turns "+" into
                        // a space, so "Tom%20Lee" and "Tom+Lee" both give "Tom Lee". A malformed
                        // escape such as "%G1" throws IllegalArgumentException, which propagates
                        // out of getNickname because only UnsupportedEncodingException is caught.
                        decode = URLDecoder.decode(nickname, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // If the charset were rejected, the stack trace is printed and decode
                        // stays null, so the method returns null rather than the raw nickname.
                        e.printStackTrace();
                    }
                    return decode;
                } else {
                    return nickname;
                }
            }

            /**
             * Stores the text as given, while getNickname decodes it on the way out, so a plain
             * value containing "+" or "%" changes on read: "a+b" comes back as "a b".
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getCurrent_longitude() {
                return current_longitude;
            }

            public void setCurrent_longitude(String current_longitude) {
                this.current_longitude = current_longitude;
            }

            public String getCurrent_latitude() {
                return current_latitude;
            }

            public void setCurrent_latitude(String current_latitude) {
                this.current_latitude = current_latitude;
            }

            public String getCurrent_speed() {
                return current_speed;
            }

            public void setCurrent_speed(String current_speed) {
                this.current_speed = current_speed;
            }

            public String getCurrent_altitude() {
                return current_altitude;
            }

            public void setCurrent_altitude(String current_altitude) {
                this.current_altitude = current_altitude;
            }

            public String getCurrent_accuracy() {
                return current_accuracy;
            }

            public void setCurrent_accuracy(String current_accuracy) {
                this.current_accuracy = current_accuracy;
            }

            public String getCurrent_timeStamps() {
                return current_timeStamps;
            }

            public void setCurrent_timeStamps(String current_timeStamps) {
                this.current_timeStamps = current_timeStamps;
            }

            public String getCurrent_realtime_rank() {
                return current_realtime_rank;
            }

            public void setCurrent_realtime_rank(String current_realtime_rank) {
                this.current_realtime_rank = current_realtime_rank;
            }

            public String getCurrent_sports_type() {
                return current_sports_type;
            }

            public void setCurrent_sports_type(String current_sports_type) {
                this.current_sports_type = current_sports_type;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getNearby_cnt() {
                return nearby_cnt;
            }

            public void setNearby_cnt(int nearby_cnt) {
                this.nearby_cnt = nearby_cnt;
            }

            public String getSport_status() {
                return sport_status;
            }

            public void setSport_status(String sport_status) {
                this.sport_status = sport_status;
            }

            public int getIs_anonymous() {
                return is_anonymous;
            }

            public void setIs_anonymous(int is_anonymous) {
                this.is_anonymous = is_anonymous;
            }

            public int getCurrent_distance() {
                return current_distance;
            }

            public void setCurrent_distance(int current_distance) {
                this.current_distance = current_distance;
            }

            public int getRecord_data_id() {
                return record_data_id;
            }

            public void setRecord_data_id(int record_data_id) {
                this.record_data_id = record_data_id;
            }

            public String getRongyun_token() {
                return rongyun_token;
            }

            public void setRongyun_token(String rongyun_token) {
                this.rongyun_token = rongyun_token;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getHobby_name() {
                return hobby_name;
            }

            public void setHobby_name(String hobby_name) {
                this.hobby_name = hobby_name;
            }

            public String getTotal_distance() {
                return total_distance;
            }

            public void setTotal_distance(String total_distance) {
                this.total_distance = total_distance;
            }

            public String getAvg_speed() {
                return avg_speed;
            }

            public void setAvg_speed(String avg_speed) {
                this.avg_speed = avg_speed;
            }

            public int getRecord_cnt() {
                return record_cnt;
            }

            public void setRecord_cnt(int record_cnt) {
                this.record_cnt = record_cnt;
            }

            public String getTalk() {
                return talk;
            }

            public void setTalk(String talk) {
                this.talk = talk;
            }

            public int getIs_ski_sport() {
                return is_ski_sport;
            }

            public void setIs_ski_sport(int is_ski_sport) {
                this.is_ski_sport = is_ski_sport;
            }


            /**
             * online_status is a String, unlike the int flags above, and is declared apart from
             * the main field block.
             */
            private String online_status;

            public String getOnline_status() {
                return online_status;
            }

            public void setOnline_status(String online_status) {
                this.online_status = online_status;
            }

            /**
             * These four ints stay 0 when never set; because they are declared after is_ski_sport,
             * toString leaves them out as well.
             */
            private int fans_nums;
            private int follow_nums;
            private int like_nums;
            private int liked_nums;

            public int getFans_nums() {
                return fans_nums;
            }

            public void setFans_nums(int fans_nums) {
                this.fans_nums = fans_nums;
            }

            public int getFollow_nums() {
                return follow_nums;
            }

            public void setFollow_nums(int follow_nums) {
                this.follow_nums = follow_nums;
            }

            public int getLike_nums() {
                return like_nums;
            }

            public void setLike_nums(int like_nums) {
                this.like_nums = like_nums;
            }

            public int getLiked_nums() {
                return liked_nums;
            }

            public void setLiked_nums(int liked_nums) {
                this.liked_nums = liked_nums;
            }
        }
    }
}
