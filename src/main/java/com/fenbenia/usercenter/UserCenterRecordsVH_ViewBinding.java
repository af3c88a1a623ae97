/*
 * Fills a record row holder's five view fields from its row, and later clears them. The
 * constructor looks each view up by id under source and fails if any is missing or has another
 * type. unbind nulls the fields and may run only once, since it clears target first and a second
 * call throws.
 */
package com.fenbenia.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;

public class UserCenterRecordsVH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private UserCenterRecordsVH target;

  public UserCenterRecordsVH_ViewBinding(UserCenterRecordsVH target, View source) {
    this.target = target;

    target.recordTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'recordTime'", TextView.class);
    target.sportType = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'sportType'", ImageView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'useTime'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distance'", TextView.class);
    target.restTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'restTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterRecordsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTime = null;
    target.sportType = null;
    target.useTime = null;
    target.distance = null;
    target.restTime = null;
  }
}
