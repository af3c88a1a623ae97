/*
 * Lists recorded tracks in a RecyclerView, one row per record, with its date, distance, top speed
 * and duration. Tapping a row hands the record and its position to the single registered
 * OnClickListener. setRecordsBeans swaps the backing list without notifying, so the caller must
 * refresh the adapter after calling it.
 */
package com.TalteVo.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.newBean.bean.RecordsBean;

import java.util.ArrayList;

public class UserInfoCenterTrackListAdapter extends RecyclerView.Adapter<UserInfoCenterTrackListAdapter.ViewHolder> {
    private ArrayList<RecordsBean> recordsBeans;

    public void setRecordsBeans(ArrayList<RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }

    public UserInfoCenterTrackListAdapter(ArrayList<RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_info_center_list_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.track_time.setText(recordsBeans.get(position).getDate_time());
        // Units are appended as plain text to unformatted values. A distance of 12.5 shows as
        // "12.5km" and a top speed of 30 as "30km/h".
        holder.track_distance.setText(recordsBeans.get(position).getVerticalDistance()+"km");
        holder.track_speed.setText(recordsBeans.get(position).getTopSpeed()+"km/h");
        holder.track_sport_time.setText(recordsBeans.get(position).getDuration());

        // The lambda captures the position the row had when it was last bound and reads the record
        // from the list at tap time.
        holder.itemView.setOnClickListener(v -> {
            // If no listener is registered, taps are ignored.
            if(onClickListener!=null){
                onClickListener.onClick(recordsBeans.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordsBeans.size();
    }

    /**
     * Set after construction through setOnClickListener and may stay null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(RecordsBean recordsBean,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView track_time,track_distance,track_speed,track_sport_time;

        public ViewHolder(View itemView) {
            super(itemView);
            track_time = itemView.findViewById(R.id.track_time);
            track_distance= itemView.findViewById(R.id.track_distance);
            track_speed= itemView.findViewById(R.id.track_speed);
            track_sport_time= itemView.findViewById(R.id.track_sport_time);
        }
    }
}
