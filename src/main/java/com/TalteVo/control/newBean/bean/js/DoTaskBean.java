/*
 * Serializable pair of activity and task ids, both kept as strings, set once in the constructor
 * and exposed only through getters.
 */
package com.TalteVo.control.newBean.bean.js;

import java.io.Serializable;

public class DoTaskBean implements Serializable {
    private String activityId;
    private String taskId;

    public DoTaskBean(String activityId,String taskId) {

        this.activityId = activityId;
        this.taskId =taskId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTaskId() {
        return taskId;
    }
}
