/*
 * Shows a list of sport records as rows and lets the user open or delete one. onBindViewHolder
 * fills each row from its record, opens the detail screen on tap and opens a confirmation dialog
 * on long press. Confirming removes the row locally when the record has no id. Otherwise it asks
 * the server to delete the record, and only after the server confirms does it delete the record
 * from the local database and the list. After either kind of removal the DeleteCallback is told,
 * so the owner can react.
 */
package com.fenbenia.usercenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.TalteVo.control.activity.RecordDetailActivity;
import com.TalteVo.control.newBean.bean.DeleteRecordBean;
import com.TalteVo.control.newBean.bean.RecordsBean;
import com.TalteVo.control.newBean.db.MyNewSQL;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.DatesUtils;
import com.TalteVo.utils.MyDialog;
import com.TalteVo.utils.PriceUtils;
import com.fenbenia.basic.AppLog;

import java.util.ArrayList;
import java.util.List;

public class UserCenterRecordsAdapter extends RecyclerView.Adapter<UserCenterRecordsVH> {

  /**
   * Used to start the detail screen, build the dialog and reach the local database. It is held for
   * the adapter's lifetime.
   */
  private Context context;

  /**
   * Starts empty so getItemCount works before setData. setData swaps in the caller's list object
   * itself, so later addData calls and deletions change that same list.
   */
  private List<RecordsBean> data = new ArrayList<>();

  /**
   * May be null; every call site checks it before invoking deleteSuccess.
   */
  private DeleteCallback deleteCallback;

  public UserCenterRecordsAdapter(Context context, DeleteCallback deleteCallback) {
    this.context = context;
    this.deleteCallback = deleteCallback;
  }

  public void setData(List<RecordsBean> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public void addData(List<RecordsBean> data) {
    // An empty batch changes nothing, so the full refresh is skipped.
    if (!data.isEmpty()) {
      this.data.addAll(data);
      notifyDataSetChanged();
    }
  }

  @Override
  public UserCenterRecordsVH onCreateViewHolder(ViewGroup parent, int viewType) {
    return new UserCenterRecordsVH(
      LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_user_center_record, parent, false)
    );
  }

