/*
 * Draws reward items on an AMap as custom markers, each made by inflating a layout, filling it
 * from a RewardDataBean and rendering it to a Bitmap, and keeps those markers in step with
 * repeated server batches. initMyOverlayTreasure is the entry point: the first non-empty batch is
 * drawn whole, and each later batch is compared with the previous one, so that items no longer
 * present lose their markers, items whose is_receive changed are redrawn, and unseen ids are
 * added. Type 4 items go through addMarkerBuoy, and the rest go through is_receive, which picks
 * the not-opened or the received look. Markers are recorded by item id in mMarkermap, in the
 * parallel mMarkerList and mMarkerIdList, and in myMarkerManagerBeans, and these records drive
 * later comparisons and removals.
 */
package com.TalteVo.others.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.MyMarkerManagerBean;
import com.TalteVo.control.newBean.bean.RewardDataBean;
import com.TalteVo.utils.CircleImageView;
import com.TalteVo.utils.DatesUtils;
import com.TalteVo.utils.GPSUtil;
import com.TalteVo.utils.PriceUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds per-map state between calls, so every batch for one map must go through the same instance
 * for the comparison with the previous batch to work.
 */
public class NewUserTreasureShowUtils {
    AMap mBaiduMap;
    /**
     * Maps the item id, as a string, to its marker. The buoy and not-received paths add an entry
     * only when the id is absent, while the received path in is_receive overwrites it.
     */
    HashMap<String, Marker> mMarkermap = new HashMap<>();
    /**
     * Markers in insertion order, index-aligned with mMarkerIdList; index 0 is the oldest, which
     * is the one the 300-marker cap evicts.
     */
    ArrayList<Marker> mMarkerList = new ArrayList<>();
    ArrayList<String> mMarkerIdList = new ArrayList<>();
    /**
     * Rendered icon bitmaps by item id; clearDate recycles them.
     */
    HashMap<String, Bitmap> mBitmapDescriptormap = new HashMap<>();
    /**
     * The last non-empty batch passed to initMyOverlayTreasure. While it is empty, the first-batch
     * branch is taken.
     */
    private List<RewardDataBean> oldList;
    /**
     * Scratch copy of the previous batch, rebuilt at the start of each comparison.
     */
    private List<RewardDataBean> newList;
    /**
     * One entry per treasure id with its marker, is_receive string and position. Only is_receive
     * adds entries, so buoy markers are never in it, and the comparison branch can only remove or
     * redraw markers it finds here.
     */
    private List<MyMarkerManagerBean> myMarkerManagerBeans;
    private Context mActivity;

    public NewUserTreasureShowUtils(Context activity, AMap baiduMap) {
        mActivity = activity;
        mBaiduMap = baiduMap;
        // 第一次请求数据存集合
        oldList = new ArrayList<>();
        newList = new ArrayList<>();
        myMarkerManagerBeans = new ArrayList<>();
    }

