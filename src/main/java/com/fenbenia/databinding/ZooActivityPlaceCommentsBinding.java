/*
 * Base binding for the place-comments layout. It exposes the toolbar, input and message rows,
 * refresh container and comment list as final fields, and its static inflate and bind methods all
 * resolve to that one layout id. The overloads without a component argument forward to the ones
 * that take DataBindingUtil's default component. A subclass fills every field by passing views to
 * the protected constructor in parameter order.
 */
package com.fenbenia.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooActivityPlaceCommentsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutInput;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llMessage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommentList;
    @NonNull
    public final com.fenbenia.views.SimpleToolbar simpleToolbar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates zoo_activity_place_comments into root, attaching it only when
        // attachToRoot is true, and returns the binding made for it, which is cast to this type.
        return (ZooActivityPlaceCommentsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_place_comments, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached and its XML
        // layout parameters are not applied until it is added to a parent.
        return (ZooActivityPlaceCommentsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_place_comments, null, false, bindingComponent);
    }

    /**
     * Bind a view to a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityPlaceCommentsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityPlaceCommentsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from the comments layout instead of inflating a new one.
        return (ZooActivityPlaceCommentsBinding)bind(bindingComponent, view, R.layout.zoo_activity_place_comments);
    }

    /**
     * Parameters come in field-name order. The three LinearLayouts share a type, so passing them
     * in a swapped order still compiles and puts the wrong view in a field.
     */
    protected ZooActivityPlaceCommentsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout layoutInput
        , @NonNull android.widget.LinearLayout llComment
        , @NonNull android.widget.LinearLayout llMessage
        , @NonNull androidx.recyclerview.widget.RecyclerView rvCommentList
        , @NonNull com.fenbenia.views.SimpleToolbar simpleToolbar
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        // _localFieldCount is the number of observables the subclass tracks; the shown subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInput = layoutInput;
        this.llComment = llComment;
        this.llMessage = llMessage;
        this.rvCommentList = rvCommentList;
        this.simpleToolbar = simpleToolbar;
        this.smartRefresh = smartRefresh;
    }
}
