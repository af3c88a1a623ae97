/*
 * Locates the place row's fifteen views in one pass and binds four of them to the row's
 * ZooPlaceEntity: the name directly, and the star, grade count and distance through string
 * resources formatted with those values. setItem sets flag 0x1 and schedules a pass, and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, then
 * rebuilds all four texts when either bit is set.
 */
package com.fenbenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.TalteVo.R;

/**
 * Binds one ZooPlaceEntity to the place list row: name, star score, comment count and distance.
 * The other views are filled by the list screens themselves.
 */
public class ZooRecyclerItemPlaceBindingImpl extends ZooRecyclerItemPlaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 14 are views with ids but no expressions. Slots 0 to 4 are the root and the
        // bound views.
        sViewsWithIds.put(R.id.iv_place_cover, 5);
        // The rating bar in slot 7 is only located; executeBindings does not set it, and the star
        // value goes to a text view instead.
        sViewsWithIds.put(R.id.layout_rating, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.tv_place_city, 8);
        sViewsWithIds.put(R.id.ll_weather, 9);
        sViewsWithIds.put(R.id.tv_weather_temperature, 10);
        sViewsWithIds.put(R.id.tv_weather_meteorologic, 11);
        sViewsWithIds.put(R.id.rv_tags, 12);
        sViewsWithIds.put(R.id.rv_tickets, 13);
        sViewsWithIds.put(R.id.rv_activities, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ZooRecyclerItemPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root, four bound texts in slots 1 to 4, and ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ZooRecyclerItemPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so slots 3, 4,
        // 1 and 2 appear together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[7]
            , (com.fenbenia.views.NoTouchRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.fenbenia.views.NoTouchRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags that mapBindings read to find the four bound text views.
        this.tvPlaceCommentCount.setTag(null);
        this.tvPlaceDistance.setTag(null);
        this.tvPlaceName.setTag(null);
        this.tvPlaceStarScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind apart from item's 0x1; executeBindings acts on either
                // bit through the 0x3 mask.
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
        // Only id 2, item, is accepted; any other id returns false and the value is ignored.
        if (2 == variableId) {
            // A value that is not a ZooPlaceEntity throws ClassCastException.
            setItem((com.fenbenia.place.ZooPlaceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenbenia.place.ZooPlaceEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules the pass rather than binding now, so quick setItem calls on a recycled row
        // bind once, with the last item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock; a setItem during the pass sets a new bit
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one item even if setItem runs meanwhile.
        com.fenbenia.place.ZooPlaceEntity item = mItem;
        java.lang.String itemName = null;
        float itemStar = 0f;
        int itemGradeCount = 0;
        double itemDistance = 0.0;
        java.lang.String tvPlaceStarScoreAndroidStringZooPlaceStarItemStar = null;
        java.lang.String tvPlaceCommentCountAndroidStringZooPlaceCommentCountItemGradeCount = null;
        java.lang.String tvPlaceDistanceAndroidStringZooPlaceDistanceItemDistance = null;

        // The three strings are formatted outside the null check, so every pass with a set bit
        // formats them, even for a null item.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the texts show the zero values.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.star
                    itemStar = item.getStar();
                    // read item.gradeCount
                    itemGradeCount = item.getGradeCount();
                    // read item.distance
                    itemDistance = item.getDistance();
                }
                // read @string/zoo_place_star(item.star)
                tvPlaceStarScoreAndroidStringZooPlaceStarItemStar = tvPlaceStarScore.getResources().getString(R.string.zoo_place_star, itemStar);
                // read @string/zoo_place_comment_count(item.gradeCount)
                tvPlaceCommentCountAndroidStringZooPlaceCommentCountItemGradeCount = tvPlaceCommentCount.getResources().getString(R.string.zoo_place_comment_count, itemGradeCount);
                // read @string/zoo_place_distance(item.distance)
                tvPlaceDistanceAndroidStringZooPlaceDistanceItemDistance = tvPlaceDistance.getResources().getString(R.string.zoo_place_distance, itemDistance);
        }
        // Example: star 4.5, gradeCount 12 and distance 3.2 are passed as 4.5f, 12 and 3.2 to
        // zoo_place_star, zoo_place_comment_count and zoo_place_distance, and the formatted
        // results go to the star, comment and distance views. Each string is read through its own
        // view's Resources.
        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves a view untouched when its text is unchanged, so rebinding a recycled
            // row with the same item does not relayout it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceCommentCount, tvPlaceCommentCountAndroidStringZooPlaceCommentCountItemGradeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceDistance, tvPlaceDistanceAndroidStringZooPlaceDistanceItemDistance);
            // The name goes in unformatted; a null name empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaceStarScore, tvPlaceStarScoreAndroidStringZooPlaceStarItemStar);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
