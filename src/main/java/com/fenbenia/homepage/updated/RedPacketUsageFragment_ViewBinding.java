/*
 * Assigns RedPacketUsageFragment's view fields from a given view tree and clears them on unbind;
 * it wires no click handlers. The constructor needs the source view passed in, as no form derives
 * it from the target. The fields are a search view, three selector rows for place, motion and type
 * each with a title and an icon, a drop-down list with its mask, a search results list, and a
 * refreshable list with an empty view.
 */
package com.fenbenia.homepage.updated;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TalteVo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbenia.homepage.updated.view.HomepageSearchView;

public final class RedPacketUsageFragment_ViewBinding implements Unbinder {

    private RedPacketUsageFragment target;

    @UiThread
    public RedPacketUsageFragment_ViewBinding(RedPacketUsageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the fragment's
        // layout must provide all eighteen ids.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", HomepageSearchView.class);

        target.selectPlaceLayout = Utils.findRequiredViewAsType(source, R.id.select_place, "field 'selectPlaceLayout'", LinearLayout.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);

        target.selectMotionLayout = Utils.findRequiredViewAsType(source, R.id.select_motion, "field 'selectMotionLayout'", LinearLayout.class);
        target.tvMotion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tvMotion'", TextView.class);
        target.ivMotion = Utils.findRequiredViewAsType(source, R.id.iv_motion, "field 'ivMotion'", ImageView.class);

        target.selectTypeLayout = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectTypeLayout'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);

        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.layout_select_list, "field 'selectLayout'", LinearLayout.class);
        target.selectMaskLayout = Utils.findRequiredViewAsType(source, R.id.select_list_mask, "field 'selectMaskLayout'", FrameLayout.class);
        target.selectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'selectList'", RecyclerView.class);

        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_list, "field 'searchLayout'", FrameLayout.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'searchList'", RecyclerView.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.showList = Utils.findRequiredViewAsType(source, R.id.rv_show_list, "field 'showList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // No base unbind is called, so only these eighteen fields are cleared; a second call
        // throws because target is already null.
        RedPacketUsageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the fragment drop its view references once the binding is
        // released.
        target.searchView = null;
        target.selectPlaceLayout = null;
        target.tvPlace = null;
        target.ivPlace = null;

        target.selectMotionLayout = null;
        target.tvMotion = null;
        target.ivMotion = null;

        target.selectTypeLayout = null;
        target.tvType = null;
        target.ivType = null;

        target.selectLayout = null;
        target.selectMaskLayout = null;
        target.selectList = null;

        target.searchLayout = null;
        target.searchList = null;

        target.smartRefreshLayout = null;
        target.showList = null;
        target.emptyView = null;
    }

}
