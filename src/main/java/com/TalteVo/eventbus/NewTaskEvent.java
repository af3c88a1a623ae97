/*
 * Event bundling an open-or-close flag, a sport type code and one task entry, all held in public
 * fields set by the constructor.
 */
package com.TalteVo.eventbus;

import com.TalteVo.control.newBean.bean.TaskListBean;

/**
 * 新任务事件
 */

public class NewTaskEvent {
    public int openOrClose;
    public int  sportType;
    public  TaskListBean.Data taskListBean;

    public NewTaskEvent(int openOrClose, int sportType, TaskListBean.Data taskListBean) {
        this.openOrClose = openOrClose;
        this.sportType = sportType;
        this.taskListBean = taskListBean;
    }
}
