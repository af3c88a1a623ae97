/*
 * Fills one recommend row from an ActivitiesItem: position text, enrollment time and count
 * strings, price text, and the visibility of the price container and the enroll count. setItem or
 * setVariable(2, ...) raises dirty bit 0x1, and invalidateAll raises 0x2. executeBindings takes
 * and clears those bits under the object lock; if either is set, it reads the item once and writes
 * every bound view. mDirtyFlags is the only state shared among these calls.
 */
package com.fenbenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;

public class ZooRecyclerItemHomepageRecommendBindingImpl extends ZooRecyclerItemHomepageRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 go to views that have ids but no expressions, such as the image and the name.
     * Slots 0 to 5 hold the root and the views that receive values, so mapBindings needs 11 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.tv_act_name, 8);
        sViewsWithIds.put(R.id.ll_activity_info, 9);
        sViewsWithIds.put(R.id.tv_price_marker, 10);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ZooRecyclerItemHomepageRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ZooRecyclerItemHomepageRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: ivImage, llActivityInfo, llPrice, tvActName,
        // tvActTime, tvEnrollNumber, tvLabel, tvPrice, tvPriceMarker. tvActName is located, but no
        // value is written to it here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenbenia.views.MediumTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.fenbenia.views.MediumTextView) bindings[4]
            , (com.fenbenia.views.MediumTextView) bindings[10]
            );
        this.llPrice.setTag(null);
        // The root is a ShadowLayout and is held here so that its binding tag can be cleared.
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvActTime.setTag(null);
        this.tvEnrollNumber.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Queues the first full bind, replacing the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh makes any other pending bit
                // redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the item; other ids return false. A value of another type throws
        // ClassCastException on the cast.
        if (2 == variableId) {
            setItem((com.fenbenia.homepage.ActivitiesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenbenia.homepage.ActivitiesItem Item) {
        this.mItem = Item;
        // Uses the same lock as executeBindings, which reads and clears this field.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setItem during this pass keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: isenroll 0, enrollnumber 0 and null strings.
        int itemIsenroll = 0;
        com.fenbenia.homepage.ActivitiesItem item = mItem;
        java.lang.String tvActTimeAndroidStringTextEnrollTimeItemEnrollTime = null;
        boolean itemIsenroll1 = false;
        java.lang.String tvEnrollNumberAndroidStringTextJoinPeopleCountInteger = null;
        int itemEnrollnumber = 0;
        int itemIsCanEnrollViewGONEViewVISIBLE = 0;
        android.content.res.Resources tvActTimeResources = null;
        java.lang.String itemActPostion = null;
        java.lang.String itemActivitiesPrice = null;
        java.lang.String itemEnrollTime = null;
        boolean stringItemActivitiesPriceTrim = false;
        android.content.res.Resources tvEnrollNumberResources = null;
        int itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE = 0;

        // Either the item bit 0x1 or the full-refresh bit 0x2 recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isenroll
                    itemIsenroll = item.getIsenroll();
                    // read item.enrollTime
                    itemEnrollTime = item.getEnrollTime();
                    // read item.act_postion
                    itemActPostion = item.getAct_postion();
                    // read item.activities_price
                    itemActivitiesPrice = item.getActivities_price();
                    // read item.enrollnumber
                    itemEnrollnumber = item.getEnrollnumber();
                }


                // read item.isenroll == 0
                itemIsenroll1 = (itemIsenroll) == (0);
            // 0x10 and 0x20 mark, in the local copy only, which branch of the isenroll test ran.
            // The writes below check only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isenroll 0 hides tvEnrollNumber, and isenroll 3 shows it; no other view
                // here depends on isenroll.
                if(itemIsenroll1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read @{item.isenroll == 0 ? View.GONE : View.VISIBLE}
                itemIsCanEnrollViewGONEViewVISIBLE = ((itemIsenroll1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read tvActTime.getResources()
                tvActTimeResources = tvActTime.getResources();
                // read tvActTime.getResources().getString(R.string.text_enroll_time, item.enrollTime)
                tvActTimeAndroidStringTextEnrollTimeItemEnrollTime = tvActTimeResources.getString(R.string.text_enroll_time, itemEnrollTime);


                // read StringExt.length(item.activities_price) > 0
                stringItemActivitiesPriceTrim = com.fenbenia.basic.utils.ext.StringExtKt.length(itemActivitiesPrice) > 0;
                // read tvEnrollNumber.getResources()
                tvEnrollNumberResources = tvEnrollNumber.getResources();
                // read tvEnrollNumber.getResources().getString(R.string.text_join_people_count, item.enrollnumber)
                tvEnrollNumberAndroidStringTextJoinPeopleCountInteger = tvEnrollNumberResources.getString(R.string.text_join_people_count, itemEnrollnumber);

            // 0x4 and 0x8 record the outcome of the price-length test in the same way.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringItemActivitiesPriceTrim) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringExt.length(item.activities_price) > 0 ? View.VISIBLE : View.GONE
                itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE = ((stringItemActivitiesPriceTrim) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // tvActTime gets R.string.text_enroll_time formatted with enrollTime, and tvEnrollNumber
        // gets R.string.text_join_people_count formatted with enrollnumber. Each string is
        // resolved through that view's own Resources.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llPrice.setVisibility(itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemActPostion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActTime, tvActTimeAndroidStringTextEnrollTimeItemEnrollTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnrollNumber, tvEnrollNumberAndroidStringTextJoinPeopleCountInteger);
            this.tvEnrollNumber.setVisibility(itemIsCanEnrollViewGONEViewVISIBLE);
            // tvPrice receives the raw price even when llPrice hides it, since text and container
            // visibility are set separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemActivitiesPrice);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
