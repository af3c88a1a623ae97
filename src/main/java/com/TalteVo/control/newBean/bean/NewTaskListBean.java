/*
 * Holds a task-list result as an envelope of code, trace and msg plus a data payload, in which
 * DataDTO splits tasks into finish and nofinish lists that share the one element type FinishDTO.
 * Every class here is a plain field holder: setters store and getters return the same references,
 * and nothing is validated or derived. All three levels implement Serializable, so serializing the
 * envelope walks into data, its two lists and each FinishDTO. The List objects themselves must
 * also be serializable for that to succeed.
 */
package com.TalteVo.control.newBean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change will then
 * fail to read back.
 */
public class NewTaskListBean  implements Serializable {

    /**
     * Defaults to 0 until set. Nothing here interprets the value, so any success check belongs to
     * the caller.
     */
    private int code;
    private String trace;
    private String msg;
    /**
     * Null until setData is called, so a caller reaching for getData().getFinish() must first
     * check that the payload is present.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer NewTaskListBean instance.
     */
    public static class DataDTO implements Serializable {
        /**
         * Both lists hold FinishDTO, so completed and pending tasks carry the same fields. Which
         * list an item sits in is the only thing that separates them here.
         */
        private List<FinishDTO> finish;
        private List<FinishDTO> nofinish;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataDTO. It is null when the list was never set.
         */
        public List<FinishDTO> getFinish() {
            return finish;
        }

        public void setFinish(List<FinishDTO> finish) {
            this.finish = finish;
        }

        public List<FinishDTO> getNofinish() {
            return nofinish;
        }

        public void setNofinish(List<FinishDTO> nofinish) {
            this.nofinish = nofinish;
        }

        /**
         * Static nested and Serializable. Without Serializable here, serializing a DataDTO with a
         * non-empty list would throw NotSerializableException.
         */
        public static class FinishDTO implements Serializable {

            private int isuploadimg;
            /**
             * taskType and newTaskType are separate fields, so setting one leaves the other
             * unchanged.
             */
            private int taskType;
            /**
             * The four punch coordinates are kept as Strings, so callers must parse them into
             * numbers and handle null or non-numeric text themselves.
             */
            private String punchLeftLongitude;
            private String punchLeftLatitude;
            private String punchRightLongitude;
            private String punchRightLatitude;
            /**
             * Start and end are independent ints, and nothing keeps taskStartTime no later than
             * taskEndTime.
             */
            private int taskStartTime;
            private int taskEndTime;
            private String describe;
            private String title;
            private int task_id;
            private String mileage;
            private String h5Url;
            private int activities_id;
            /**
             * Stored as a raw int with no range check. The bean does not tie it to whether the
             * item sits in finish or nofinish.
             */
            private int taskStatus;
            /**
             * ios and android are separate int fields, each 0 until set.
             */
            private int ios;
            private int android;
            /**
             * minBalance and maxBalance are set separately, so nothing keeps minBalance at or
             * below maxBalance.
             */
            private int minBalance;
            private int maxBalance;
            private String balanceTitle;
            private String taskTitle;
            private String placeName;
            private String activityName;
            private String taskPlace;
            private int newTaskType;             //任务类型
            /**
             * These two limits are Strings while sportType is an int, so comparing a limit with
             * sportType needs a conversion by the caller.
             */
            private String sport_type_limit;
            private String min_distance_limit;
            private int    sportType;


            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            /**
             * Accessor names keep the underscores of task_id and activities_id, so code that looks
             * up properties by name must use getTask_id, not getTaskId.
             */
            public int getTask_id() {
                return task_id;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public String getSport_type_limit() {
                return sport_type_limit;
            }

            public void setSport_type_limit(String sport_type_limit) {
                this.sport_type_limit = sport_type_limit;
            }

            public String getMin_distance_limit() {
                return min_distance_limit;
            }

            public void setMin_distance_limit(String min_distance_limit) {
                this.min_distance_limit = min_distance_limit;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getActivities_id() {
                return activities_id;
            }

            public void setActivities_id(int activities_id) {
                this.activities_id = activities_id;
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

            public int getTaskStartTime() {
                return taskStartTime;
            }

            public void setTaskStartTime(int taskStartTime) {
                this.taskStartTime = taskStartTime;
            }

            public int getTaskEndTime() {
                return taskEndTime;
            }

            public void setTaskEndTime(int taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public String getTaskPlace() {
                return taskPlace;
            }

            public void setTaskPlace(String taskPlace) {
                this.taskPlace = taskPlace;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public int getIsuploadimg() {
                return isuploadimg;
            }

            public void setIsuploadimg(int isuploadimg) {
                this.isuploadimg = isuploadimg;
            }

            public int getNewTaskType() {
                return newTaskType;
            }

            public void setNewTaskType(int newTaskType) {
                this.newTaskType = newTaskType;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public int getMinBalance() {
                return minBalance;
            }

            public void setMinBalance(int minBalance) {
                this.minBalance = minBalance;
            }

            public int getMaxBalance() {
                return maxBalance;
            }

            public void setMaxBalance(int maxBalance) {
                this.maxBalance = maxBalance;
            }

            public String getBalanceTitle() {
                return balanceTitle;
            }

            public void setBalanceTitle(String balanceTitle) {
                this.balanceTitle = balanceTitle;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(String taskTitle) {
                this.taskTitle = taskTitle;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public int getIos() {
                return ios;
            }

            public void setIos(int ios) {
                this.ios = ios;
            }

            public int getAndroid() {
                return android;
            }

            public void setAndroid(int android) {
                this.android = android;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public int getSportType() {
                return sportType;
            }

            public void setSportType(int sportType) {
                this.sportType = sportType;
            }
        }
    }
}