  @Override
  public void onBindViewHolder(UserCenterRecordsVH holder, int position) {
    RecordsBean recordsBean = data.get(position);
    CommonUtils.getInstance().setMediumText(holder.useTime);
    CommonUtils.getInstance().setMediumText(holder.distance);
    CommonUtils.getInstance().setMediumText(holder.restTime);
    // The listener is set again on every bind, so a recycled holder always opens the record it now
    // shows. SINGLE_TOP keeps a detail screen that is already on top from being stacked again.
    holder.itemView.setOnClickListener(view -> {
      Intent intent = new Intent(context, RecordDetailActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("from", "001");
      intent.putExtra("recordsBean", recordsBean);
      context.startActivity(intent);
    });
    holder.itemView.setOnLongClickListener(view -> {
      // The position is read when the long press happens rather than at bind time, so rows removed
      // since then do not make it point at the wrong item.
      showDialog(
        (holder.getLayoutPosition()),
        String.valueOf(recordsBean.getRecord_id())
      );
      // Returning true consumes the long press, so the plain click does not also fire.
      return true;
    });

    // An empty sport type maps to -1, which falls through to the default icon
    int sportsType = recordsBean.getSportsType().isEmpty()
      ? -1
      : Integer.parseInt(recordsBean.getSportsType());
    switch (sportsType) {
      case 0:
        holder.sportType.setImageResource(R.drawable.ic_walk);
        break;
      case 1:
        holder.sportType.setImageResource(R.drawable.ic_run);
        break;
      case 2:
        holder.sportType.setImageResource(R.drawable.ic_bike);
        break;
      case 10:
        holder.sportType.setImageResource(R.drawable.ic_skateboard);
        break;
      // Types 13 and 14 show the same icon and, further down, read the downhill distance instead
      // of the travelled one. Any unlisted value gets the same icon as 0.
      case 13:
      case 14:
        holder.sportType.setImageResource(R.drawable.ic_ski);
        break;
      default:
        holder.sportType.setImageResource(R.drawable.ic_walk);
        break;
    }

    // Hyphens become dots, so a value like a-b-c is shown as a.b.c.
    String replace = recordsBean.getCreate_time().replaceAll("-", ".");
    holder.recordTime.setText(replace);
    String duration = recordsBean.getDuration();
    String sportTime;
    if (!TextUtils.isEmpty(duration)) {
      // The duration is a count of seconds scaled to milliseconds for the formatter, so a stored
      // "90" is passed on as 90000. A null or empty value shows the zero placeholder.
      long videoLength = Long.valueOf(duration);
      sportTime = DatesUtils.getInstance().formatTimes(videoLength * 1000);
    } else {
      sportTime = "00:00:00";
    }

    holder.useTime.setText(sportTime);
    String lengthS;
    if (sportsType == 13 || sportsType == 14) {
      lengthS = recordsBean.getDownHillDistance();
    } else {
      lengthS = recordsBean.getDistanceTraveled();
    }
    String distanceTraveled;
    if (!TextUtils.isEmpty(lengthS)) {
      // The raw figure is divided by 1000 before formatting, so "2500" becomes 2.5. An empty or
      // null value shows the zero placeholder instead.
      double length = Double.valueOf(lengthS) / 1000;
      distanceTraveled = PriceUtils.getInstance().formatFloatNumber(length);
    } else {
      distanceTraveled = "00.00";
    }

    holder.distance.setText(distanceTraveled);

    String restTemp;
    // As with the duration, an empty freeze duration also falls back to "00:00".
    if (
      recordsBean.getFreezeDuration() != null
      && recordsBean.getFreezeDuration().length() > 0
      ) {
      long videoLength = Long.valueOf(recordsBean.getFreezeDuration());
      restTemp = DatesUtils.getInstance().formatTimesWithoutHour(videoLength * 1000);
    } else {
      restTemp = "00:00";
    }

    holder.restTime.setText(restTemp);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  private void showDialog(int pos, String record_id) {
    // Touches outside do not close the dialog, so it ends only through one of its two buttons.
    MyDialog myDialog = new MyDialog(context, R.style.dialog, R.layout.dialog_myexit);
    myDialog.setCanceledOnTouchOutside(false);
    myDialog.show();
    TextView off = myDialog.findViewById(R.id.myexit_text_off);
    TextView sure = myDialog.findViewById(R.id.myexit_text_sure);
    TextView title = myDialog.findViewById(R.id.myexit_text_title);
    title.setText("是否确定删除该条记录？删除后无法恢复。");
    off.setOnClickListener(view -> myDialog.dismiss());
    sure.setOnClickListener(view -> {
      myDialog.dismiss();
      // A record with no id has nothing to delete on the server, so it is removed only from the
      // list. Otherwise removal waits for the server's answer.
      if (TextUtils.isEmpty(record_id)) {
        data.remove(pos);
        notifyItemRemoved(pos);
        if (this.deleteCallback != null) this.deleteCallback.deleteSuccess();
      } else {
        newDeleteList(pos, record_id);
      }
    });
  }

  private void newDeleteList(int delIndex, String record_id) {

    // Posts the record id together with the user's access token. The list and the local database
    // change only in onSuccess.
    RetrofitUtils.getHttpUtils(Constants.NEWURL).doPost(
      "api/record/del",
      RetrofitUtils.header("5001", "1.7.0"),
      RetrofitUtils.parameter(
        "access_token,record_id",
        AppLog.accessToken(context),
        record_id
      ),
      new RetrofitUtils.CallBack<DeleteRecordBean>() {

        @Override
        public void onSuccess(DeleteRecordBean obj) {
          // Code 10011 is reported as a failure and code 0 as success. Any other code, or a null
          // body, does nothing and leaves the row in place.
          if (obj != null && obj.getCode() == 10011) {
            Toast
              .makeText(context, "删除失败", Toast.LENGTH_SHORT)
              .show();
          } else if (obj != null && obj.getCode() == 0) {
            CommonUtils.getInstance().initToast(obj.getMsg());
            MyNewSQL mSql = MyNewSQL.getInstance(context);
            mSql.delete(record_id);
            // delIndex was taken when the dialog opened. The row is dropped from the list after
            // its entry has been removed from the local database.
            data.remove(delIndex);
            notifyItemRemoved(delIndex);
            if (deleteCallback != null) deleteCallback.deleteSuccess();
          }
        }

        @Override
        public void onError(String errMessage) {
          Toast
            .makeText(context, "删除失败", Toast.LENGTH_SHORT)
            .show();
        }
      }
    );
  }

  /**
   * Notified after a record is removed, whether locally only or after the server confirms the
   * deletion.
   */
  public interface DeleteCallback {
    void deleteSuccess();
  }
}
