/*
 * Binds the task list screen's seven views into NewTaskActivity's fields by id, throwing if any is
 * missing or of another type, and nulls them again on unbind. No click listeners are attached
 * here; the activity sets its own.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
    private NewTaskActivity target;

    /**
     * Searches the whole window through its decor view.
     */
    public NewTaskActivity_ViewBinding(NewTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewTaskActivity_ViewBinding(NewTaskActivity target, View source) {
        this.target = target;
        target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        target.llTaskTop = Utils.findRequiredViewAsType(source, R.id.ll_task_top, "field 'llTaskTop'", RelativeLayout.class);
        target.rvTaskIng = Utils.findRequiredViewAsType(source, R.id.rv_task_ing, "field 'rvTaskIng'", RecyclerView.class);
        target.llTaskBottom = Utils.findRequiredViewAsType(source, R.id.ll_task_bottom, "field 'llTaskBottom'", RelativeLayout.class);
        target.rvTaskCom = Utils.findRequiredViewAsType(source, R.id.rv_task_com, "field 'rvTaskCom'", RecyclerView.class);
        // rlNofinish and rlFinish are the sections whose visibility the activity toggles after
        // loading tasks.
        target.rlNofinish = Utils.findRequiredViewAsType(source, R.id.rl_noFinish, "field 'rlNofinish'", RelativeLayout.class);
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewTaskActivity target = this.target;
        // A binding can be cleared once; a second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.flBack = null;
        target.llTaskTop = null;
        target.rvTaskIng = null;
        target.llTaskBottom = null;
        target.rvTaskCom = null;
        target.rlNofinish = null;
        target.rlFinish = null;
    }
}
