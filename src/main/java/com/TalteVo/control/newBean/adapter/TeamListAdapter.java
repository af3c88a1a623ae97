/*
 * Backs an expandable list of teams: each group row shows one team from teamListGroup, and its
 * child rows show that team's members, taken from hashMap under the group's position. The
 * teamListChild list is stored and replaced but never read here. Group rows convert the team's
 * total distance to metres or kilometres and wire a share button and a detail callback. Child rows
 * show at most ten members and then a single "more" row that opens TeamDetailActivity with the
 * whole member list. Setters only swap references, so the caller must call notifyDataSetChanged
 * afterwards and keep hashMap keys in line with the group positions.
 */
package com.TalteVo.control.newBean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TalteVo.R;
import com.TalteVo.control.activity.TeamDetailActivity;
import com.TalteVo.control.newBean.bean.GetTeamChildBean;
import com.TalteVo.control.newBean.bean.TeamListBean;
import com.TalteVo.others.utils.ShotShareUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamListAdapter extends BaseExpandableListAdapter {
    private ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListGroup;
    private ArrayList<GetTeamChildBean.TeamChildDataBean> teamListChild;
    /**
     * Maps a group position (0, 1, 2, …) to that team's member list; every position below
     * getGroupCount needs an entry, or the lookups below throw on null.
     */
    private HashMap<Integer, List<GetTeamChildBean.TeamChildDataBean>> hashMap;
    private final Activity context;

    /**
     * Keeps the given collections by reference, so later changes the caller makes to them show up
     * at the next refresh.
     */
    public TeamListAdapter(Activity context, ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListGroup, ArrayList<GetTeamChildBean.TeamChildDataBean> teamListChild, HashMap<Integer, List<GetTeamChildBean.TeamChildDataBean>> hashMap) {
        this.context = context;
        this.teamListGroup = teamListGroup;
        this.teamListChild = teamListChild;
        this.hashMap = hashMap;
    }

    public void setTeamListGroup(ArrayList<TeamListBean.DataBeanX.TeamDataBean> teamListGroup) {
        this.teamListGroup = teamListGroup;
    }

    public void setTeamListChild(ArrayList<GetTeamChildBean.TeamChildDataBean> teamListChild) {
        this.teamListChild = teamListChild;
    }

    public HashMap<Integer, List<GetTeamChildBean.TeamChildDataBean>> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Integer, List<GetTeamChildBean.TeamChildDataBean>> hashMap) {
        this.hashMap = hashMap;
    }

    @Override
    public int getGroupCount() {
        return teamListGroup.size();
    }

    /**
     * Caps the rows at ten members plus one "more" row: 15 members give 11 rows, 10 members give
     * 11, and 7 members give 7.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (hashMap.get(groupPosition).size() >= 10) {
            return 11;
        }
        return hashMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return teamListGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return hashMap.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions and hasStableIds is false, so the list cannot follow a row across
     * data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Recycles convertView through the holder kept in its tag, then rebinds every field, so no
     * text or listener is left over from the team the view showed before.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_group_layout, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.team_name = convertView.findViewById(R.id.team_name);
            groupViewHolder.item_detail = convertView.findViewById(R.id.item_detail);
            groupViewHolder.team_distance = convertView.findViewById(R.id.team_distance);
            groupViewHolder.team_add = convertView.findViewById(R.id.team_add);
            groupViewHolder.team_dp = convertView.findViewById(R.id.team_dp);
            groupViewHolder.group_bg = convertView.findViewById(R.id.group_bg);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.team_name.setText(teamListGroup.get(groupPosition).getName());
        // Totals above 1000 m show as kilometres with two decimals; for example 1500 gives "1.50"
        // with the km label, while exactly 1000 stays "1000" with the m label.
        if (teamListGroup.get(groupPosition).getAll_distance() > 1000) {
            int mi = teamListGroup.get(groupPosition).getAll_distance();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            float km = (float) mi / 1000;
            String s = decimalFormat.format(km);
            groupViewHolder.team_distance.setText(s);
            groupViewHolder.team_dp.setText("km 总公里数");
        } else {
            groupViewHolder.team_distance.setText(teamListGroup.get(groupPosition).getAll_distance() + "");
            groupViewHolder.team_dp.setText("m 总公里数");
        }
        // Listeners are set again on each bind so the captured groupPosition always matches the
        // team now shown; the share passes a decoded team_share bitmap, a title and a page path
        // that carries this team's id.
        groupViewHolder.team_add.setOnClickListener((v) -> {
            ShotShareUtil.sendMiniApps("http://www.qq.com",
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.team_share),
                    "一起来组队运动呀！",
                    "",
                    "pages/index/index?teamId=" + teamListGroup.get(groupPosition).getId(),
                    context);
        });
        // The detail tap only passes the group position back to the caller; nothing happens until
        // setOnClickDetail has been called.
        groupViewHolder.item_detail.setOnClickListener((v) -> {
            if (onClickDetail != null) {
                onClickDetail.onClick(groupPosition);
            }
        });
        // The background follows the expanded state so the header shows whether its members are
        // open.
        if (isExpanded) {
            groupViewHolder.group_bg.setBackgroundResource(R.drawable.team_user_status_true);
        } else {
            groupViewHolder.group_bg.setBackgroundResource(R.drawable.team_user_status_false);
        }
        return convertView;
    }

    public void setOnClickDetail(OnClickDetail onClickDetail) {
        this.onClickDetail = onClickDetail;
    }

    /**
     * Optional listener for the detail area; it is null by default and the click handler checks
     * for that.
     */
    OnClickDetail onClickDetail;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_child_layout, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.team_user_distance = convertView.findViewById(R.id.team_user_distance);
            childViewHolder.team_user_name = convertView.findViewById(R.id.team_user_name);
            childViewHolder.team_user_status = convertView.findViewById(R.id.team_user_status);
            childViewHolder.team_user_head = convertView.findViewById(R.id.team_user_head);
            childViewHolder.team_child_dp = convertView.findViewById(R.id.team_child_dp);
            childViewHolder.team_user = convertView.findViewById(R.id.team_user);
            childViewHolder.team_user_more = convertView.findViewById(R.id.team_user_more);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        List<GetTeamChildBean.TeamChildDataBean> teamChildDataBeans = hashMap.get(groupPosition);
        // Both views get an explicit visibility in every branch because a recycled view may last
        // have been a "more" row or a member row.
        if (teamChildDataBeans.size() >= 10) {
            if (childPosition == 10) {
                childViewHolder.team_user.setVisibility(View.GONE);
                childViewHolder.team_user_more.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.team_user.setVisibility(View.VISIBLE);
                childViewHolder.team_user_more.setVisibility(View.GONE);
                setViewData(childPosition, childViewHolder, teamChildDataBeans);
            }
        } else {
            childViewHolder.team_user.setVisibility(View.VISIBLE);
            childViewHolder.team_user_more.setVisibility(View.GONE);
            setViewData(childPosition, childViewHolder, teamChildDataBeans);
        }
        // Sends the team as "bean", the member count as "size" and each member as "childBean0",
        // "childBean1", … for the whole list, not only the ten shown; the detail screen must read
        // the extras under these keys.
        childViewHolder.team_user_more.setOnClickListener((v) -> {
            Intent intent = new Intent(context, TeamDetailActivity.class);
            intent.putExtra("bean", teamListGroup.get(groupPosition));
            intent.putExtra("size", hashMap.get(groupPosition).size());
            for (int i = 0; i < hashMap.get(groupPosition).size(); i++) {
                intent.putExtra("childBean" + i, hashMap.get(groupPosition).get(i));
            }
            context.startActivity(intent);
        });

        return convertView;
    }

    /**
     * Fills one member row from the list at childPosition: the distance with its unit label, the
     * activity status, the nickname and a circle-cropped avatar.
     */
    private void setViewData(int childPosition, ChildViewHolder childViewHolder, List<GetTeamChildBean.TeamChildDataBean> teamChildDataBeans) {
        GetTeamChildBean.TeamChildDataBean teamChildDataBean = teamChildDataBeans.get(childPosition);
        // A zero or negative distance shows "0" with the "m" label.
        if (teamChildDataBean.getUser_distance() > 0) {
            // Uses the same kilometre rule as the group header, but with plain km or m labels; for
            // example 2500 shows "2.50" km and 800 shows "800" m.
            if (teamChildDataBean.getUser_distance() > 1000) {
                int mi = teamChildDataBean.getUser_distance();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                float km = (float) mi / 1000;
                String s = decimalFormat.format(km);
                childViewHolder.team_user_distance.setText(s);
                childViewHolder.team_child_dp.setText("km");
            } else {
                childViewHolder.team_user_distance.setText(teamChildDataBean.getUser_distance() + "");
                childViewHolder.team_child_dp.setText("m");
            }
        } else {
            childViewHolder.team_user_distance.setText("0");
            childViewHolder.team_child_dp.setText("m");
        }


        // Live status is shown only for sports types "13", "14" and "15"; every other type shows
        // resting. For those three types, a status other than -2, 1, 2 or 3 also shows resting.
        if (teamChildDataBean.getSports_type().equals("13") || teamChildDataBean.getSports_type().equals("14") || teamChildDataBean.getSports_type().equals("15")) {
            switch (teamChildDataBean.getSport_status()) {
                case -2: {
                    childViewHolder.team_user_status.setText("未开启运动");
                    childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_false);
                    break;
                }
                case 1: {
                    childViewHolder.team_user_status.setText("运动中");
                    childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_true);
                    break;
                }
                case 2: {
                    childViewHolder.team_user_status.setText("休息中");
                    childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_false);
                    break;
                }
                case 3: {
                    childViewHolder.team_user_status.setText("缆车中");
                    childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_true);
                    break;
                }
                default: {
                    childViewHolder.team_user_status.setText("休息中");
                    childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_false);
                    break;
                }
            }
        } else {
            childViewHolder.team_user_status.setText("休息中");
            childViewHolder.team_user_status.setBackgroundResource(R.drawable.team_user_status_false);
        }

        childViewHolder.team_user_name.setText(teamChildDataBean.getNickname());

        // Glide loads the avatar into the recycled ImageView, so the image of the member shown
        // there before is replaced.
        Glide.with(context)
                .load(teamChildDataBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(childViewHolder.team_user_head);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views after the first inflate so later binds skip findViewById.
     */
    public class GroupViewHolder {
        private TextView team_name;
        private ImageView team_add;
        private TextView team_distance;
        private TextView team_dp;
        private RelativeLayout item_detail;
        public RelativeLayout group_bg;
    }

    /**
     * Caches the child row's views; team_user holds the member layout and team_user_more is the
     * separate "more" text, and only one of them is visible at a time.
     */
    private class ChildViewHolder {
        private TextView team_user_distance;
        private TextView team_user_name;
        private TextView team_user_status;
        private ImageView team_user_head;
        private TextView team_child_dp;
        private RelativeLayout team_user;
        private TextView team_user_more;
    }

    /**
     * Callback for taps on a group's detail area; it receives the group position, and the caller
     * uses it to look up the team.
     */
    public interface OnClickDetail {
        void onClick(int position);
    }

}
