/*
 * Concrete coupon item binding. It maps nine views and keeps a dirty mask in which bit 0x1 means
 * the item changed, 0x2 means the coupon type changed and 0x4 means a full invalidate.
 * executeBindings splits into two independent halves: mask 0x5 (item or full) recomputes and
 * writes the title, activity name and formatted expiry date, and mask 0x6 (type or full)
 * recomputes visibility. Setting only the item therefore never touches visibility, setting only
 * the coupon type never rewrites text, and invalidateAll refreshes both.
 */
package com.fenbenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.basic.utils.ext.IntExtKt;
import com.fenbenia.coupon.CouponItemEntity;

@SuppressWarnings("unchecked")
public class ZooRecyclerItemCouponBindingImpl extends ZooRecyclerItemCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 hold ivImg and lineView. Slots 0 to 6 hold the root, tvTitle, tvName,
        // tvDate, an unnamed image view, btnUse and an unnamed text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.line_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Made visible only when the coupon type is 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * Made visible only when the coupon type is 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ZooRecyclerItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZooRecyclerItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.fenbenia.views.MediumTextView) bindings[1]
            );
        // Every view that took a slot is cleared of its tag after mapping.
        this.btnUse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass in which both the text half and the visibility half run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 and 0x6 tests, so one full pass refreshes
                // texts and visibility.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the item and id 1 is the coupon type, the same ids passed to
        // notifyPropertyChanged below. Any other id returns false.
        if (2 == variableId) {
            setItem((com.fenbenia.coupon.CouponItemEntity) variable);
        }
        else if (1 == variableId) {
            setCouponType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CouponItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects only the text half of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCouponType(@Nullable Integer CouponType) {
        this.mCouponType = CouponType;
        synchronized(this) {
            // Bit 0x2 selects only the visibility half of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock before any work, so setters called during
        // this pass schedule a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenbenia.coupon.CouponItemEntity item = mItem;
        java.lang.String ItemActivity_name = null;
        java.lang.String ItemName = null;
        java.lang.String BasicMill2Ymditem_expire_time = null;
        // Stays 0 when the coupon type is null, and 0 matches no visible case.
        int safeUnboxCouponType = 0;
        boolean couponTypeEquals3 = false;
        int ItemExpire_time = 0;
        int mboundView4CouponTypeEquals3ViewVISIBLEViewGONE = 0;
        java.lang.Integer couponType1 = mCouponType;
        boolean couponTypeEquals2 = false;
        boolean couponTypeEquals1 = false;
        java.lang.String tvDateAndroidStringTextCouponExpireDayCountBasicMill2YmditemExpire_time = null;
        int btnUseCouponTypeEquals1ViewVISIBLEViewGONE = 0;
        int mboundView6CouponTypeEquals2ViewVISIBLEViewGONE = 0;

        // Runs for an item change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the name and activity name stay null and an expire_time of 0
                // is still converted and formatted.
                if (item != null) {
                    // read item.name
                    ItemName = item.getName();
                    // read item.activity_name
                    ItemActivity_name = item.getActivity_name();
                    // read item.expire_time
                    ItemExpire_time = item.getExpire_time();
                }


                // read IntExtKt.mill2Ymd(item.expire_time)
                BasicMill2Ymditem_expire_time = IntExtKt.mill2Ymd(ItemExpire_time);


                // read @string/text_coupon_expire_day_count
                tvDateAndroidStringTextCouponExpireDayCountBasicMill2YmditemExpire_time = tvDate.getResources().getString(R.string.text_coupon_expire_day_count, BasicMill2Ymditem_expire_time);
        }

        // Runs for a coupon type change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(couponType)
                safeUnboxCouponType = ViewDataBinding.safeUnbox(couponType1);


                // read ViewDataBinding.safeUnbox(couponType)==2
                couponTypeEquals2 = (safeUnboxCouponType)==(2);
                // read ViewDataBinding.safeUnbox(couponType)==1
                couponTypeEquals1 = (safeUnboxCouponType)==(1);
                // read ViewDataBinding.safeUnbox(couponType)==3
                couponTypeEquals3 = (safeUnboxCouponType)==(3);
            if((dirtyFlags & 0x6L) != 0) {
                if(couponTypeEquals2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(couponTypeEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(couponTypeEquals3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Example: with type 1, btnUse and tvDate are VISIBLE and mboundView4 and
                // mboundView6 are GONE. With type 3, only mboundView4 is VISIBLE.
                mboundView6CouponTypeEquals2ViewVISIBLEViewGONE = ((couponTypeEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btnUseCouponTypeEquals1ViewVISIBLEViewGONE = ((couponTypeEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView4CouponTypeEquals3ViewVISIBLEViewGONE = ((couponTypeEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnUse.setVisibility(btnUseCouponTypeEquals1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mboundView4CouponTypeEquals3ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(mboundView6CouponTypeEquals2ViewVISIBLEViewGONE);
            // tvDate reuses the button's visibility, so the expiry date shows only for type 1.
            this.tvDate.setVisibility(btnUseCouponTypeEquals1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvName receives activity_name while tvTitle receives name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidStringTextCouponExpireDayCountBasicMill2YmditemExpire_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemActivity_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): couponType
        flag 2 (0x4L): null
        flag 3 (0x8L): couponType != 1
        flag 4 (0x10L): couponType == 1
        flag 5 (0x20L): couponType != 2
        flag 6 (0x40L): couponType == 2
        flag 7 (0x80L): couponType != 3
        flag 8 (0x100L): couponType == 3
    flag mapping end*/
}
