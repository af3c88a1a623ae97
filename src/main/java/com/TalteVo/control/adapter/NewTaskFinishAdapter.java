/*
 * Turns each finished-task entry into a list row, with the layout chosen by task type. Type 2 rows
 * show a title and balance text and a go button that opens a fixed H5 page in EventDetailActivity.
 * Any other type shows a date range, a place and a check mark, and tapping the row opens the
 * item's own H5 URL. Rows are recycled, so each branch sets the visibility and click listener of
 * every view it depends on.
 */
package com.TalteVo.control.adapter;

import android.content.Intent;
import android.view.View;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;
import com.TalteVo.control.activity.SimpleBaseActivity;
import com.TalteVo.control.newBean.bean.NewTaskListBean;
import com.TalteVo.utils.DatesUtils;
import com.TalteVo.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NewTaskFinishAdapter extends BaseQuickAdapter<NewTaskListBean.DataDTO.FinishDTO, BaseViewHolder> {


    public NewTaskFinishAdapter(int laytout, List<NewTaskListBean.DataDTO.FinishDTO> datas){
        super(laytout,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTaskListBean.DataDTO.FinishDTO item) {

        // Type 2 hides the time and location lines, shows the go button and hides the check mark.
        // Clearing the row listener is needed because a recycled row may still hold the listener
        // from the other branch.
        if (item.getTaskType() == 2) {
            helper.setText(R.id.tv_title, item.getTaskTitle());
            helper.setText(R.id.tv_des, item.getBalanceTitle());
            helper.setGone(R.id.tv_time,true);
            helper.setGone(R.id.tv_location,true);
            helper.setGone(R.id.iv_go,false);
            helper.setGone(R.id.iv_dui,true);
            helper.setBackgroundResource(R.id.iv_go,R.drawable.icon_go_buy);
            helper.setBackgroundResource(R.id.iv_task_icon,R.drawable.icon_task_ydzq);
            helper.getView(R.id.rl_root_view).setOnClickListener(null);
            // This button opens the same fixed page URL for every type 2 item; the item's own
            // fields are not used here.
            helper.getView(R.id.iv_go).setOnClickListener(new SimpleBaseActivity.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(getContext(), EventDetailActivity.class);
                    intent.putExtra("event_url", "https://h5.shop.example/new-h5/pages/special/ticket");
                    getContext().startActivity(intent);
                }
            });
        }else {
            // The listener left on iv_go from an earlier type 2 bind stays attached, but the
            // button is hidden in this branch, so it cannot be tapped.
            helper.setText(R.id.tv_title, item.getActivityName());
            helper.setText(R.id.tv_des, item.getDescribe());
            helper.setGone(R.id.iv_go,true);
            helper.setGone(R.id.iv_dui,false);
            helper.setBackgroundResource(R.id.iv_task_icon,R.drawable.icon_task_pt);
            helper.setGone(R.id.tv_time,false);
            helper.setGone(R.id.tv_location,false);
            // Start and end timestamps are each formatted with the yyyy/MM/dd pattern and joined
            // with "-" after the label.
            helper.setText(R.id.tv_time,"任务时间: "+(DatesUtils.getInstance().getTimeStampToDate(item.getTaskStartTime(),"yyyy/MM/dd"))+"-"+(DatesUtils.getInstance().getTimeStampToDate(item.getTaskEndTime(),"yyyy/MM/dd")));
            helper.setText(R.id.tv_location,"位置: "+item.getPlaceName());
            helper.getView(R.id.rl_root_view).setOnClickListener(new SimpleBaseActivity.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // If StringUtils reports the URL empty, the tap does nothing.
                    if(!StringUtils.isEmpty(item.getH5Url())){
                        Intent intent = new Intent(getContext(), EventDetailActivity.class);
                        intent.putExtra("event_url", item.getH5Url());
                        getContext().startActivity(intent);
                    }
                }
            });
        }

    }
}
