/*
 * Base binding for the share layout, exposing a title bar, an image view, a save-and-share button
 * and a LinearLayout as final fields. Every static inflate and bind method resolves to the
 * zoo_activity_share layout id, and the overloads without a component argument forward
 * DataBindingUtil's default one. A subclass passes the four views to the protected constructor in
 * field-name order.
 */
package com.fenbenia.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;

public abstract class ZooActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSaveAndShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShareImage;
    @NonNull
    public final android.widget.LinearLayout llParent;
    @NonNull
    public final com.fenbenia.basic.views.TitleBar tbTitle;

    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the share layout into root, attaching it only when attachToRoot is true, and
        // casts the binding created for it to this type.
        return (ZooActivityShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_share, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates and binds a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the returned view is detached and its XML layout parameters are
        // not applied until it is added to one.
        return (ZooActivityShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.zoo_activity_share, null, false, bindingComponent);
    }

    /**
     * Bind a view to a new ViewDataBinding subclass.
     */
    @NonNull
    public static ZooActivityShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ZooActivityShareBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view from the share layout; nothing new is inflated.
        return (ZooActivityShareBinding)bind(bindingComponent, view, R.layout.zoo_activity_share);
    }

    /**
     * Each of the four parameters has a distinct type, so a mix-up in argument order would not
     * compile.
     */
    protected ZooActivityShareBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatButton btnSaveAndShare
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivShareImage
        , @NonNull android.widget.LinearLayout llParent
        , @NonNull com.fenbenia.basic.views.TitleBar tbTitle
    ) {
        // _localFieldCount is how many observables a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveAndShare = btnSaveAndShare;
        this.ivShareImage = ivShareImage;
        this.llParent = llParent;
        this.tbTitle = tbTitle;
    }
}
