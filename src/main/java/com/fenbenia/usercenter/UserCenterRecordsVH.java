/*
 * Holds the five views of one record row. The constructor has ButterKnife fill the annotated
 * fields from the row's view, so they are set before the adapter binds any data.
 */
package com.fenbenia.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TalteVo.R;

public class UserCenterRecordsVH extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_time)
  TextView  recordTime;
  @BindView(R.id.iv_sport_type)
  ImageView sportType;
  @BindView(R.id.tv_use_time)
  TextView  useTime;
  @BindView(R.id.tv_distance)
  TextView  distance;
  @BindView(R.id.tv_rest_time)
  TextView  restTime;

  public UserCenterRecordsVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
