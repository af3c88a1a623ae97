/*
 * A RecyclerView adapter for the fan list that draws each fan's avatar and name and follows or
 * unfollows that fan. The activity supplies the list, the RecyclerView and the access token, and
 * the adapter keeps the list by reference. Each bind picks which action button to show from the
 * fan's both_follow flag. The follow and unfollow buttons call api/follow/add and api/follow/del,
 * and on success they update the fan's flag and rebind that row. A tap on a row's body goes to the
 * listener set through setOnClick.
 */
package com.TalteVo.control.newBean.fragmentSocial.fans;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.fragmentSocial.attention.SocialAttentionCancelBean;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

public class SocialFansListAdapter extends RecyclerView.Adapter<SocialFansListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Shared with the owning activity, and getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<FansListBean.DataBean.ListBean> attentionList;
    /**
     * Taken from each bound item view, so it is null until the first bind; the toasts and the
     * popup use it.
     */
    Context context;
    /**
     * Used only as the anchor view for the confirmation popup.
     */
    private RecyclerView social_attention_list;
    private String access_token;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row; setCancel updates
     * this holder's views.
     */
    private ViewHolder holder;
    private setOnClick onClick;

    public void setAttentionList(List<FansListBean.DataBean.ListBean> attentionList) {
        this.attentionList = attentionList;
    }

    public SocialFansListAdapter(List<FansListBean.DataBean.ListBean> attentionList, RecyclerView social_attention_list, String access_token) {
        this.access_token = access_token;
        this.social_attention_list = social_attention_list;
        this.attentionList = attentionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_social_attention_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        this.holder = holder;
        context = holder.itemView.getContext();
        // With a non-empty avatar URL, the nickname is shown as given. Without one, the logo is
        // loaded and an empty or null nickname is replaced by the placeholder text. For example,
        // avatar "" and nickname "" give the logo and the placeholder.
        if (attentionList.get(position).getAvatar() != null && !attentionList.get(position).getAvatar().equals("")) {
            Glide.with(context).load(attentionList.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_attention_header);
            holder.social_attention_name.setText(attentionList.get(position).getNickname());
        } else {
            Glide.with(context).load(R.drawable.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.social_attention_header);
            if (attentionList.get(position).getNickname() != null && !attentionList.get(position).getNickname().equals("")) {
                holder.social_attention_name.setText(attentionList.get(position).getNickname());
            } else {
                holder.social_attention_name.setText("匿名用户");
            }
        }
        // Shown by default, so for a flag other than 0 or 1 the follow button stays visible and
        // the other two buttons keep whatever visibility this recycled holder last had.
        holder.social_fans_ok.setVisibility(View.VISIBLE);

        // A flag of 0 shows only the follow button and a flag of 1 shows only the mutual button;
        // social_attention_ok is hidden in both cases.
        if (attentionList.get(position).getBoth_follow() == 0) { //已关注
            holder.social_attention_ok.setVisibility(View.GONE);
            holder.social_attention_ok_ok.setVisibility(View.GONE);
            holder.social_fans_ok.setVisibility(View.VISIBLE);
        } else if (attentionList.get(position).getBoth_follow() == 1) { //相互关注
            holder.social_attention_ok.setVisibility(View.GONE);
            holder.social_attention_ok_ok.setVisibility(View.VISIBLE);
            holder.social_fans_ok.setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind and capture the position this row was bound
        // at.
        holder.social_attention_ok_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> header = RetrofitUtils.header("5001", "1.7.0");
                HashMap<String, Object> parameter = RetrofitUtils.parameter();
                parameter.put("access_token", access_token);
                // The unfollow request names the fan by uid.
                parameter.put("uid", attentionList.get(position).getFans_id());
                // The row switches back to the follow button on any successful response, whatever
                // its code. A failed request leaves the row unchanged. The fan's flag changes, and
                // the row is bound again from it, so a recycled holder shows its own row.
                RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/del", header, parameter, new RetrofitUtils.CallBack<SocialAttentionCancelBean>() {
                    @Override
                    public void onSuccess(SocialAttentionCancelBean socialCancelBean) {
                        Toast.makeText(context, socialCancelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        attentionList.get(position).setBoth_follow(0);
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(String result) {

                    }
                });
            }
        });
        // Routed to this adapter's own onClick, which selects on the view id.
        holder.social_attention_no.setOnClickListener(this);

        holder.social_fans_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> parameter = RetrofitUtils.parameter();
                parameter.put("access_token", access_token);
                // The follow request names the fan by fid, not uid.
                parameter.put("fid", attentionList.get(position).getFans_id());
                RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/add", RetrofitUtils.header("5001", "1.7.0"), parameter, new RetrofitUtils.CallBack<SocialFansAddBean>() {
                    @Override
                    public void onSuccess(SocialFansAddBean socialFansAddBean) {
                        Log.e("Resp", "setAdd onSuccess: " + socialFansAddBean.getMsg());
                        // Unlike unfollow, only response code 0 marks the fan as mutual and
                        // rebinds the row; any other code is only logged.
                        if (socialFansAddBean.getCode() == 0) {
                            Toast.makeText(context, socialFansAddBean.getMsg(), Toast.LENGTH_SHORT).show();
                            attentionList.get(position).setBoth_follow(1);
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Log.e("Resp", "fansadd onError: " + result);
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Hands the bound item and its position to the activity's listener, if one was
                    // set.
                    onClick.OnClick(attentionList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attentionList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.social_attention_no:
                //点击关注

                break;
        }
    }

    /**
     * 弹出是否确定取消关注框
     *
     * @param i 关注的人的ID
     */
    private void setCancelPop(int i) {
        // The popup fills the screen's width and is anchored to the bottom of the fan list. It
        // relies on context from an earlier bind, so at least one row must have been bound first.
        View view = LayoutInflater.from(context).inflate(R.layout.social_pop, null);
        TextView social_attention_true = view.findViewById(R.id.social_attention_true);
        TextView social_attention_false = view.findViewById(R.id.social_attention_false);
        //1.构造一个PopupWindow，参数依次是加载的view，宽高
        final PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popWindow.setOutsideTouchable(true);
        //2.控制弹框显示的位置，并使其显示
        popWindow.showAtLocation(social_attention_list, Gravity.BOTTOM, 0, 0); //注意：设置完后该语句，才去获得自身宽高
        //3.为弹出框中的控件设置事件

        social_attention_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the unfollow request and closes the popup; the other button
                // only closes it.
                setCancel(i);
                popWindow.dismiss();
            }
        });

        social_attention_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 取消关注
     *
     * @param i 关注的人的ID
     */
    private void setCancel(int i) {
        // Sends the same unfollow request as the mutual button, with the given id as uid.
        HashMap<String, Object> header = RetrofitUtils.header("5001", "1.7.0");
        HashMap<String, Object> parameter = RetrofitUtils.parameter();
        parameter.put("access_token", access_token);
        parameter.put("uid", i);
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("api/follow/del", header, parameter, new RetrofitUtils.CallBack<SocialAttentionCancelBean>() {
            @Override
            public void onSuccess(SocialAttentionCancelBean socialCancelBean) {
                Toast.makeText(context, socialCancelBean.getMsg(), Toast.LENGTH_SHORT).show();

                // Only the views of the last bound holder change; the fan's both_follow flag is
                // not updated, so a later rebind draws the buttons from the old flag.
                holder.social_attention_ok.setVisibility(View.GONE);
                holder.social_attention_ok_ok.setVisibility(View.GONE);
                holder.social_fans_ok.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String result) {

            }
        });
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds reuse them without further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView social_attention_header;
        private TextView social_attention_name;
        TextView social_attention_ok;
        FrameLayout social_attention_ok_ok;
        private TextView social_attention_no;
        TextView social_fans_ok;

        public ViewHolder(View itemView) {
            super(itemView);
            social_attention_header = itemView.findViewById(R.id.social_attention_header);
            social_attention_name = itemView.findViewById(R.id.social_attention_name);
            social_attention_ok = itemView.findViewById(R.id.social_attention_ok);
            social_attention_ok_ok = itemView.findViewById(R.id.social_attention_ok_ok);
            social_attention_no = itemView.findViewById(R.id.social_attention_no);
            social_fans_ok = itemView.findViewById(R.id.social_fans_ok);
        }
    }

    /**
     * Called when a row's body is tapped, with that row's item and its bind-time position.
     */
    public interface setOnClick {
        void OnClick(FansListBean.DataBean.ListBean bean, int position);
    }

    public void setOnClick(setOnClick onClick) {
        this.onClick = onClick;
    }
}
