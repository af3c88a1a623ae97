/*
 * Builds the place-list binding from an inflated root. Twenty ids are mapped to slots 1 to 20,
 * mapBindings fills a 21-entry array, and the constructor casts each slot into the parent's fields
 * before tagging the root and scheduling a first bind. The root is not kept in a private field; it
 * is the public clAll, read from slot 0. There are no variables, so the dirty flag is the only
 * state: invalidateAll sets it to 1 and executeBindings clears it.
 */
package com.fenbenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;

public class ZooActivityPlaceListBindingImpl extends ZooActivityPlaceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow insertion order, and slot 0 stays free for the root, so the last id,
        // bottom_space, lands at 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_location, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.search_hint, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.iv_ask_ai_box, 7);
        sViewsWithIds.put(R.id.iv_ask_ai, 8);
        sViewsWithIds.put(R.id.layout_filter, 9);
        sViewsWithIds.put(R.id.tv_filter, 10);
        sViewsWithIds.put(R.id.split, 11);
        sViewsWithIds.put(R.id.smart_refresh, 12);
        sViewsWithIds.put(R.id.rv_sport_type, 13);
        sViewsWithIds.put(R.id.iv_all, 14);
        sViewsWithIds.put(R.id.recommend_split, 15);
        sViewsWithIds.put(R.id.rv_place_list, 16);
        sViewsWithIds.put(R.id.empty_layout, 17);
        sViewsWithIds.put(R.id.btn_retry, 18);
        sViewsWithIds.put(R.id.loading_layout, 19);
        sViewsWithIds.put(R.id.bottom_space, 20);
    }

    public ZooActivityPlaceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: root slot 0 plus twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ZooActivityPlaceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, not slot order. For example, bottomSpace
        // comes first and reads bindings[20] because bottom_space was put at 20.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag through clAll, since that field holds the slot-0 root view.
        this.clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a bind pass runs, because the constructor leaves
            // the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
