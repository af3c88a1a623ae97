/*
 * Binds address entries into list rows showing the contact name, phone number and full address,
 * plus a checkbox that mirrors whether the entry is the default one. Toggling a checkbox does not
 * change the item itself; it only reports the row's adapter position to the registered listener.
 */
package com.TalteVo.control.adapter;

import android.widget.CheckBox;

import com.TalteVo.R;
import com.TalteVo.model.AddressListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListInfo.DataDTO, BaseViewHolder> {

    /**
     * Optional; while it is null, checkbox toggles are ignored.
     */
    private OnDeviceItemClickListener mOnDlnaItemClickListener;

    public interface OnDeviceItemClickListener {
        void onItemClick(int position);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener onDlnaItemClickListener) {
        this.mOnDlnaItemClickListener = onDlnaItemClickListener;
    }

    public AddressListAdapter(int layoutResId, List<AddressListInfo.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListInfo.DataDTO item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_tel, item.getMobile());
        // The province, city, county and street parts are joined in that order with no separator.
        holder.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getCountyName() + item.getAddress());
        CheckBox checkBox = holder.getView(R.id.cb_check);
        // The old listener is removed before the checked state is set, so restoring the state of a
        // recycled row does not report a toggle for it.
        checkBox.setOnCheckedChangeListener(null);
        // Only an isDefault value of 1 checks the box; any other value leaves it unchecked.
        if (item.getIsDefault() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // The callback is posted to run later on the view's message queue, so the holder's
            // position is read at that time rather than at bind time.
            checkBox.post(() -> {
                if (mOnDlnaItemClickListener != null) {
                    mOnDlnaItemClickListener.onItemClick(holder.getPosition());
                }

            });
        }));

    }


}
