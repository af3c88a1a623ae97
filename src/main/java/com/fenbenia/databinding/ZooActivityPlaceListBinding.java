/*
 * Base binding for the place-list layout, holding twenty-one views as final fields: location,
 * search and filter controls, a refresh container with two lists, and empty, loading and retry
 * views. The static inflate and bind methods all resolve to the one layout id, and the overloads
 * without a component argument forward with DataBindingUtil's default component. A subclass fills
 * every field by passing views to the protected constructor in parameter order, so that order and
 * the subclass's slot casts must stay in step.
 */
package com.fenbenia.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooActivityPlaceListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomSpace;
    @NonNull
    public final android.widget.Button btnRetry;
    /**
     * Holds the root layout; the subclass fills it from slot 0 of the mapped array rather than
     * from a mapped id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAll;
    @NonNull
    public final android.widget.FrameLayout emptyLayout;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivAll;
    @NonNull
    public final android.widget.ImageView ivAskAi;
    /**
     * A FrameLayout, while the other iv fields are ImageViews.
     */
    @NonNull
    public final android.widget.FrameLayout ivAskAiBox;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.FrameLayout layoutFilter;
    @NonNull
    public final android.widget.FrameLayout layoutLocation;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    @NonNull
    public final android.view.View recommendSplit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlaceList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSportType;
    @NonNull
    public final android.widget.LinearLayout searchHint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.view.View split;
    /**
     * Declared as an ImageView, so only image setters apply.
     */
    @NonNull
    public final android.widget.ImageView tvFilter;
    @NonNull
    public final android.widget.TextView tvLocation;

    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates zoo_activity_place_list into root, attaching it only when
        // attachToRoot is true, and returns the binding made for it, which is cast to this type.
        return (ZooActivityPlaceListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_place_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view whose XML layout parameters
        // are not applied until it gets a parent.
        return (ZooActivityPlaceListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_place_list, null, false, bindingComponent);
    }

    /**
     * Bind a view to a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from the place-list layout instead of inflating a new one.
        return (ZooActivityPlaceListBinding)bind(bindingComponent, view, R.layout.zoo_activity_place_list);
    }

    /**
     * Twenty-one view parameters in field-name order. Several share a type (four ImageViews, five
     * FrameLayouts, three plain Views, two RecyclerViews), so a swapped argument still compiles
     * and puts the wrong view in a field.
     */
    protected ZooActivityPlaceListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.view.View bottomSpace
        , @NonNull android.widget.Button btnRetry
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout clAll
        , @NonNull android.widget.FrameLayout emptyLayout
        , @NonNull android.widget.EditText etSearch
        , @NonNull android.widget.ImageView ivAll
        , @NonNull android.widget.ImageView ivAskAi
        , @NonNull android.widget.FrameLayout ivAskAiBox
        , @NonNull android.widget.ImageView ivLocation
        , @NonNull android.widget.FrameLayout layoutFilter
        , @NonNull android.widget.FrameLayout layoutLocation
        , @NonNull android.widget.FrameLayout loadingLayout
        , @NonNull android.view.View recommendSplit
        , @NonNull androidx.recyclerview.widget.RecyclerView rvPlaceList
        , @NonNull androidx.recyclerview.widget.RecyclerView rvSportType
        , @NonNull android.widget.LinearLayout searchHint
        , @NonNull androidx.appcompat.widget.AppCompatImageView searchIcon
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
        , @NonNull android.view.View split
        , @NonNull android.widget.ImageView tvFilter
        , @NonNull android.widget.TextView tvLocation
    ) {
        // The shown subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.btnRetry = btnRetry;
        this.clAll = clAll;
        this.emptyLayout = emptyLayout;
        this.etSearch = etSearch;
        this.ivAll = ivAll;
        this.ivAskAi = ivAskAi;
        this.ivAskAiBox = ivAskAiBox;
        this.ivLocation = ivLocation;
        this.layoutFilter = layoutFilter;
        this.layoutLocation = layoutLocation;
        this.loadingLayout = loadingLayout;
        this.recommendSplit = recommendSplit;
        this.rvPlaceList = rvPlaceList;
        this.rvSportType = rvSportType;
        this.searchHint = searchHint;
        this.searchIcon = searchIcon;
        this.smartRefresh = smartRefresh;
        this.split = split;
        this.tvFilter = tvFilter;
        this.tvLocation = tvLocation;
    }
}