    /**
     * 给地图上加载覆盖物
     */
    public void initMyOverlayTreasure(List<RewardDataBean> dataBeans) {
        // A null or empty batch changes nothing: it neither clears markers nor counts as the first
        // batch.
        if (dataBeans == null || dataBeans.size() == 0) {
            return;
        }
        //第一次进入地图--请求回来的数据放置在old数组容器里面
        if (oldList.size() <= 0) {
            // This branch runs whenever oldList is empty, which is only before the first
            // non-empty response, and then every item is drawn afresh.
            oldList.addAll(dataBeans);
            for (int i = 0; i < oldList.size(); i++) {
                RewardDataBean dataBean = oldList.get(i);
                String typeStr = dataBean.getType() + "";
                // Caps recorded markers at 300. Before each draw, the oldest id and marker are
                // taken off both parallel lists and the marker is removed from the map; for
                // example, with 300 recorded, the next item first evicts index 0, leaving 299.
                if (mMarkerList.size() >= 300) {
                    mMarkerList.remove(0);
                    String markerId = mMarkerIdList.remove(0);
                    if (mMarkermap.containsKey(markerId)) {
                        Marker marker = mMarkermap.get(markerId);
                        marker.remove();
                        mMarkermap.remove(markerId);
                    }
                }
                // The type is compared as a string, so only type 4 takes the buoy look.
                if (typeStr.equals("4")) {
                    addMarkerBuoy(dataBean);
                } else {
                    //1.设置覆盖物的默认样式 TODO
                    is_receive(dataBean);
                }
            }
        } else {
            //第二次请求--
            /**
             * 第一次显示不受影响(oldList 里面存在已经显示过的数据) ，用户在地图上已经选择过一些内容（开启宝藏等操作）并且接下来再请求宝藏的时候，后台返回的数据存在差异--即宝藏数量要比第一次进入地图返回的数据宝藏数量多
             * 需要把第二次获取到的和已经有的数据做一个差异数据分析--即通过第二次返回的数据对比已有数据得出哪些宝藏状态改变
             *
             */
            if (newList.size() > 0) {
                newList.clear();
            }
            //此时：newList 是 oldList 的浅拷贝
            newList.addAll(oldList);
            //1. oldList 只留下第一次显示的宝藏
            oldList.removeAll(dataBeans);
            //2. 已有的数据中 移除掉多余的宝藏数据
            for (int i = 0; i < oldList.size(); i++) {
                // At this point oldList holds only the previous items that have no equal in the
                // new batch under RewardDataBean.equals, and newList still holds the whole
                // previous batch. Each such item's tracked marker is removed from the map and its
                // manager entry is dropped, matched by id as a string.
                for (int j = 0; j < myMarkerManagerBeans.size(); j++) {
                    String reward_item_id = oldList.get(i).getReward_item_id() + "";
                    String treasure_id = myMarkerManagerBeans.get(j).getTreasure_id();
                    if (reward_item_id.equals(treasure_id)) {
                        Marker marker = myMarkerManagerBeans.get(j).getMarker();
                        myMarkerManagerBeans.remove(j);
                        marker.remove();
                    }
                }
            }

            // Redraw pass: for an id present in both batches whose is_receive differs, the tracked
            // marker is removed and is_receive draws it again from the new data. When that yields
            // a marker, it updates the same manager entry in place rather than adding a second
            // one.
            for (int i = 0; i < newList.size(); i++) {//newList 里面装的是第一次显示出来的宝箱数据
                RewardDataBean rewardDataBean1 = newList.get(i);
                for (int j = 0; j < dataBeans.size(); j++) {//第二次请求回来的数据
                    RewardDataBean rewardDataBean2 = dataBeans.get(j);
                    //二次获取到的数据里有第一获取到数据里面存在 ，且宝藏状态改变了（判断us_receive字段，个数不相同的话就是点击过已经被打开了）
                    if (rewardDataBean1.getReward_item_id() == (rewardDataBean2.getReward_item_id()) && rewardDataBean1.getIs_receive() != (rewardDataBean2.getIs_receive())) {//发生改变
                        //找到已经显示的覆盖物
                        for (int k = 0; k < myMarkerManagerBeans.size(); k++) {
                            if (myMarkerManagerBeans.get(k).getTreasure_id().equals(rewardDataBean1.getReward_item_id() + "")) {
                                //修改是否领取的状态，即图片不同
                                myMarkerManagerBeans.get(k).setIs_receive(rewardDataBean2.getIs_receive() + "");
                                //去掉覆盖物
                                Marker o = myMarkerManagerBeans.get(k).getMarker();
                                o.remove();

                                //创建新的覆盖物--显示在用户手中
                                is_receive(rewardDataBean2);
                            }
                        }
                    }
                }
            }
            //新出现的宝藏--绘制到地图上
            for (int j = 0; j < dataBeans.size(); j++) {
                // Add pass: an item whose id string matches nothing in the previous batch is drawn
                // the same way as in the first-batch branch, but without the 300 cap.
                RewardDataBean dataBean = dataBeans.get(j);
                boolean shown = false;
                for (int i = 0; i < newList.size(); i++) {
                    if ((newList.get(i).getReward_item_id() + "").equals(dataBean.getReward_item_id() + "")) {
                        shown = true;
                    }
                }
                if (!shown) {
                    if ((dataBean.getType() + "").equals("4")) {
                        addMarkerBuoy(dataBean);
                    } else {
                        is_receive(dataBean);
                    }
                }
            }
            // The new batch becomes the baseline for the next call.
            oldList.clear();
            oldList.addAll(dataBeans);
        }
    }


