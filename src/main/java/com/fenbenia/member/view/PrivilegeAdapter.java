/*
 * Lists membership privileges as icon-and-name rows and can report a tap on a row to a callback,
 * passing the privilege's type. Which behaviour applies is fixed at construction. The no-argument
 * form only displays rows, while the callback form marks the adapter as VIP and makes rows
 * clickable. setData replaces the list and redraws everything.
 */
package com.fenbenia.member.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.R;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.member.bean.EquityPrivilege;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.PrivilegeVH> {

    /**
     * Receives the type value of the tapped privilege.
     */
    public interface PrivilegeCallback {
        void onClickPrivilege(int type);
    }

    private PrivilegeCallback privilegeCallback;
    private boolean isVip;
    private List<EquityPrivilege> privileges;

    public PrivilegeAdapter() {
        this.isVip = false;
        this.privileges = new ArrayList<>();
    }

    public PrivilegeAdapter(@NonNull PrivilegeCallback callback) {
        this.privileges = new ArrayList<>();
        this.isVip = true;
        this.privilegeCallback = callback;
    }

    public void setData(@Nullable List<EquityPrivilege> list) {
        // A null list becomes Collections.emptyList(), which is immutable, so the adapter shows
        // nothing rather than failing in size() or get().
        this.privileges = null == list ? Collections.emptyList() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PrivilegeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrivilegeVH holder, int position) {
        final EquityPrivilege item = privileges.get(position);
        ImageExtKt.displayImage(holder.icon, item.getImage());
        holder.name.setText(item.getName());
        // Both the VIP flag and the callback are checked, so rows bound by a display-only adapter
        // never get a listener. In a clickable adapter every bind replaces the listener, so a
        // recycled row reports its new item's type.
        if (isVip && null != privilegeCallback) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privilegeCallback.onClickPrivilege(item.getType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    public class PrivilegeVH extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;

        public PrivilegeVH(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.name = itemView.findViewById(R.id.tv_name);
        }
    }
}
