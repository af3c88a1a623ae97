/*
 * Binds one ActivitiesItem to a list-row layout: it locates the row's views once through
 * mapBindings, then writes the title, position text, enrollment time and count, price and several
 * visibilities into them. A caller hands over the item through setItem or setVariable(2, ...),
 * which raises dirty bit 0x1 and asks for a rebind; invalidateAll raises bit 0x2 instead.
 * executeBindings later takes and clears mDirtyFlags under the object lock. When either bit is
 * set, it reads the item once and writes every bound view in one step. mDirtyFlags, guarded by
 * synchronized(this), is the only state these calls share.
 */
package com.fenbenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;

public class ZooRecyclerItemHomepagePopularityBindingImpl extends ZooRecyclerItemHomepagePopularityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no expression to its fixed slot in the bindings array.
     * Slots 0 to 7 hold the root and the views that receive values, so these ids start at 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover, 8);
        sViewsWithIds.put(R.id.rl_image, 9);
        sViewsWithIds.put(R.id.iv_image, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
        sViewsWithIds.put(R.id.ll_activity_info, 12);
        sViewsWithIds.put(R.id.tv_price_marker, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public ZooRecyclerItemHomepagePopularityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed to mapBindings must exceed every slot index used, the highest being 13, so
        // the array has slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ZooRecyclerItemHomepagePopularityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the located views up in the parent constructor's parameter order; each cast must
        // match the view type found at that slot. The 0 is the number of observable fields this
        // binding listens to, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.fenbenia.views.MediumTextView) bindings[5]
            , (com.fenbenia.views.MediumTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.fenbenia.views.MediumTextView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to place the bound views, once they are
        // held in fields.
        this.llPrice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvEnrollNumber.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Queues the first full bind, so the views are filled even before setItem is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Assigning rather than OR-ing drops other
                // pending bits, since a full refresh covers them, and it also replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit raised by setItem or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the item variable. Any other id returns false so the caller knows this layout
        // has no such variable. A value that is not an ActivitiesItem throws ClassCastException on
        // the cast.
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
        // The field is written before the dirty bit is raised, so the bind that the bit triggers
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 2, the item, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setItem arriving during this
        // pass raises its bit afresh for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: isenroll 0, enrollnumber 0 and null strings.
        int isenroll = 0;
        com.fenbenia.homepage.ActivitiesItem item = mItem;
        java.lang.String itemActPostion = null;
        java.lang.String tvTimeAndroidStringTextEnrollTimeItemEnrollTime = null;
        android.content.res.Resources tvTimeResources = null;
        int itemEnrollnumber = 0;
        java.lang.String itemActName = null;
        java.lang.String itemActivitiesPrice = null;
        boolean isenroll1 = false;
        int itemIsCanEnrollViewGONEViewVISIBLE = 0;
        int itemIsCanEnrollViewGONEViewVISIBLE1 = 0;
        boolean stringItemActivitiesPriceTrim = false;
        java.lang.String tvEnrollNumberAndroidStringTextJoinPeopleCountInteger = null;
        android.content.res.Resources tvEnrollNumberResources = null;
        int itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers the item bit 0x1 and the full-refresh bit 0x2; either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item these reads are skipped and the defaults stay, so a missing
                // item is treated like isenroll 0.
                if (item != null) {
                    // read item.isenroll
                    isenroll = item.getIsenroll();
                    // read item.enrollTime
                    tvTimeAndroidStringTextEnrollTimeItemEnrollTime = item.getEnrollTime();
                    // read item.act_name
                    itemActName = item.getAct_name();
                    // read item.act_postion
                    itemActPostion = item.getAct_postion();
                    // read item.activities_price
                    itemActivitiesPrice = item.getActivities_price();
                    // read item.enrollnumber
                    itemEnrollnumber = item.getEnrollnumber();
                }


                // read item.isenroll == 0
                isenroll1 = (isenroll) == (0);
            // Bits 0x10 to 0x80 are set only in the local copy, to record which side of the
            // isenroll test was taken. The view writes below test 0x3 alone.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isenroll 0 makes mboundView7 VISIBLE and tvEnrollNumber GONE; isenroll
                // 1, or any other non-zero value, swaps them. Exactly one of the two views shows.
                if(isenroll1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read @{item.isenroll == 0 ? View.VISIBLE : View.GONE}
                itemIsCanEnrollViewGONEViewVISIBLE = ((isenroll1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @{item.isenroll == 0 ? View.GONE : View.VISIBLE}
                itemIsCanEnrollViewGONEViewVISIBLE1 = ((isenroll1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read StringExt.length(item.activities_price) > 0
                stringItemActivitiesPriceTrim = com.fenbenia.basic.utils.ext.StringExtKt.length(itemActivitiesPrice) > 0;

                // read tvTime.getResources()
                tvTimeResources = tvTime.getResources();
                // read tvTime.getResources().getString(R.string.text_enroll_time, item.enrollTime)
                tvTimeAndroidStringTextEnrollTimeItemEnrollTime = tvTimeResources.getString(R.string.text_enroll_time, tvTimeAndroidStringTextEnrollTimeItemEnrollTime);

                // read tvEnrollNumber.getResources()
                tvEnrollNumberResources = tvEnrollNumber.getResources();
                // read tvEnrollNumber.getResources().getString(R.string.text_join_people_count, item.enrollnumber)
                tvEnrollNumberAndroidStringTextJoinPeopleCountInteger = tvEnrollNumberResources.getString(R.string.text_join_people_count, itemEnrollnumber);

            // Bits 0x4 and 0x8 record, in the same way, whether the price had a positive length.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a price whose StringExtKt.length is 3 shows llPrice; a length of 0 sets
                // it to GONE.
                if(stringItemActivitiesPriceTrim) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @{StringExt.length(item.activities_price) > 0 ? View.VISIBLE : View.GONE}
                itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE = ((stringItemActivitiesPriceTrim) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is written together whenever either bit was set. tvTime and tvEnrollNumber
        // receive resource strings formatted with enrollTime and enrollnumber, each resolved
        // through that view's own Resources.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llPrice.setVisibility(itemActivitiesPriceJavaLangObjectNullInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemActPostion);
            this.mboundView7.setVisibility(itemIsCanEnrollViewGONEViewVISIBLE);
            // The count text is set even when the view is GONE, because text and visibility are
            // applied independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnrollNumber, tvEnrollNumberAndroidStringTextJoinPeopleCountInteger);
            this.tvEnrollNumber.setVisibility(itemIsCanEnrollViewGONEViewVISIBLE1);
            // tvPrice gets the raw price string, while its container llPrice, set above, is hidden
            // when that string has no length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemActivitiesPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringTextEnrollTimeItemEnrollTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemActName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
