/*
 * Wraps a response whose data holds three label lists, activity types, statuses and sites. The
 * class has only getters and no constructors that take values, so only reflection, as Gson's
 * @SerializedName fields imply, can fill it.
 */
package com.TalteVo.control.newBean.bean;

import com.google.gson.annotations.SerializedName;
import com.fenbenia.homepage.ActivitySiteLabel;
import com.fenbenia.homepage.ActivityStatusLabel;
import com.fenbenia.homepage.ActivityTypeLabel;

import java.io.Serializable;
import java.util.List;

public class HomepageFilterBean implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("trace")
    private String trace;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<ActivityTypeLabel> actTypes;
        private List<ActivityStatusLabel> actStatus;
        private List<ActivitySiteLabel> actSites;

        public List<ActivityTypeLabel> getActTypes() {
            return actTypes;
        }

        public List<ActivityStatusLabel> getActStatus() {
            return actStatus;
        }

        public List<ActivitySiteLabel> getActSites() {
            return actSites;
        }
    }
}