    /**
     * 判断覆盖物是否被该用户领取过，如果没有领取过--查看是否被领取
     */
    private void is_receive(RewardDataBean rewardDataBean) {
        // The item's is_receive and id are turned into strings, so an is_receive of 0 becomes "0"
        // and selects the not-received look.
        String is_receive = rewardDataBean.getIs_receive() + "";//  是否被领取（谁的）
        final String treasure_id = rewardDataBean.getReward_item_id() + "";
        double latitude = rewardDataBean.getLatitude();
        double longitude = rewardDataBean.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        Marker marker = null;
        // "0" means not yet opened. Such markers are drawn only on Android N (API 24) and later;
        // on older versions nothing is drawn. The returned marker is assigned to marker, so
        // these treasures are tracked in mMarkermap and in myMarkerManagerBeans.
        if (is_receive.equals("0")) {// 0：不知道，等待别人点开看
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                marker = addMarkerNotReceived(rewardDataBean);
            }
        } else {// 1:除渣宝藏以外，用户抢到该宝藏  ；  2: 除渣宝藏，别人抢到--打开就AA分
            // 获取覆盖物
            Bitmap bitmap = addReceived(rewardDataBean);
            // A null bitmap leaves marker null, so nothing is drawn or tracked for this item.
            if (bitmap != null) {
                // The empty title gives the marker an empty snippet.
                MarkerOptions markerOption = getMarkerOptions(bitmap, latLng, "");
                marker = mBaiduMap.addMarker(markerOption);
                // A later marker with the same id replaces the recorded one in the map and the
                // lists.
                if (!mMarkermap.containsKey(treasure_id)) {
                    mMarkerList.add(marker);
                    mMarkerIdList.add(treasure_id);
                } else if (mMarkerIdList.contains(treasure_id)) {
                    // indexOf keeps the parallel lists aligned: for example, if id "17" sits at
                    // index 2 of mMarkerIdList, its new marker replaces index 2 of mMarkerList.
                    mMarkerList.set(mMarkerIdList.indexOf(treasure_id), marker);
                }
                mMarkermap.put(treasure_id, marker);
                mBitmapDescriptormap.put(treasure_id, bitmap);
            }
        }

