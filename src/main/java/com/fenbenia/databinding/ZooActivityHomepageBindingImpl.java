/*
 * Concrete binding for zoo_activity_homepage. It finds 31 views by id plus the root and passes
 * them to the parent's typed fields; the layout has no variables or binding expressions. The
 * constructor maps the view tree into a 32-slot array, then casts each slot to its field type. It
 * keeps the root in a private field, clears the root's tag and marks the binding dirty. The rebind
 * pass only resets the dirty flag, so no view is ever updated by it.
 */
package com.fenbenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;

public class ZooActivityHomepageBindingImpl extends ZooActivityHomepageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers the id-bearing views 1 to 31 for mapBindings; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.layout_location, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.layout_more_video, 7);
        sViewsWithIds.put(R.id.video_subtitle, 8);
        sViewsWithIds.put(R.id.layout_more_tickets, 9);
        sViewsWithIds.put(R.id.tickets_subtitle, 10);
        sViewsWithIds.put(R.id.layout_more_activities, 11);
        sViewsWithIds.put(R.id.activities_subtitle, 12);
        sViewsWithIds.put(R.id.layout_recommend, 13);
        sViewsWithIds.put(R.id.tv_recommend_title, 14);
        sViewsWithIds.put(R.id.rv_recommend, 15);
        sViewsWithIds.put(R.id.layout_tickets, 16);
        sViewsWithIds.put(R.id.tv_ticket_title, 17);
        sViewsWithIds.put(R.id.tv_more_tickets, 18);
        sViewsWithIds.put(R.id.rv_tickets, 19);
        sViewsWithIds.put(R.id.layout_hot, 20);
        sViewsWithIds.put(R.id.tv_hot_title, 21);
        sViewsWithIds.put(R.id.tv_more_activities, 22);
        sViewsWithIds.put(R.id.rv_hot, 23);
        sViewsWithIds.put(R.id.tab_pager_layout, 24);
        sViewsWithIds.put(R.id.tv_all_title, 25);
        sViewsWithIds.put(R.id.homepage_tab, 26);
        sViewsWithIds.put(R.id.tv_more, 27);
        sViewsWithIds.put(R.id.homepage_viewpager, 28);
        sViewsWithIds.put(R.id.bottom_space, 29);
        sViewsWithIds.put(R.id.invite_image, 30);
        sViewsWithIds.put(R.id.invite_text, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ZooActivityHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root in slot 0 plus the ids numbered 1 to 31 above, so a new id needs both
        // an entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ZooActivityHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static block. For example, activitiesSubtitle
        // comes from bindings[12] because R.id.activities_subtitle was put with 12, and
        // smartRefresh comes from bindings[1]. A wrong index either throws ClassCastException or
        // silently binds another view of the same type.
        super(bindingComponent, root, 0
            , (com.fenbenia.views.MediumTextView) bindings[12]
            , (com.youth.banner.Banner) bindings[3]
            , (android.view.View) bindings[29]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (com.fenbenia.views.MediumTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (com.fenbenia.databinding.customviews.StickyNestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (com.fenbenia.views.MediumTextView) bindings[10]
            , (com.fenbenia.views.MediumTextView) bindings[25]
            , (com.fenbenia.views.MediumTextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (com.fenbenia.views.MediumTextView) bindings[22]
            , (com.fenbenia.views.MediumTextView) bindings[18]
            , (com.fenbenia.views.MediumTextView) bindings[14]
            , (com.fenbenia.views.MediumTextView) bindings[17]
            , (com.fenbenia.views.MediumTextView) bindings[8]
            );
        // The root ConstraintLayout has no id entry, so it is kept only here, from slot 0, and the
        // parent class does not expose it.
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the data binding tag on the root once mapping has finished.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with a single dirty bit and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also read and
        // write under it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or invalidateAll until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any variableId and the call
        // still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
