/*
 * Holds a task-list JSON response: the same code, trace and msg envelope as the single-task
 * response, but data is an array of task entries. Gson writes each field directly from the key
 * named in its annotation and leaves 0 or null for absent keys. Each entry carries the task fields
 * plus two display strings that have no annotation.
 */
package com.TalteVo.control.newBean.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListBean {

    @SerializedName("code")
    private int code;
    @SerializedName("trace")
    private String trace;
    @SerializedName("msg")
    private String msg;
    /**
     * data is null when the key is missing and an empty list when the server sends [], so code
     * that iterates it must handle both.
     */
    @SerializedName("data")
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A separate class from TaskBean.Data with the same annotated keys, so code handling both must
     * map each field by hand. Declaration order differs, but Gson matches by key, not by position.
     */
    public static class Data {

        /**
         * Keys follow the server spelling exactly, including snake_case task_id and activities_id
         * and the lowercase isuploadimg.
         */
        @SerializedName("task_id")
        private int taskId;
        @SerializedName("title")
        private String title;
        @SerializedName("activities_id")
        private int activitiesId;
        /**
         * Punch coordinates are strings, so parse them before use and expect null when a key is
         * missing.
         */
        @SerializedName("punchLeftLongitude")
        private String punchLeftLongitude;
        @SerializedName("punchLeftLatitude")
        private String punchLeftLatitude;
        @SerializedName("punchRightLongitude")
        private String punchRightLongitude;
        @SerializedName("punchRightLatitude")
        private String punchRightLatitude;
        /**
         * Times are raw longs, and a missing key leaves 0, which cannot be told apart from a 0
         * that was sent.
         */
        @SerializedName("taskStartTime")
        private long taskStartTime;
        @SerializedName("taskEndTime")
        private long taskEndTime;
        @SerializedName("taskType")
        private int taskType;
        @SerializedName("taskPlace")
        private String taskPlace;
        @SerializedName("describe")
        private String describe;
        @SerializedName("placeName")
        private String placeName;
        /**
         * mileage is text and needs parsing before any arithmetic.
         */
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("activityName")
        private String activityName;
        /**
         * sportType is an int code kept exactly as sent.
         */
        @SerializedName("sportType")
        private int sportType;
        @SerializedName("detailUrl")
        private String detailUrl;
        /**
         * detailUrl and h5Url are separate link strings, each null when its key is missing.
         */
        @SerializedName("h5Url")
        private String h5Url;
        /**
         * Raw int from isuploadimg, exposed as a boolean only through isUploadImg().
         */
        @SerializedName("isuploadimg")
        private int isUploadImg;
        /**
         * taskStatus is an unchecked int passed through as sent.
         */
        @SerializedName("taskStatus")
        private int taskStatus;
        private String balanceTitle;
        private String taskTitle;

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getBalanceTitle() {
            return balanceTitle;
        }

        public void setBalanceTitle(String balanceTitle) {
            this.balanceTitle = balanceTitle;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActivitiesId() {
            return activitiesId;
        }

        public void setActivitiesId(int activitiesId) {
            this.activitiesId = activitiesId;
        }

        public String getPunchLeftLongitude() {
            return punchLeftLongitude;
        }

        public void setPunchLeftLongitude(String punchLeftLongitude) {
            this.punchLeftLongitude = punchLeftLongitude;
        }

        public String getPunchLeftLatitude() {
            return punchLeftLatitude;
        }

        public void setPunchLeftLatitude(String punchLeftLatitude) {
            this.punchLeftLatitude = punchLeftLatitude;
        }

        public String getPunchRightLongitude() {
            return punchRightLongitude;
        }

        public void setPunchRightLongitude(String punchRightLongitude) {
            this.punchRightLongitude = punchRightLongitude;
        }

        public String getPunchRightLatitude() {
            return punchRightLatitude;
        }

        public void setPunchRightLatitude(String punchRightLatitude) {
            this.punchRightLatitude = punchRightLatitude;
        }

        public long getTaskStartTime() {
            return taskStartTime;
        }

        public long getTaskEndTime() {
            return taskEndTime;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskPlace() {
            return taskPlace;
        }

        public String getDescribe() {
            return describe;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public int getSportType() {
            return sportType;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setTaskStartTime(long taskStartTime) {
            this.taskStartTime = taskStartTime;
        }

        public void setTaskEndTime(long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTaskPlace(String taskPlace) {
            this.taskPlace = taskPlace;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        /**
         * True only when the stored value is exactly 1, so 0, a missing key or any other number
         * gives false. The setter keeps the raw int, so setIsUploadImg(2) makes this return false.
         */
        public boolean isUploadImg() {
            return isUploadImg == 1;
        }

        public void setIsUploadImg(int isUploadImg) {
            this.isUploadImg = isUploadImg;
        }

    }
}
