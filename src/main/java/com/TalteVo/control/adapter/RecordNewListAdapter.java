/*
 * Binds a list whose row 0 is a summary header and whose rows 1 to n each show one RecordsBean.
 * Both kinds of row come from one inflated layout, and getView switches between them by toggling
 * record_top and item_main. The header adds up every record's distance into totalDistances, shows
 * the device's current year and month, and fills a calendar grid. The grid's sport markers come
 * from cached JSON that recentSportDates reads from the calendar DB for uid. Tapping the header
 * opens the calendar screen, or the statistics screen once setmDistanceCountInfo has supplied
 * data.
 */
package com.TalteVo.control.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.RecordCalendarActivity;
import com.TalteVo.control.activity.RecordStatisticsActivity;
import com.TalteVo.control.calendar.CalendarGridView;
import com.TalteVo.control.calendar.CalendarTool;
import com.TalteVo.control.calendar.DateEntity;
import com.TalteVo.control.newBean.bean.DataItemBean;
import com.TalteVo.control.newBean.bean.RecordCalenderParserBean;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.model.DistanceCountInfo;
import com.TalteVo.model.db.RecordCalenderDBOpenHelper;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.DatesUtils;
import com.TalteVo.utils.PriceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RecordNewListAdapter extends BaseAdapter {

    /**
     * Records shown from row 1 onward, so adapter position p maps to index p - 1. It must not be
     * null, because getCount calls size() on it.
     */
    private List<RecordsBean> list;
    private Activity context;
    String uid;
    /**
     * Read only by recentSportDates, which loads the cached calendar JSON rows for uid.
     */
    RecordCalenderDBOpenHelper mRecordCalenderDB;
    private ArrayList<DataItemBean> dataItemBeans;
    DistanceCountInfo mDistanceCountInfo;
    /**
     * Overwritten with the freshly summed kilometre string every time the header row is bound, so
     * a value passed to setTotalDistances lasts only until then. goToRecordStatisticsActivity
     * refuses to navigate while it is empty.
     */
    String totalDistances = "";
    private String comparedTime = "";

    public RecordNewListAdapter(Activity context, List<RecordsBean> list, String uid, RecordCalenderDBOpenHelper mRecordCalenderDB) {
        this.context = context;
        this.uid = uid;
        this.mRecordCalenderDB = mRecordCalenderDB;
        this.list = list;
    }

    /**
     * Must be called with non-null data before the total-distance tap can open the statistics
     * screen.
     */
    public void setmDistanceCountInfo(DistanceCountInfo mDistanceCountInfo) {
        this.mDistanceCountInfo = mDistanceCountInfo;
    }

    public void setTotalDistances(String totalDistances) {
        this.totalDistances = totalDistances;
    }

    public List<RecordsBean> getList() {
        return list;
    }

    /**
     * Only swaps the reference; the caller still has to call notifyDataSetChanged for the ListView
     * to redraw.
     */
    public void setList(List<RecordsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Row 0 is the header, so the records take rows 1 to list.size().
        return list.size() + 1;
    }

    /**
     * The header row has no backing record, so it yields null.
     */
    @Override
    public Object getItem(int position) {
        return position == 0 ? null : list.get(position - 1);
    }


    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        dataItemBeans = new ArrayList<>();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.record_list_item, null);
            // Every child view is looked up once per inflated view and cached in the tag, so
            // recycled views skip findViewById.
            ViewHolder holder = new ViewHolder();
            holder.line = (LinearLayout) view.findViewById(R.id.line);
            holder.item_main = (RelativeLayout) view.findViewById(R.id.item_main);
            holder.listitem_tv_name = (TextView) view.findViewById(R.id.listitem_tv_name);
            holder.listitem_tv_lopcount = (TextView) view.findViewById(R.id.listitem_tv_lopcount);
            holder.tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            holder.tv_distanceunit = (TextView) view.findViewById(R.id.tv_distanceunit);
            holder.tv_runtime = (TextView) view.findViewById(R.id.tv_runtime);
            holder.tv_speed = (TextView) view.findViewById(R.id.tv_speed);
            holder.tv_speedunit = (TextView) view.findViewById(R.id.tv_speedunit);
            holder.item_iv_sporttype = (ImageView) view.findViewById(R.id.item_iv_sporttype);
            holder.listitem_tv_createtime = (TextView) view.findViewById(R.id.listitem_tv_createtime);
            holder.record_top = (LinearLayout) view.findViewById(R.id.record_top);
            holder.relat_allDistance = (RelativeLayout) view.findViewById(R.id.relat_allDistance);
            holder.tv_allDistance = (TextView) view.findViewById(R.id.tv_allDistance);
            holder.tv_allDistanceunit = (TextView) view.findViewById(R.id.tv_allDistanceunit);

            holder.calendarView = (CalendarGridView) view.findViewById(R.id.calendarView);
            holder.layout = (LinearLayout) view.findViewById(R.id.layout);
            holder.tv_year = (TextView) view.findViewById(R.id.tv_year);
            holder.tv_month = (TextView) view.findViewById(R.id.tv_month);
            holder.tv_rest = (TextView) view.findViewById(R.id.tv_rest);
            view.setTag(holder);
        }
        //获取控件
        ViewHolder holder = (ViewHolder) view.getTag();
        //获取数据
        if (position == 0) {
            holder.record_top.setVisibility(View.VISIBLE);
            holder.item_main.setVisibility(View.GONE);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_allDistance);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_allDistanceunit);

            // Both header targets share mOnclick, which tells them apart by view id.
            holder.layout.setOnClickListener(mOnclick);
            holder.relat_allDistance.setOnClickListener(mOnclick);


            // distanceTraveled is a numeric string in metres, and it is divided by 1000 for
            // kilometres. For example, "1500" and "2500" sum to 4000.0 and display as "4.0". A
            // null or non-numeric value throws from Double.valueOf. An empty list still gives
            // "0.0", so the text is never blank.
            double distance = 0;
            for (int i = 0; i < list.size(); i++) {
                distance += Double.valueOf(list.get(i).getDistanceTraveled());
            }
            totalDistances = distance / 1000 + "";
            if (!TextUtils.isEmpty(totalDistances)) {
                holder.tv_allDistance.setText(totalDistances);
            }

            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_year);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_month);
            // Year and month text come from the device clock via DatesUtils, not from the records.
            String now_year = DatesUtils.getInstance().getNowTime("yyyy");
            holder.tv_year.setText(now_year);
            String now_month = DatesUtils.getInstance().getNowTime("MM");
            holder.tv_month.setText(now_month);
            // The grid is rebuilt from scratch on each header bind: CalendarTool supplies the day
            // cells, and recentSportDates supplies the per-date sport markers.
            CalendarTool calendar = new CalendarTool(context);
            Point date = calendar.getNowCalendar();

            List<DateEntity> dates = calendar.getDateEntityList(date.x, date.y);
            RecordCalendarItemAdapter adapter = new RecordCalendarItemAdapter(context,
                    context.getResources());
            adapter.setDateList(dates);
            // This reads the database and parses JSON on the thread that calls getView, every time
            // row 0 is bound.
            adapter.setMsportmap(recentSportDates());
            holder.calendarView.setAdapter(adapter);
        } else {
            // Offset by one because row 0 is the header.
            RecordsBean mDataAllDateSectionBean = list.get(position - 1);
            holder.record_top.setVisibility(View.GONE);
            holder.item_main.setVisibility(View.VISIBLE);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_distance);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_distanceunit);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_runtime);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_speed);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_speedunit);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.tv_rest);
            CommonUtils.getInstance().setTextViewTypeface(context, holder.listitem_tv_createtime);
            String address = mDataAllDateSectionBean.getAddress();
            // A record whose address is the literal "gps" shows its pos_name instead. A null
            // address throws here.
            if (address.equals("gps")) {
                address = mDataAllDateSectionBean.getPos_name();
            }
            Double distanceTraveled = Double.valueOf(mDataAllDateSectionBean.getDistanceTraveled());
            String averageSpeed = mDataAllDateSectionBean.getAverageSpeed();
            String create_time = mDataAllDateSectionBean.getCreate_time();
            String runStartTime = mDataAllDateSectionBean.getRunStartTime();
            // Duration, distance and speed are all stored as strings and parsed here; a null or
            // non-numeric value throws.
            Long duration = Long.valueOf(mDataAllDateSectionBean.getDuration());

            Double distance = distanceTraveled / 1000;
            runStartTime.split(" ");
            // Duration is scaled by 1000 before formatTimes, so 90 becomes 90000.
            String runtime = duration * 1000 + "";
            String runTime = DatesUtils.getInstance().formatTimes(Long.valueOf(runtime));
            holder.tv_distance.setText(PriceUtils.getInstance().formatFloatNumber(distance));
            holder.tv_speed.setText(PriceUtils.getInstance().getPriceTwoDecimal(Double.valueOf(averageSpeed)));
            holder.tv_runtime.setText(runTime);
            holder.listitem_tv_createtime.setText(create_time);
            holder.listitem_tv_name.setText(address);
            holder.listitem_tv_lopcount.setVisibility(View.GONE);
            //休息时间
            String freezeDuration = "";
            // freezeDuration is divided by 60 with integer division, so "150" shows "2". A null or
            // empty value sets blank text, which also clears whatever a recycled view showed
            // before.
            if (mDataAllDateSectionBean.getFreezeDuration() != null && mDataAllDateSectionBean.getFreezeDuration().length() > 0) {
                Integer startFreezeDurationTime = Integer.valueOf(mDataAllDateSectionBean.getFreezeDuration());
                freezeDuration = startFreezeDurationTime / 60 + "";
            }
            holder.tv_rest.setText(freezeDuration);

            //跑步方式
            String sportType = mDataAllDateSectionBean.getSportsType();
            // A switch on a String throws on null. Any code not listed here, such as "4" or "9",
            // falls to the generic icon.
            switch (sportType) {
                case "0":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_tubu);
                    break;
                case "1":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_paobu);
                    break;
                case "2":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_qixing);
                    break;
                case "3":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_kaiche);
                    break;
                case "5":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_yueyepao);
                    break;
                case "6":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_shandiche);
                    break;
                case "7":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_lunhua);
                    break;
                case "8":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_motuoche);
                    break;
                case "11":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_huaban);
                    break;
                case "12":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_qima);
                    break;
                case "13":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_danban);
                    break;
                case "14":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_shuangban);
                    break;
                case "16":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_fanban);
                    break;
                case "17":
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sport_fengzhengchonglang);
                    break;
                default:
                    holder.item_iv_sporttype.setBackgroundResource(R.drawable.sports_other);
                    break;

            }

        }
        return view;
    }

    public void show(View view) {
    }

    //显示最近的运动日期图标
    private HashMap<String, DateEntity> recentSportDates() {

        HashMap<String, DateEntity> datemap = new HashMap<>();
        Gson mGson = new Gson();
        //     从缓存里面获得数据
        ArrayList<String> historyDBList = mRecordCalenderDB.getHistoryDBList(uid);
        // A null or empty result from the DB gives an empty map, so the calendar shows no markers.
        if (historyDBList != null && historyDBList.size() > 0) {
            for (int i = 0; i < historyDBList.size(); i++) {
                // Each cached DB row is a JSON array of RecordCalenderParserBean objects, parsed
                // with Gson through a TypeToken for the generic list type.
                List<RecordCalenderParserBean> recordCalenderParserBean = mGson
                        .fromJson(historyDBList.get(i), new TypeToken<List<RecordCalenderParserBean>>() {
                        }.getType());
                for (int j = 0; j < recordCalenderParserBean.size(); j++) {
                    RecordCalenderParserBean recordCalenderParserBean1 = recordCalenderParserBean.get(j);
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.sportIndex = recordCalenderParserBean1.getSportsType();
                    dateEntity.record_id = recordCalenderParserBean1.getRecord_id() + "";
                    dateEntity.posid = recordCalenderParserBean1.getPosition_id() + "";
                    String runStartTime = recordCalenderParserBean1.getRunStartTime();
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // The expected format is "yyyy-MM-dd HH:mm:ss". If parsing fails, the
                        // stack trace is printed and the calendar keeps the current time, so
                        // runtime becomes now rather than the start of the run.
                        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(runStartTime));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dateEntity.runtime = calendar.getTimeInMillis();
                    // Entries with the same date_time overwrite each other, so each date keeps the
                    // last record parsed across all rows.
                    datemap.put(recordCalenderParserBean1.getDate_time(), dateEntity);

                }
            }
        }
        return datemap;
    }



    /**
     * Caches one inflated row's child views, holding both the header widgets and the record
     * widgets because one layout serves both.
     */
    class ViewHolder {
        public TextView tv_runtime;
        public TextView tv_distanceunit;
        public TextView tv_distance;
        public TextView tv_speedunit;
        public TextView tv_speed;
        public TextView tv_allDistance;
        public RelativeLayout relat_allDistance;
        public TextView tv_allDistanceunit;

        public TextView listitem_tv_name;
        public TextView listitem_tv_lopcount;
        public RelativeLayout item_main;
        public LinearLayout line;
        public LinearLayout record_top;

        public TextView listitem_tv_createtime;
        public ImageView item_iv_sporttype;

        public CalendarGridView calendarView;
        public LinearLayout layout;
        public TextView tv_year;
        public TextView tv_month;
        public TextView tv_rest;


    }

    /**
     * The calendar area opens the sport calendar; the total distance opens the statistics.
     */
    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Attached only in the header branch of getView, so these are the only two ids it
            // receives.
            switch (v.getId()) {
                case R.id.layout:
                    {
                        //跳转新的运动日历
                        Intent intent = new Intent(context, RecordCalendarActivity.class);
                        // SINGLE_TOP reuses the target activity if it is already at the top of the
                        // stack instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        // The transition animation is applied after startActivity, while the new
                        // activity is being launched.
                        CommonUtils.getInstance().setPageIntentAnim(intent, context);
                    }
                    break;
                case R.id.relat_allDistance:
                    goToRecordStatisticsActivity();
                    break;
            }

        }
    };

    private void goToRecordStatisticsActivity() {
        Log.e("Resp", "onClick: mDistanceCountInfo------" + mDistanceCountInfo + "\ntotalDistances--------" + totalDistances);
        //如果没有获取数据 就不跳转页面传递相关的数据
        if (mDistanceCountInfo == null || TextUtils.isEmpty(totalDistances)) {
        } else {
            Intent intent = new Intent(context, RecordStatisticsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // DistanceCountInfo goes into the Intent as an object extra, so the statistics screen
            // reads it under the key "mDistanceCountInfo".
            intent.putExtra("mDistanceCountInfo", mDistanceCountInfo);
            context.startActivity(intent);
            CommonUtils.getInstance().setPageIntentAnim(intent, context);
        }
    }


}
