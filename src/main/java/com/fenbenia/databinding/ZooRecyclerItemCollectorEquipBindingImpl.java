/*
 * Concrete binding for the collector equipment item. It maps six views from the inflated layout,
 * tracks pending changes in a bit mask, and on rebind copies the item's name, follow count and
 * price into three text views. setItem sets bit 0x1 and invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings then reads and clears the mask under the lock and runs its
 * single update block whenever either bit is set.
 */
package com.fenbenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.TalteVo.R;
import com.fenbenia.collector.CollectorItemEntity;

@SuppressWarnings("unchecked")
public class ZooRecyclerItemCollectorEquipBindingImpl extends ZooRecyclerItemCollectorEquipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_price_text, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Has no public field in the base class and receives the formatted follow-count string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ZooRecyclerItemCollectorEquipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 through 5, the highest slot used in the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZooRecyclerItemCollectorEquipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view that took a slot is cleared of its tag once it has been mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starting from a full invalidate makes the first rebind fill every text view even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it, so a pending item bit is
                // dropped; 0x2 alone still passes the 0x3 test and triggers the whole update.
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
        // 2 is the same id this class passes to notifyPropertyChanged for item. Any other id is
        // ignored and reported as not set.
        if (2 == variableId) {
            setItem((com.fenbenia.collector.CollectorItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CollectorItemEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the mask,
            // so a change made during a rebind survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and zeroing it before any work means a setItem that races with this
        // pass leaves a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemFollow_count = 0;
        java.lang.String itemPrice = null;
        com.fenbenia.collector.CollectorItemEntity item = mItem;
        java.lang.String itemName = null;
        java.lang.String tvPriceTextAndroidStringTextCollectorPriceItemPrice = null;
        java.lang.String mboundView2AndroidStringTextCollectorFollowInt0T = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults remain, a count of 0 and null name and price, and
                // they are still formatted and written below.
                if (item != null) {
                    // read item.follow_count
                    itemFollow_count = item.getFollow_count();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }
                // read @string/text_collector_follow
                mboundView2AndroidStringTextCollectorFollowInt0T = mboundView2.getResources().getString(R.string.text_collector_follow, itemFollow_count);
                // read @string/text_collector_price
                tvPriceTextAndroidStringTextCollectorPriceItemPrice = tv.getResources().getString(R.string.text_collector_price, itemPrice);
        }
        // The price string is built from tv's resources and written into tv, not into tvPriceText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringTextCollectorFollowInt0T);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, tvPriceTextAndroidStringTextCollectorPriceItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
