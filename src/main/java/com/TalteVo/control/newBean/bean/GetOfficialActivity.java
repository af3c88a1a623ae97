/*
 * Models a response envelope with a code, a trace, a msg and a data list of Positions, one element
 * per activity, and binds each JSON key to a field through Gson's @SerializedName. Callers read
 * the envelope first, then iterate getData() to reach each activity's fields. Keys missing from
 * the JSON leave their fields at Java defaults: 0 for ints, and null for Strings and the list.
 */
package com.TalteVo.control.newBean.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOfficialActivity {
    @SerializedName("code")
    private int code;
    @SerializedName("trace")
    private String trace;
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the JSON has no "data" key or a null value, so check it before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<GetOfficialActivity.Positions> data;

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

    public List<GetOfficialActivity.Positions> getData() {
        return data;
    }

    public void setData(List<GetOfficialActivity.Positions> data) {
        this.data = data;
    }

    /**
     * One activity record; the annotations bind snake_case keys such as "activities_id" and
     * "activities_type" to the camelCase fields activitiesId and activitiesType, so renaming a
     * Java field does not change the key it reads.
     */
    public static class Positions {
        /**
         * creatTime, startTime and endTime are plain ints, so under Gson a JSON value outside the
         * int range or with a fractional part fails to parse rather than being truncated.
         */
        @SerializedName("creatTime")
        private int creatTime;
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("recommend_image")
        private String recommend_image;
        @SerializedName("id")
        private int id;
        @SerializedName("actLocation")
        private String actLocation;
        @SerializedName("detailUrl")
        private String detailUrl;

        public int getRegisteredNumber() {
            return registeredNumber;
        }

        public void setRegisteredNumber(int registeredNumber) {
            this.registeredNumber = registeredNumber;
        }

        @SerializedName("registeredNumber")
        private int registeredNumber;
        @SerializedName("activities_id")
        private int activitiesId;
        @SerializedName("title")
        private String title;
        /**
         * price is an int too, so the same parse rule applies: a value like 9.5 fails instead of
         * being rounded.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("activities_type")
        private String activitiesType;
        @SerializedName("h5Url")
        private String h5Url;
        @SerializedName("status")
        private int status;

        public int getActivitiesId() {
            return activitiesId;
        }

        public void setActivitiesId(int activitiesId) {
            this.activitiesId = activitiesId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getActivitiesType() {
            return activitiesType;
        }

        public void setActivitiesType(String activitiesType) {
            this.activitiesType = activitiesType;
        }

        public String getRecommend_image() {
            return recommend_image;
        }

        public void setRecommend_image(String recommend_image) {
            this.recommend_image = recommend_image;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(int creatTime) {
            this.creatTime = creatTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        /**
         * getMain_image and setMain_image read and write recommend_image, the same field as
         * getRecommend_image, so a value set through either pair is seen by both.
         */
        public String getMain_image() {
            return recommend_image;
        }

        public void setMain_image(String recommend_image) {
            this.recommend_image = recommend_image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActLocation() {
            return actLocation;
        }

        public void setActLocation(String actLocation) {
            this.actLocation = actLocation;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
