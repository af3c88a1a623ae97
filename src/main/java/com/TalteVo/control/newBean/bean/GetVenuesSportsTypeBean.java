/*
 * Holds a response with a code, a trace and a msg, plus a single DataBean with eight String
 * fields, one per sport from ski to sailing. No @SerializedName annotations appear, so under
 * Gson's default naming the JSON keys would be the field names exactly as written.
 */
package com.TalteVo.control.newBean.bean;

public class GetVenuesSportsTypeBean {
    private int code;
    private String trace;
    private String msg;
    /**
     * Null until set, so getData() returns null when no data was supplied.
     */
    private DataBean data;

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
     * Each sport is its own String field rather than a map entry, so adding a sport means adding a
     * field plus its getter and setter; a sport that is never set keeps a null field.
     */
    public static class DataBean {
        private String ski;
        private String run;
        private String cycling;
        private String driving;
        private String longboard;
        private String kitesurfing;
        private String windsurfing;
        private String sailing;

        public String getSki() {
            return ski;
        }

        public void setSki(String ski) {
            this.ski = ski;
        }

        public String getRun() {
            return run;
        }

        public void setRun(String run) {
            this.run = run;
        }

        public String getCycling() {
            return cycling;
        }

        public void setCycling(String cycling) {
            this.cycling = cycling;
        }

        public String getDriving() {
            return driving;
        }

        public void setDriving(String driving) {
            this.driving = driving;
        }

        public String getLongboard() {
            return longboard;
        }

        public void setLongboard(String longboard) {
            this.longboard = longboard;
        }

        public String getKitesurfing() {
            return kitesurfing;
        }

        public void setKitesurfing(String kitesurfing) {
            this.kitesurfing = kitesurfing;
        }

        public String getWindsurfing() {
            return windsurfing;
        }

        public void setWindsurfing(String windsurfing) {
            this.windsurfing = windsurfing;
        }

        public String getSailing() {
            return sailing;
        }

        public void setSailing(String sailing) {
            this.sailing = sailing;
        }
    }
}
