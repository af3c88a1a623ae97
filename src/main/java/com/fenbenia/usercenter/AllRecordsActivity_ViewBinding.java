/*
 * Connects AllRecordsActivity to its layout in the ButterKnife style. The constructor stores the
 * refresh layout and the RecyclerView in the activity's fields. It also sends debounced clicks on
 * tv_close to close() and on date_layout_back to back(). unbind clears both fields and both
 * listeners, and a second call throws.
 */
package com.fenbenia.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllRecordsActivity_ViewBinding implements Unbinder {
    private AllRecordsActivity target;
    private View closeView;
    private View backView;

    public AllRecordsActivity_ViewBinding(AllRecordsActivity target) {
        // The decor view serves as the root for every lookup, so each id must be in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public AllRecordsActivity_ViewBinding(AllRecordsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'recyclerView'", RecyclerView.class);
        // Each clickable view is kept in a field so that unbind can remove its listener.
        View close = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
        closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        View back = Utils.findRequiredView(source, R.id.date_layout_back, "method 'back'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AllRecordsActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listeners stops them from holding the activity after unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
