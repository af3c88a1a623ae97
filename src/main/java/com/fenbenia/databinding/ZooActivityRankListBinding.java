/*
 * Base binding for the rank-list layout, exposing a title bar, a MagicIndicator, a ViewPager and a
 * LinearLayout as final fields. The static inflate and bind methods all target the one rank-list
 * layout id, and the shorter overloads forward DataBindingUtil's default component. A subclass
 * supplies the four views through the protected constructor in field-name order.
 */
package com.fenbenia.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooActivityRankListBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    /**
     * The root layout; the subclass fills it from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout llParent;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.fenbenia.basic.views.TitleBar tbTitle;

    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates zoo_activity_rank_list into root, attaching it only if
        // attachToRoot is true, and the returned binding is cast to this type.
        return (ZooActivityRankListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_rank_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityRankListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the view comes back detached and its XML layout parameters are not
        // applied until it is added to a parent.
        return (ZooActivityRankListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_rank_list, null, false, bindingComponent);
    }

    /**
     * Bind a view to a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityRankListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityRankListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from the rank-list layout rather than inflating a new one.
        return (ZooActivityRankListBinding)bind(bindingComponent, view, R.layout.zoo_activity_rank_list);
    }

    /**
     * Each view type appears only once here, so a misordered call fails to compile instead of
     * swapping views.
     */
    protected ZooActivityRankListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull net.lucode.hackware.magicindicator.MagicIndicator indicator
        , @NonNull android.widget.LinearLayout llParent
        , @NonNull androidx.viewpager.widget.ViewPager pager
        , @NonNull com.fenbenia.basic.views.TitleBar tbTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.llParent = llParent;
        this.pager = pager;
        this.tbTitle = tbTitle;
    }
}
