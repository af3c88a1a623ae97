/*
 * Binds unfinished-task entries into list rows, using the same item type and the same layout
 * fields as the finished-task list. The check mark is hidden for every row. Type 2 rows show title
 * and balance text with a money-record icon and no row click. Other rows show a date range and
 * place, and tapping the row opens the item's H5 URL in EventDetailActivity.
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

public class NewTaskNoFinishAdapter extends BaseQuickAdapter<NewTaskListBean.DataDTO.FinishDTO, BaseViewHolder> {


    public NewTaskNoFinishAdapter(int laytout, List<NewTaskListBean.DataDTO.FinishDTO> datas){
        super(laytout,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTaskListBean.DataDTO.FinishDTO item) {
        // This is set before the type branch, so it applies to both kinds of row.
        helper.setGone(R.id.iv_dui,true);
        // Visibility of iv_go is never set here, so it stays as the layout or an earlier bind left
        // it; only its background changes.
        if (item.getTaskType() == 2) {
            helper.setText(R.id.tv_title, item.getTaskTitle());
            helper.setText(R.id.tv_des, item.getBalanceTitle());
            helper.setGone(R.id.tv_time,true);
            helper.setGone(R.id.tv_location,true);
            helper.setBackgroundResource(R.id.iv_go,R.drawable.icon_go_jilu_money);
            helper.setBackgroundResource(R.id.iv_task_icon,R.drawable.icon_task_ydzq);
            // This drops a listener a recycled row may still carry from a non-type-2 bind, so
            // tapping a type 2 row does nothing.
            helper.getView(R.id.rl_root_view).setOnClickListener(null);
        }else {
            helper.setText(R.id.tv_title, item.getActivityName());
            helper.setText(R.id.tv_des, item.getDescribe());
            helper.setBackgroundResource(R.id.iv_go,R.drawable.icon_go_jilu);
            helper.setBackgroundResource(R.id.iv_task_icon,R.drawable.icon_task_pt);
            helper.setGone(R.id.tv_time,false);
            helper.setGone(R.id.tv_location,false);
            // Dates use the yyyy/MM/dd pattern and are joined with "-".
            helper.setText(R.id.tv_time,"任务时间: "+(DatesUtils.getInstance().getTimeStampToDate(item.getTaskStartTime(),"yyyy/MM/dd"))+"-"+(DatesUtils.getInstance().getTimeStampToDate(item.getTaskEndTime(),"yyyy/MM/dd")));
            helper.setText(R.id.tv_location,"位置: "+item.getPlaceName());
            helper.getView(R.id.rl_root_view).setOnClickListener(new SimpleBaseActivity.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // When the H5 URL is empty, the row ignores the tap.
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
