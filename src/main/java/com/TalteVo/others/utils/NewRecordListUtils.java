/*
 * Fetches the user's sport records from the server page by page and stores any that are not yet in
 * the local records database. It also downloads ski-slope point data for each resort, saves the
 * points locally and draws them as polylines on an AMap map. Network callbacks post messages to
 * mHandler, which drives the paging (what 1), the final database write (what 2), and either
 * inserting (what 3) or updating (what 7) slope points. Resort ids are kept in snowId and
 * persisted in shared preferences as snowId_size and snowId_i, and slope counts as snowRo_size
 * plus the id; getSQLList reads these back to rebuild the lines. After each successful slope fetch
 * the server's sign is saved, and on the next fetch it decides whether points are inserted or
 * updated.
 */
package com.TalteVo.others.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.GetAllSlopeBean;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.bean.SnowRecordDetailsBean;
import com.TalteVo.control.newBean.bean.UserAllRecordBean;
import com.TalteVo.control.newBean.db.MyNewSQL;
import com.TalteVo.control.newBean.db.MySnowRecordSQL;
import com.TalteVo.model.db.RecordListDBOpenHelper;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRecordListUtils {


    /**
     * Each fetched page is appended here, and addAllDB reads the whole list once the last page has
     * arrived; nothing in this class clears it.
     */
    private List<RecordsBean> records = new ArrayList<>();//记录
    /**
     * The page number starts at 1 and is only increased by handler case 1, so with page_size 50
     * the request for page 3 covers records 101 to 150.
     */
    private int page = 1;
    private int page_size = 50;
    /**
     * addDB uses this instance, while addAllDB fetches the singleton again for its existence
     * check.
     */
    private MyNewSQL instance;
    private final String new_access_token;
    private AMap mBaiduMap;
    /**
     * Holds resort ids in the server's order, so message arg1 and the loop index n in
     * getSnowRecordAllList both refer to a position here; access is synchronized on the list
     * itself because the drawing thread and the network callback both use it.
     */
    private ArrayList<String> snowId = new ArrayList<>();
    /**
     * Limits the 502 retry to one resend per failing run; it is cleared again on any success.
     */
    private boolean slopeRetried;

    public NewRecordListUtils(String new_access_token) {
        this.new_access_token = new_access_token;
        instance = MyNewSQL.getInstance(null);
    }

    /**
     * Posts the current page; the result is handled asynchronously, and an empty page, null data
     * or an error sends no message, so addAllDB does not run for that request.
     */
    public void getRecordListDataToSQL() {
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost("api/record/getUserRecords",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token,page,page_size", new_access_token, page + "", page_size + ""), new RetrofitUtils.CallBack<UserAllRecordBean>() {
                    @Override
                    public void onSuccess(UserAllRecordBean result) {
                        if (result != null && result.getData() != null) {
                            if (result.getData().getRecords() != null) {
                                if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                                    int count = result.getData().getCount();//记录总数
                                    Log.e("Resp", "getrecordalllist onSuccess: " + count);
                                    records.addAll(result.getData().getRecords());
                                    if (records != null && records.size() > 0) {
                                        // More pages remain while the total exceeds what has been
                                        // requested so far: with count 120, page 2 gives 120 > 100
                                        // and message 1 asks for page 3; page 3 gives 120 > 150,
                                        // false, so message 2 writes the records.
                                        if (count > (page * page_size)) {
                                            mHandler.sendEmptyMessage(1);
                                        } else {
                                            mHandler.sendEmptyMessage(2);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("Resp", "getrecordalllist onError: " + errorMsg);
                    }
                });
    }

    /**
     * Messages are handled on the looper of the thread that created this object, so the database
     * work in cases 2 and 7 runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Paging goes back through a new request instead of looping, so each page is
                    // requested only after the previous response has been appended.
                    page++;
                    getRecordListDataToSQL();
                    break;
                case 2:
                    addAllDB();
                    break;
                case 3:
                    //首次获取，插入雪道点
                    List<GetAllSlopeBean> obj = (List<GetAllSlopeBean>) msg.obj;
                    // arg1 is the index of the resort in snowId whose slopes are carried in obj.
                    int s = msg.arg1;
                    if (obj != null && obj.size() > 0) {
                        ArrayList<SnowRecordDetailsBean> snowRecordDetailsBeans = new ArrayList<>();
                        for (int i = 0; i < obj.size(); i++) {
                            for (int j = 0; j < obj.get(i).getPoints().size(); j++) {
                                // Each point becomes one row keyed by the resort id and by the
                                // slope index i as a string, which is the key getSQLList later
                                // passes to select; a space is appended to both names.
                                SnowRecordDetailsBean snowRecordDetailsBean = new SnowRecordDetailsBean(snowIdAt(s),
                                        obj.get(i).getSlope_name() + " ", obj.get(i).getName() + " ", obj.get(i).getIsCar(),
                                        i + "", obj.get(i).getPoints().get(j).getLnglat().get(0), obj.get(i).getPoints().get(j).getLnglat().get(1));
                                snowRecordDetailsBeans.add(snowRecordDetailsBean);
                            }
                        }
                        // The collected rows are inserted in one batch on a separate thread, off
                        // the handler's thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                MySnowRecordSQL.getInstance(null).insertBySql(snowRecordDetailsBeans);
                            }
                        }.start();
                    }
                    break;
                // Without the batch used in case 3, each point is updated one call at a time on
                // the handler's thread, keyed by the same resort id.
                case 7:
                    //已有sign，更新雪道点
                    List<GetAllSlopeBean> obj1 = (List<GetAllSlopeBean>) msg.obj;
                    int s1 = msg.arg1;
                    if (obj1 != null && obj1.size() > 0) {
                        for (int i = 0; i < obj1.size(); i++) {
                            for (int j = 0; j < obj1.get(i).getPoints().size(); j++) {
                                SnowRecordDetailsBean snowRecordDetailsBean = new SnowRecordDetailsBean(snowIdAt(s1),
                                        obj1.get(i).getSlope_name() + " ", obj1.get(i).getName() + " ", obj1.get(i).getIsCar(),
                                        i + "", obj1.get(i).getPoints().get(j).getLnglat().get(0), obj1.get(i).getPoints().get(j).getLnglat().get(1));
                                MySnowRecordSQL.getInstance(null).update(snowRecordDetailsBean, snowIdAt(s1));
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Walks the records from last to first, so they are inserted in the reverse of the order they
     * were received, and skips any record whose id is already stored; each copy carries
     * RecordListDBOpenHelper.currentTrackBOVER in one argument position instead of the received
     * value.
     */
    private void addAllDB() {
        if (records != null && records.size() > 0) {
            Log.e("Resp", "getrecordalllist records: " + records.size());
            for (int i = records.size() - 1; i >= 0; i--) {
                RecordsBean recordsBean = records.get(i);
                if (MyNewSQL.getInstance(null).getRecordsBean(recordsBean.getRecord_id() + "") == null) {
                    addDB(new RecordsBean(
                            recordsBean.getRecord_id(),
                            recordsBean.getUser_id()
                            , recordsBean.getPosition_id()
                            , recordsBean.getDate_time()
                            , recordsBean.getDistanceTraveled()
                            , recordsBean.getDuration()
                            , recordsBean.getVerticalDistance()
                            , recordsBean.getTopSpeed()
                            , recordsBean.getDropTraveled()
                            , recordsBean.getNSteps()
                            , recordsBean.getMatchSpeed()
                            , recordsBean.getMaxMatchSpeed()
                            , recordsBean.getMaxSlope()
                            , recordsBean.getMaxAltitude()
                            , recordsBean.getCurrentAltitude()
                            , recordsBean.getAverageMatchSpeed()
                            , recordsBean.getAverageSpeed()
                            , recordsBean.getFreezeDuration()
                            , recordsBean.getMaxHoverDuration()
                            , recordsBean.getTotalHoverDuration()
                            , recordsBean.getLapCount()
                            , recordsBean.getWrestlingCount()
                            , recordsBean.getCableCarQueuingDuration()
                            , recordsBean.getAddress()
                            , recordsBean.getMinAltidue()
                            , recordsBean.getCalorie()
                            , recordsBean.getSportsType()
                            , recordsBean.getLatitudeOffset()
                            , recordsBean.getLongitudeOffset()
                            , recordsBean.getUpHillDistance()
                            , recordsBean.getDownHillDistance()
                            , recordsBean.getRunStartTime()
                            , recordsBean.getMinMatchSpeed()
                            , recordsBean.getExtendedField3()
                            , recordsBean.getStatus()
                            , recordsBean.getMaxAirSpin()
                            , recordsBean.getTotalFlatSpin()
                            , recordsBean.getHopCount()
                            , recordsBean.getLocalRecordID()
                            , recordsBean.getPos_name()
                            , recordsBean.getLikeCount()
                            , recordsBean.getStart_time()
                            , recordsBean.getCreate_time()
                            , recordsBean.getIsMergeData()
                            , recordsBean.getMergeDatas()
                            , RecordListDBOpenHelper.currentTrackBOVER
                            , recordsBean.getUpDistance()
                            , recordsBean.getDownDistance()
                    ));
                }

            }
        }
    }

    /**
     * When a row already matches this user id and record id, it is deleted by record id before the
     * insert, so the insert acts as a replace rather than adding a duplicate.
     */
    public void addDB(RecordsBean recordsBean) {
        if (instance.hasrunStartTimeTampInfo(recordsBean.getUser_id() + "", recordsBean.getRecord_id() + "")) {
            instance.delete(recordsBean.getRecord_id() + "");
        }
        instance.insert(recordsBean);
    }


    /**
     * Stores the map first so the background redraw started next can use it.
     */
    public void setmBaiduMap(AMap mBaiduMap) {
        this.mBaiduMap = mBaiduMap;
        new Thread() {
            @Override
            public void run() {
                getSQLList();
            }
        }.start();
    }

    /**
     * Reloads every resort's slopes from the local points table and builds one polyline per slope
     * index. setSnowLine is applied for each point, so the last point's isCar decides the style: a
     * slope whose three points end with isCar 1 is drawn dotted. When no map is set, the options
     * are built but nothing is drawn.
     */
    private void getSQLList() {
        ArrayList<String> ids;
        synchronized (snowId) {
        // On a cold start the ids are rebuilt from preferences; a missing count gives 0 and loads
        // nothing.
        if (snowId.size() <= 0) {
            //初始化雪场id
            SharedPreferences bestDoInfoSharedPreference = SharedPreferenceUtil.getBestDoInfoSharedPreference();
            int snowId_size1 = bestDoInfoSharedPreference.getInt("snowId_size", 0);
            Log.e("雪道", "雪场数: " + snowId_size1);
            for (int i = 0; i < snowId_size1; i++) {
                snowId.add(bestDoInfoSharedPreference.getString("snowId_" + i, ""));
            }
        }
        // The ids are copied so the database queries below run without holding the lock.
        ids = new ArrayList<>(snowId);
        }
        for (int i = 0; i < ids.size(); i++) {
            // The count was stored per resort by getSnowRecordAllList; a missing key skips that
            // resort.
            int snowRo_size = SharedPreferenceUtil.getBestDoInfoSharedPreference().getInt("snowRo_size" + ids.get(i), 0);
            Log.e("雪道", "雪道数: " + snowRo_size);
            for (int j = 0; j < snowRo_size; j++) {
                ArrayList<SnowRecordDetailsBean> select = MySnowRecordSQL.getInstance(null).select(ids.get(i), "" + j);
                if (select != null && select.size() > 0) {
                    PolylineOptions options = new PolylineOptions();
                    for (int k = 0; k < select.size(); k++) {
                        LatLng latLng = new LatLng(select.get(k).getLatitude(), select.get(k).getLongitude());
                        options.add(latLng);
                        if (mBaiduMap != null) {
                            setSnowLine(select.get(k), options);
                        }
                    }
                    if (mBaiduMap != null) {
                        mBaiduMap.addPolyline(options.setUseTexture(true));
                    }

                }
            }
        }

    }

    /**
     * Sends the last stored sign, or an empty string if none has been saved; the response replaces
     * the stored ids, and one message is posted per resort.
     */
    public void getSnowRecordAllList() {
        SharedPreferences bestDoInfoSharedPreference = SharedPreferenceUtil.getBestDoInfoSharedPreference();
        String sign = bestDoInfoSharedPreference.getString("sign", "");
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doPostString("api/position/allSlope",
                RetrofitUtils.header("5001", "1.7.0"), RetrofitUtils.parameter("access_token,sign", new_access_token, sign),
                new RetrofitUtils.CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        slopeRetried = false;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                JSONArray position_ids = data.getJSONArray("position_ids");
                                // An empty id array leaves the stored ids, counts and sign as they
                                // were.
                                if (position_ids.length() > 0) {
                                    //存储雪场id
                                    SharedPreferences.Editor edit = bestDoInfoSharedPreference.edit();
                                    edit.putInt("snowId_size", position_ids.length());
                                    // The ids are replaced under the lock so getSQLList never
                                    // copies a half-filled list.
                                    synchronized (snowId) {
                                    snowId.clear();
                                    for (int i = 0; i < position_ids.length(); i++) {
                                        snowId.add((String) position_ids.get(i));
                                        edit.putString("snowId_" + i, (String) position_ids.get(i));
                                    }
                                    }
                                    edit.commit();
                                    JSONObject list = data.getJSONObject("list");
                                    Gson _gson = new Gson();
                                    // Each entry of list is read by the resort id at index n, so
                                    // list must hold an array for each of the first list.length()
                                    // ids; otherwise getJSONArray throws, the remaining resorts
                                    // are skipped and the new sign is not saved.
                                    for (int n = 0; n < list.length(); n++) {
                                        String s = list.getJSONArray(snowId.get(n)).toString();
                                        Log.e("雪道", "onSuccess: " + s);
                                        List<GetAllSlopeBean> obj = _gson.fromJson(s, new TypeToken<List<GetAllSlopeBean>>() {
                                        }.getType());
                                        //存储雪道数
                                        bestDoInfoSharedPreference.edit().putInt("snowRo_size" + snowId.get(n), obj.size()).commit();
                                        Message message = new Message();
                                        message.obj = obj;
                                        message.arg1 = n;
                                        // The choice is made from the sign sent with this request:
                                        // an empty sign means points are inserted, and any stored
                                        // sign means points are updated.
                                        if (sign.equals("")) {
                                            message.what = 3;
                                        } else {
                                            message.what = 7;
                                        }
                                        mHandler.sendMessage(message);
                                    }
                                    // The new sign is saved only after every resort's message has
                                    // been queued.
                                    bestDoInfoSharedPreference.edit().putString("sign", data.getString("sign")).commit();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed, and no messages or preferences
                            // beyond those already written are produced.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("雪道", "getallslope onError: " + errorMsg);
                        // Only an error whose text equals this exact string triggers a retry. The
                        // same request is sent again once.
                        if (errorMsg.equals("retrofit2.adapter.rxjava2.HttpException: HTTP 502 Bad Gateway") && !slopeRetried) {
                            slopeRetried = true;
                            getSnowRecordAllList();
                        }
                    }
                });
    }


    /**
     * Reads under the same lock that guards the replacement of the list in getSnowRecordAllList.
     */
    private String snowIdAt(int index) {
        synchronized (snowId) {
            return snowId.get(index);
        }
    }

    /**
     * 设置雪道线样式，缆车为虚线，滑雪为实线
     */
    private void setSnowLine(SnowRecordDetailsBean dot, PolylineOptions options) {
        // Changes only the shared options object, so calling it again for another point overrides
        // the dotted flag and colour set by the call before.
        options.geodesic(false);//false表示直线
        options.visible(true);//显示划线覆盖物
        options.useGradient(true);//使用渐变色
        if (dot.getIsCar() == 1) {//乘坐缆车
            options.setDottedLine(true);
            options.color(MyApplication.getContext().getColor(R.color.car)).width(5);
        } else {//滑雪
            options.setDottedLine(false);//false表示实线
            options.color(MyApplication.getContext().getColor(R.color.snow)).width(5);
        }
    }
}
