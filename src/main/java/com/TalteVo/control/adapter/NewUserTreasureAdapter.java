/*
 * A ListView adapter that shows a user's reward entries. Each row has a name, which gets a price
 * suffix unless the type is 3, an exchange status, and an image. It uses the usual convertView and
 * tag pattern to reuse row views. The image URL goes both to an ImageLoader for the thumbnail view
 * and to a Glide bitmap request that sets the same view's background. Each holder keeps its Glide
 * target, so a reused row cancels the earlier request before starting a new one.
 */
package com.TalteVo.control.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.RewardDataBean;
import com.TalteVo.utils.ImageLoader;
import com.TalteVo.utils.PriceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class NewUserTreasureAdapter  extends BaseAdapter {

	private ImageLoader asyncImageLoader;

	private Activity context;
	
	private List<RewardDataBean> list;

    /**
     * The list is stored by reference and must not be null, since getCount reads its size
     * directly.
     */
    public NewUserTreasureAdapter(Activity context, List<RewardDataBean> list) {
        this.context = context;
        this.list = list;
        // A single loader is created per adapter, with "headImg" as its second argument, and is
        // shared by all rows.
        asyncImageLoader = new ImageLoader(context, "headImg");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final RewardDataBean cItem = list.get(position);
        if (convertView == null) {
            // Inflating with a null parent means layout params on the item's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.user_treasure_item, null);


            holder = new ViewHolder();
            holder.iv_thumb = (ImageView)convertView.findViewById(R.id.iv_thumb);
            holder.iv_name = (TextView)convertView.findViewById(R.id.iv_name);
            holder.iv_type = (TextView)convertView.findViewById(R.id.iv_type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String mSrc = cItem.getImage();
        String name = cItem.getName();
        // Money and type are turned into strings by concatenation, so a boxed null value would
        // become the text "null" and not throw.
        String price =  cItem.getMoney()+"";
        // The money string is passed to PriceUtils together with "100", and the result is shown
        // followed by 元.
        String newPrice = PriceUtils.getInstance().gteDividePrice(price,"100");

        String type =  cItem.getType()+"";
        String isExchange =  cItem.getIs_exchange()+"";


        // Only type 3 shows the bare name; every other type, including an unknown one, gets the
        // price suffix.
        if(type.equals("3")){
            holder.iv_name.setText(name);
        }else{
            holder.iv_name.setText(name+newPrice+"元");
        }

        // Only "0" shows 未领取; any other value, including "null", shows 已兑换.
        if(isExchange.equals("0")){
            holder.iv_type.setText("未领取");
        }else{
            holder.iv_type.setText("已兑换");
        }

        // Clearing the target a reused row kept from an earlier position stops that late load from
        // setting this row's background.
        Glide.with(context).clear(holder.bgTarget);
        holder.bgTarget = null;
        if (!TextUtils.isEmpty(mSrc)) {
            asyncImageLoader.DisplayImage(mSrc, holder.iv_thumb);
            // The holder is copied into a final local so the anonymous target can reach it.
            final ViewHolder viewHolder = holder;
            viewHolder.bgTarget = Glide.with(context).asBitmap()
                    .load(mSrc)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable mDrawable = new BitmapDrawable(resource);
                            viewHolder.iv_thumb.setBackground(mDrawable);
                        }
                    });
        } else {
            // Without an image URL, the row falls back to a default drawable; bgTarget is already
            // null, so the next bind has nothing to clear.
            holder.iv_thumb.setBackgroundResource(R.drawable.map_treasure_img);
        }

        return convertView;
    }

    /**
     * Caches the row's views; bgTarget holds the pending Glide request so a later bind can cancel
     * it.
     */
    class ViewHolder {
        public ImageView iv_thumb;
        public TextView iv_name;
        public TextView iv_type;
        public SimpleTarget<Bitmap> bgTarget;

    }


}