        // 存在
        if (marker != null) {
            // Looks up an existing entry by id and updates it, or adds a new one. The stored
            // is_receive is the string that chose the look, which the redraw pass later
            // overwrites.
            boolean found = false;
            for (int i = 0; i < myMarkerManagerBeans.size(); i++) {
                if (myMarkerManagerBeans.get(i).getTreasure_id().equals(treasure_id)) {//存在---修改
                    MyMarkerManagerBean myMarkerManagerBean = myMarkerManagerBeans.get(i);
                    myMarkerManagerBean.setMarker(marker);
                    myMarkerManagerBean.setIs_receive(is_receive);
                    myMarkerManagerBean.setLatLng(latLng);
                    found = true;
                }
            }
            if (!found) {//不存在--加进去
                myMarkerManagerBeans.add(new MyMarkerManagerBean(treasure_id, is_receive, latLng, marker));
            }
        }


    }


    /**
     * 清除数据
     */
    private void clearDate() {
        // Markers are removed from the map and bitmaps recycled only when mMarkermap has entries.
        // Only the two maps are emptied; mMarkerList, mMarkerIdList, myMarkerManagerBeans and
        // oldList keep their contents.
        if (mMarkermap.size() > 0) {
            Iterator<Map.Entry<String, Marker>> iterator = mMarkermap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> next = iterator.next();
                Marker marker = next.getValue();
                if (marker != null) {
                    marker.remove();
                }
            }
            Iterator<Map.Entry<String, Bitmap>> bitmapiter = mBitmapDescriptormap.entrySet().iterator();
            while (bitmapiter.hasNext()) {
                Map.Entry<String, Bitmap> next = bitmapiter.next();
                Bitmap value = next.getValue();
                if (value != null) {
                    // A recycled bitmap cannot be drawn again, so the bitmap map is cleared right
                    // after this loop.
                    value.recycle();
                }
            }
            mBitmapDescriptormap.clear();
            mMarkermap.clear();
        }
        // The ImageLoader memory cache is cleared on every call, even when no markers were
        // recorded.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * 添加浮标覆盖物
     *
     * @param rewardDataBean
     */
    public Marker addMarkerBuoy(RewardDataBean rewardDataBean) {
        String treasure_id = rewardDataBean.getReward_item_id() + "";
        double latitude = rewardDataBean.getLatitude();
        double longitude = rewardDataBean.getLongitude();

        LatLng mLatLng = new LatLng(latitude, longitude);

        // The view is inflated with no parent and is never attached to a window; it exists only to
        // be rendered into an icon.
        LayoutInflater mflater = LayoutInflater.from(mActivity);
        View mView = mflater.inflate(R.layout.venues_map_markerbuoy, null);
        ImageView iv_buoy = (ImageView) mView.findViewById(R.id.map_buoy_image);
        // Glide loads asynchronously. The bitmap taken at convertViewToBitmap shows whatever the
        // ImageView holds at that moment, so the target draws the marker again once the image is in.
        BuoyImageTarget imageTarget = new BuoyImageTarget(iv_buoy, mView);
        Glide.with(mActivity).load(rewardDataBean.getImage()).into(imageTarget);
        // When is_open is 1, a second load goes into the same target, so an opened buoy ends up
        // showing the received image rather than the plain one.
        int is_open = rewardDataBean.getIs_open();
        if (is_open == 1) {
            Glide.with(mActivity).load(rewardDataBean.getReceived_image()).into(imageTarget);
        }
        TextView tv_seq = (TextView) mView.findViewById(R.id.tv_sequence);
        // The sequence label is hidden so that it never appears in the icon.
        tv_seq.setVisibility(View.GONE);

        // This first render may come before either image has arrived; BuoyImageTarget replaces the
        // icon once one does.
        Bitmap bitmap = GPSUtil.convertViewToBitmap(mView);
        Marker marker = null;
        if (bitmap != null) {
            MarkerOptions markerOption = new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(bitmap)).draggable(false);
            marker = mBaiduMap.addMarker(markerOption);
            // Handing the marker to the target is what lets a later image arrival redraw this
            // icon.
            imageTarget.marker = marker;
            // If the id is already recorded, the old marker stays in mMarkermap and the lists. The
            // new marker is still on the map and returned, but it is not tracked.
            if (!mMarkermap.containsKey(treasure_id)) {
                mMarkermap.put(treasure_id, marker);
                mMarkerList.add(marker);
                mMarkerIdList.add(treasure_id);
                mBitmapDescriptormap.put(treasure_id, bitmap);
            }
        }
        // Returns null when the view could not be rendered, in which case nothing was added.
        return marker;
    }

    /** Shows the loaded buoy image, then redraws its marker's icon from the whole buoy view. */
    private static class BuoyImageTarget extends DrawableImageViewTarget {
        /**
         * The whole inflated buoy layout, rendered again each time an image arrives so that the
         * icon includes the label and frame, not just the image.
         */
        private final View buoyView;
        /**
         * Null until addMarkerBuoy sets it after adding the marker; images arriving before then
         * are ignored here.
         */
        private Marker marker;

        BuoyImageTarget(ImageView image, View buoyView) {
            super(image);
            this.buoyView = buoyView;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            super.onResourceReady(resource, transition);
            // A memory-cache hit arrives before the marker exists, and is then in the first drawing.
            Bitmap bitmap = GPSUtil.convertViewToBitmap(buoyView);
            if (marker != null && bitmap != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    }

    /**
     * 已点开，已被领取
     *
     * @param rewardDataBean
     */
    private Marker addMarkerReceived(RewardDataBean rewardDataBean) {
        // Builds the same treasure view as addReceived, but adds and records the marker itself
        // instead of returning the bitmap.
        String treasure_id = rewardDataBean.getReward_item_id() + "";
        double latitude = rewardDataBean.getLatitude();
        double longitude = rewardDataBean.getLongitude();

        LatLng mLatLng = new LatLng(latitude, longitude);

        /********************************************/
        String type = rewardDataBean.getType() + ""; //1:滴滴红包；2:除渣红包 3:金银 4:浮标 5:康复 6：昵称宝藏 7:语音宝藏 8:红包空包
        String nick_name = rewardDataBean.getNick_name();
        String money = rewardDataBean.getMoney() + "";
        String receive_time = rewardDataBean.getReceive_time();
        // receive_time is read as yyyy-MM-dd HH:mm:ss and reformatted to HH:mm for the caption.
        String opentime = DatesUtils.getInstance().getDateGeShi(receive_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");

        // money, as a string, is passed with "100" to PriceUtils.gteDividePrice; the result is
        // shown with the 元 suffix in the default branch below.
        String divide = PriceUtils.getInstance().gteDividePrice(money, "100");

        View view = LayoutInflater.from(mActivity).inflate(R.layout.venues_map_markertreasure, null);
        LinearLayout hongbao_bg = (LinearLayout) view.findViewById(R.id.hongbao_bg);
        CircleImageView head_image = (CircleImageView) view.findViewById(R.id.iv_head);
        TextView tv_money = (TextView) view.findViewById(R.id.treasure_tv_money);
        TextView tv_cont = (TextView) view.findViewById(R.id.treasure_tv_cont);
        TextView tv_contzuo = (TextView) view.findViewById(R.id.treasure_tv_contzuo);

        // 自定义的空包
        if (rewardDataBean.getType() == 8) {
            tv_money.setText(rewardDataBean.getKong_content());
        } else if (rewardDataBean.getType() == 7) {//7:语音宝藏
            tv_money.setText(rewardDataBean.getName());
        } else {//现金红包
            tv_money.setText(divide + "元");
        }

        if (type.equals("3")) {
            tv_money.setVisibility(View.GONE);
        }

        // Both caption views get the same text, made of the time and the grabber's nick_name.
        tv_contzuo.setText(opentime + "被" + nick_name + "抢到");
        tv_cont.setText(opentime + "被" + nick_name + "抢到");
        // The head image loads asynchronously, and unlike the buoy, no target redraws this icon
        // when it arrives.
        Glide.with(mActivity).load(rewardDataBean.getReceived_image()).into(head_image);
        int is_open = rewardDataBean.getIs_open();
        if (is_open == 1) {//当为已被打开的时候，背景红包角变成金色
            hongbao_bg.setBackgroundResource(R.drawable.hongbao_no);
        }
        /**********************************************/
        Bitmap bitmap = GPSUtil.convertViewToBitmap(view);
        Marker marker = null;
        if (bitmap != null) {
            MarkerOptions markerOption = new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(bitmap))
                    .draggable(false);
            marker = mBaiduMap.addMarker(markerOption);//加载到地图上
            // As with the buoy, an id that is already recorded is not overwritten.
            if (!mMarkermap.containsKey(treasure_id)) {
                mMarkermap.put(treasure_id, marker);
                mMarkerList.add(marker);
                mMarkerIdList.add(treasure_id);
                mBitmapDescriptormap.put(treasure_id, bitmap);
            }
        }
        return marker;
    }

    /**
     * 未被领取（未被点开）
     *
     * @param rewardDataBean
     */
    private Marker addMarkerNotReceived(RewardDataBean rewardDataBean) {
        String treasure_id = rewardDataBean.getReward_item_id() + "";
        double latitude = rewardDataBean.getLatitude();
        double longitude = rewardDataBean.getLongitude();
        LatLng mLatLng = new LatLng(latitude, longitude);
        /********************************************/
        LayoutInflater mflater = LayoutInflater.from(mActivity);
        View mView = mflater.inflate(R.layout.venues_map_markertreasurenot, null);
        ImageView iv_maibaotishi = (ImageView) mView.findViewById(R.id.maibaotishi);
        ImageView iv_treasurenot = (ImageView) mView.findViewById(R.id.map_treasurenot_image);
        // The treasure image loads asynchronously into the view that is rendered right after.
        Glide.with(mActivity).load(rewardDataBean.getImage()).into(iv_treasurenot);
        Bitmap bitmap = GPSUtil.convertViewToBitmap(mView);
        // The hint view is made visible only after the first render, so bitmap and dian_bitmap are
        // two captures of the same view, taken before and after this change.
        iv_maibaotishi.setVisibility(View.VISIBLE);
        Marker marker = null;
        if (bitmap != null) {
            MarkerOptions markerOption = new MarkerOptions().position(mLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(bitmap))
                    .snippet("点我没用\n你过来呀")
                    .draggable(false);
            marker = mBaiduMap.addMarker(markerOption);
            Bitmap dian_bitmap = GPSUtil.convertViewToBitmap(mView);
            ArrayList<Bitmap> objects = new ArrayList<>();
            objects.add(bitmap);//--正常
            objects.add(dian_bitmap);//--点击
            // Only bitmap goes into mBitmapDescriptormap; dian_bitmap is held only by the list
            // stored as the marker's object.
            marker.setObject(objects);//--默认
            if (!mMarkermap.containsKey(treasure_id)) {
                mMarkermap.put(treasure_id, marker);
                mMarkerList.add(marker);
                mMarkerIdList.add(treasure_id);
                mBitmapDescriptormap.put(treasure_id, bitmap);
            }
        }
        return marker;
    }

    /**
     * 判断该用户领取过标记--------领取过固定显示状态（谁领取的显示谁 ，但是谁的红包气泡固定死的）
     *
     * @param rewardDataBean
     * @return
     */
    private Bitmap addReceived(RewardDataBean rewardDataBean) {
        // Fills the opened-treasure view and returns its rendering without touching the map or any
        // record. is_receive adds the marker and the bitmap map entry, and a null result means
        // nothing is drawn.
        String treasure_id = rewardDataBean.getReward_item_id() + "";

        double latitude = rewardDataBean.getLatitude();
        double longitude = rewardDataBean.getLongitude();

        LatLng latLng = new LatLng(latitude, longitude);

        /********************************************/
        String type = rewardDataBean.getType() + ""; //1:滴滴红包；2:除渣红包 3:金银 4:浮标 5:康复 6：昵称宝藏 7:语音宝藏 8:红包空包
        String nick_name = rewardDataBean.getNick_name();
        String money = rewardDataBean.getMoney() + "";
        String receive_time = rewardDataBean.getReceive_time();
        String opentime = DatesUtils.getInstance().getDateGeShi(receive_time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        String divide = PriceUtils.getInstance().gteDividePrice(money, "100");

        View mView = LayoutInflater.from(mActivity).inflate(R.layout.venues_map_markertreasure, null);
        LinearLayout hongbao_bg = (LinearLayout) mView.findViewById(R.id.hongbao_bg);
        CircleImageView head_image = (CircleImageView) mView.findViewById(R.id.iv_head);
        TextView tv_money = (TextView) mView.findViewById(R.id.treasure_tv_money);
        TextView tv_cont = (TextView) mView.findViewById(R.id.treasure_tv_cont);
        TextView tv_contzuo = (TextView) mView.findViewById(R.id.treasure_tv_contzuo);

        // 自定义的空包
        if (rewardDataBean.getType() == 8) {
            tv_money.setText(rewardDataBean.getKong_content());
        } else if (rewardDataBean.getType() == 7) {
            tv_money.setText(rewardDataBean.getName());
        } else {
            tv_money.setText(divide + "元");
        }

        if (type.equals("3")) {//3:金银
            tv_money.setVisibility(View.GONE);
        }

        tv_contzuo.setText(opentime + "被" + nick_name + "抢到");
        tv_cont.setText(opentime + "被" + nick_name + "抢到");
        // The head image arrives asynchronously, so the returned bitmap shows the view as it is at
        // the moment of return.
        Glide.with(mActivity).load(rewardDataBean.getReceived_image()).into(head_image);
        int is_open = rewardDataBean.getIs_open();
        // When is_open is 1, the background changes to hongbao_no before rendering.
        if (is_open == 1) {
            hongbao_bg.setBackgroundResource(R.drawable.hongbao_no);
        }
        /**********************************************/

        return GPSUtil.convertViewToBitmap(mView);
    }

    /**
     * 获得MarkerOption 样式
     *
     * @param bitmap
     * @param mLatLng
     * @param title
     * @return
     */
    private MarkerOptions getMarkerOptions(Bitmap bitmap, LatLng mLatLng, String title) {
        // The given title becomes the snippet, and markers built here cannot be dragged.
        MarkerOptions markerOption = new MarkerOptions().position(mLatLng)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(bitmap)).snippet(title).draggable(false);
        return markerOption;
    }


}
