/*
 * Holds a single-task JSON response: a code, trace and msg envelope around one Data object that
 * describes a task. Gson writes each field directly from the key named in its @SerializedName.
 * Renaming a Java field is therefore harmless, but changing an annotation string breaks the
 * mapping. Keys absent from the JSON leave ints and longs at 0 and strings and data at null.
 */
package com.TalteVo.control.newBean.bean;

import com.google.gson.annotations.SerializedName;

public class TaskBean {

    /**
     * code is a primitive int, so a missing code reads as 0 and cannot be told apart from a server
     * that sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("trace")
    private String trace;
    @SerializedName("msg")
    private String msg;
    /**
     * data is null when the response has no data key or sends JSON null, so check it before
     * reading any task field.
     */
    @SerializedName("data")
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A separate type from TaskListBean.Data even though most keys match, so values must be copied
     * field by field to pass between the two.
     */
    public static class Data {

        /**
         * Keys mix snake_case (task_id, activities_id), camelCase and one all-lowercase key
         * (isuploadimg), and each annotation must match the server spelling exactly.
         */
        @SerializedName("task_id")
        private int taskId;
        @SerializedName("title")
        private String title;
        @SerializedName("activities_id")
        private int activitiesId;
        /**
         * All four punch coordinates arrive as strings, not numbers, so callers must parse them
         * and handle null or non-numeric text themselves.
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
         * Start and end times are raw longs with no unit or zone conversion here, and a missing
         * key yields 0.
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
        @SerializedName("activityName")
        private String activityName;
        @SerializedName("placeName")
        private String placeName;
        @SerializedName("sportType")
        private int sportType;
        /**
         * mileage is kept as text, so any arithmetic needs parsing first.
         */
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("detailUrl")
        private String detailUrl;
        /**
         * Holds the raw int from isuploadimg, which only the accessor below turns into a boolean.
         */
        @SerializedName("isuploadimg")
        private int isUploadImg;
        /**
         * taskStatus is passed through as sent, with no range check.
         */
        @SerializedName("taskStatus")
        private int taskStatus;
        @SerializedName("h5Url")
        private String h5Url;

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
         * Returns true only for the exact value 1, so 0, a missing key, or any other number such
         * as 2 all give false. The getter is named after the field, but the setter is
         * setIsUploadImg and takes the raw int.
         */
        public boolean isUploadImg() {
            return isUploadImg == 1;
        }

        public void setIsUploadImg(int isUploadImg) {
            this.isUploadImg = isUploadImg;
        }

    }
}
