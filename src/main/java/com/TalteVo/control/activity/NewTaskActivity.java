/*
 * Shows the user's tasks in two lists, finished and not finished, fetched once from the task-list
 * endpoint using the location passed in the launching intent. Tapping iv_go on an unfinished task
 * is refused with a toast when the intent's isStart is 0. Otherwise the task is posted on the
 * EventBus and the screen closes, either as its getAndroid value for type 2 or as a
 * TaskListBean.Data copy for other types. The activity registers with EventBus when its layout
 * loads and unregisters in onDestroy.
 */
package com.TalteVo.control.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;
import com.TalteVo.control.adapter.NewTaskFinishAdapter;
import com.TalteVo.control.adapter.NewTaskNoFinishAdapter;
import com.TalteVo.control.newBean.bean.NewTaskListBean;
import com.TalteVo.control.newBean.bean.TaskListBean;
import com.TalteVo.eventbus.NewTaskEvent;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务列表
 */
public class NewTaskActivity extends BaseActivity {

    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.ll_task_top)
    RelativeLayout llTaskTop;
    @BindView(R.id.rv_task_ing)
    RecyclerView rvTaskIng;
    @BindView(R.id.ll_task_bottom)
    RelativeLayout llTaskBottom;
    @BindView(R.id.rv_task_com)
    RecyclerView rvTaskCom;
    /**
     * Filled from the intent extras lon and lat, defaulting to 0 when absent, and sent as the
     * longitude and latitude query parameters.
     */
    private double longitude_me, latitude_me;
    private NewTaskFinishAdapter newTaskFinishAdapter;
    private NewTaskNoFinishAdapter newTaskNoFinishAdapter;
    /**
     * Both lists start empty and only grow, through addAll in the one request; they are what the
     * adapters display, and noFinishList is also what a clicked position indexes into.
     */
    private List<NewTaskListBean.DataDTO.FinishDTO> finishList = new ArrayList<>();
    private List<NewTaskListBean.DataDTO.FinishDTO> noFinishList = new ArrayList<>();
    /**
     * Read from the intent; 0, which is also the default when the extra is missing, blocks every
     * task start.
     */
    private int isStart;
    @BindView(R.id.rl_noFinish)
    RelativeLayout rlNofinish;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_task);
        ButterKnife.bind(this);
        CommonUtils.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy, so events reach this activity for as long
        // as it is alive.
        EventBus.getDefault().register(this);

        longitude_me = getIntent().getDoubleExtra("lon", 0);
        latitude_me = getIntent().getDoubleExtra("lat", 0);
        isStart = getIntent().getIntExtra("isStart", 0);
        newTaskFinishAdapter = new NewTaskFinishAdapter(R.layout.item_new_task, new ArrayList<>());
        newTaskNoFinishAdapter = new NewTaskNoFinishAdapter(R.layout.item_new_task, new ArrayList<>());

        rvTaskCom.setAdapter(newTaskFinishAdapter);
        rvTaskIng.setAdapter(newTaskNoFinishAdapter);
        // Child clicks are reported only for views whose ids are added here, so the listener below
        // fires only for iv_go.
        newTaskNoFinishAdapter.addChildClickViewIds(R.id.iv_go);

        getNewTasks();
        newTaskNoFinishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap while isStart is 0 shows a toast and leaves the screen open; nothing is
            // posted.
            if (isStart == 0) {
                Toast.makeText(NewTaskActivity.this, "请先结束轨迹再开启任务", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type 2 posts the task's getAndroid value as the event's second argument with no
            // bean, and every other type posts -1 there together with a bean built below.
            if (noFinishList.get(position).getTaskType() == 2) {
                EventBus.getDefault().post(new NewTaskEvent(0, noFinishList.get(position).getAndroid(), null));
            } else {
                // The copy maps FinishDTO getters onto bean setters one by one, including
                // differently spelled pairs such as getTask_id to setTaskId and getIsuploadimg to
                // setIsUploadImg.
                NewTaskListBean.DataDTO.FinishDTO finishDTO = noFinishList.get(position);
                TaskListBean.Data taskBean = new TaskListBean.Data();
                taskBean.setTaskType(finishDTO.getTaskType());
                taskBean.setActivityName(finishDTO.getActivityName());
                taskBean.setTaskStartTime(finishDTO.getTaskStartTime());
                taskBean.setTaskEndTime(finishDTO.getTaskEndTime());
                taskBean.setTaskId(finishDTO.getTask_id());
                taskBean.setActivitiesId(finishDTO.getActivities_id());
                taskBean.setDescribe(finishDTO.getDescribe());
                taskBean.setPlaceName(finishDTO.getPlaceName());
                taskBean.setBalanceTitle(finishDTO.getBalanceTitle());
                taskBean.setTaskPlace(finishDTO.getTaskPlace());
                taskBean.setH5Url(finishDTO.getH5Url());
                taskBean.setIsUploadImg(finishDTO.getIsuploadimg());
                taskBean.setMileage(finishDTO.getMileage());
                taskBean.setSportType(finishDTO.getSportType());
                taskBean.setTaskStatus(finishDTO.getTaskStatus());
                taskBean.setTitle(finishDTO.getTitle());
                taskBean.setPunchLeftLatitude(finishDTO.getPunchLeftLatitude());
                taskBean.setPunchLeftLongitude(finishDTO.getPunchLeftLongitude());
                taskBean.setPunchRightLatitude(finishDTO.getPunchRightLatitude());
                taskBean.setPunchRightLongitude(finishDTO.getPunchRightLongitude());

                EventBus.getDefault().post(new NewTaskEvent(0, -1, taskBean));
            }
            // Reached after either post, so every accepted start closes the list.
            finish();
        });
        flBack.setOnClickListener(new SimpleBaseActivity.OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void getNewTasks() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", AppLog.accessToken());
        map.put("longitude", longitude_me);
        map.put("latitude", latitude_me);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/task/getTaskList", RetrofitUtils.header("5001", "1.8.0"), map, new RetrofitUtils.CallBack<NewTaskListBean>() {
            @Override
            public void onSuccess(NewTaskListBean bean) {
                // A null body, a non-zero code or missing data leaves both lists and both section
                // visibilities as the layout set them.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    // Each section is shown only when its list arrived non-empty; for example, an
                    // empty finish list with two unfinished tasks hides rlFinish and shows
                    // rlNofinish with two rows.
                    if (bean.getData().getFinish() != null && bean.getData().getFinish().size() > 0) {
                        finishList.addAll(bean.getData().getFinish());
                        rlFinish.setVisibility(View.VISIBLE);
                    } else {
                        rlFinish.setVisibility(View.GONE);
                    }
                    if (bean.getData().getNofinish() != null && bean.getData().getNofinish().size() > 0) {
                        noFinishList.addAll(bean.getData().getNofinish());
                        rlNofinish.setVisibility(View.VISIBLE);
                    } else {
                        rlNofinish.setVisibility(View.GONE);
                    }
                    newTaskFinishAdapter.setList(finishList);
                    newTaskNoFinishAdapter.setList(noFinishList);
                }
            }

            // Failures are ignored, so the screen stays as laid out with empty adapters.
            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void processLogic() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskStart(NewTaskEvent event) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
