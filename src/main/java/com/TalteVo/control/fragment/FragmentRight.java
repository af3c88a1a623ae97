/*
 * Right page of the workout screen. It shows a three-column grid of sport statistics and the
 * elapsed time, plus a card that asks the host activity to switch pages. The activity pushes new
 * lists through showGridView, which hands them to the nested adapter and redraws the whole grid.
 * Each cell shows the item's value and a caption taken from its Chinese or English name, depending
 * on the current language.
 */
package com.TalteVo.control.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.MainStarPropertyNewActivity;
import com.TalteVo.model.MainSportInfo;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.LanguageUtil;

import java.util.ArrayList;

public class FragmentRight extends BaseFragment implements View.OnClickListener {

    private MainStarPropertyNewActivity activity;

    private CardView cardView;

    // 时间
    private TextView timeTextView, tipTextView;


    private RecyclerView recycleView;

    private MyAdapter adapter;

    public static FragmentRight newInstance() {
        return new FragmentRight();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (mContext instanceof MainStarPropertyNewActivity) {
            activity = (MainStarPropertyNewActivity) mContext;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_right;
    }

    @Override
    protected void initView(View view) {
        cardView = view.findViewById(R.id.cardView);
        timeTextView = view.findViewById(R.id.timeTextView);
        recycleView = view.findViewById(R.id.recycleView);
        tipTextView = view.findViewById(R.id.tipTextView);
        // Built with the host activity as context. That context is null if the fragment is
        // attached elsewhere, and the view holder then skips the custom typeface.
        adapter = new MyAdapter(activity);
        initData();
    }

    private void initData() {
        if (null != activity) {
            CommonUtils.getInstance().setTextViewTypeface(activity, timeTextView);
            CommonUtils.getInstance().setTextViewTypeface(activity, tipTextView);
        }
        cardView.setOnClickListener(this);

        // Three items per row, so six statistics fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(gridLayoutManager);
    }

    //时间
    public void showTime(String time) {
        if (null != timeTextView) {
            timeTextView.setText(time);
        }
    }

    //设置数据
    public void showGridView(ArrayList<MainSportInfo> list, int sporttype) {
        // Does nothing until initView has built the adapter. The sport type is stored on the
        // adapter first. The list then replaces the previous one by reference, and every cell is
        // rebound.
        if (adapter != null) {
            adapter.setIndex(sporttype);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    //设置数据
    public void showGridView(ArrayList<MainSportInfo> list) {
        // Same as the other overload, but keeps the adapter's current sport index.
        if (adapter != null) {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView:
                //切换
                if (null != activity) {
                    activity.changePage();
                }
                break;
        }
    }

    /**
     * Holds a reference to the caller's list rather than a copy, so later changes to that list
     * show up only after a notify call.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private ArrayList<MainSportInfo> list;

        private int sportindex;

        private Context context;

        public ArrayList<MainSportInfo> getList() {
            return list;
        }

        public void setList(ArrayList<MainSportInfo> list) {
            this.list = list;
        }

        public MyAdapter(Context context) {
            this.context = context;
        }

        public void setIndex(int sportindex) {
            this.sportindex = sportindex;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_fragment_right_view, parent, false);
            return new MyViewHolder(item);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setData(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no binding and no list access happen before setList.
            return null == list ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView valueTextView, tipTextView;

            /**
             * Only the value text gets the custom typeface; the caption keeps the layout's font.
             */
            public MyViewHolder(View item) {
                super(item);
                valueTextView = item.findViewById(R.id.valueTextView);
                tipTextView = item.findViewById(R.id.tipTextView);
                if (context != null) {
                    CommonUtils.getInstance().setTextViewTypeface(context, valueTextView);
                }
            }

            /**
             * position comes from onBindViewHolder and lies within 0 to size-1 of the current
             * list.
             */
            public void setData(int position) {
                MainSportInfo info = list.get(position);
                String valueTip;
                String value;
                // A Chinese locale uses getCname and any other locale uses getEname. The value
                // text is the same in both.
                if (LanguageUtil.idChLanguage(context)) {
                    valueTip = info.getCname();
                } else {
                    valueTip = info.getEname();
                }
                value = info.getValue();
                valueTextView.setText(value);
                tipTextView.setText(valueTip);
            }
        }
    }
}
