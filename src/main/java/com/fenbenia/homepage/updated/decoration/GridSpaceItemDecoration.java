/*
 * Adds equal spacing around the cells of a RecyclerView that uses a GridLayoutManager, and adds
 * none for any other layout manager. Each cell's column is its adapter position modulo the span
 * count. The left and right offsets are split so that every column loses the same total width.
 * mIsEdge decides whether outer edges and rows also get spacing.
 */
package com.fenbenia.homepage.updated.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private boolean mIsEdge; // 是否需要左右和底部间距
    private int mSpacing; // 间距，单位 px
    private int mTopSpacing; // 上下间距，单位 px，不大于 0 时使用 mSpacing

    /**
     * This constructor leaves mTopSpacing at 0, so vertical offsets fall back to mSpacing.
     */
    public GridSpaceItemDecoration(int spacing, boolean isEdge) {
        this.mSpacing = spacing;
        this.mIsEdge = isEdge;
    }

    public GridSpaceItemDecoration(int spacing, int topSpacing, boolean isEdge) {
        this.mSpacing = spacing;
        this.mTopSpacing = topSpacing;
        this.mIsEdge = isEdge;
    }

    /**
     * 设置间距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        // 如果 RecyclerView 的 布局管理器 为 GridLayoutManager 时
        if (manager instanceof GridLayoutManager) {
            // 获取 GridLayoutManager 布局管理器
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            // 列数
            int spanCount = layoutManager.getSpanCount();
            // 获取 Item 索引值
            int position = parent.getChildAdapterPosition(view);
            // Item 所在的列
            int column = position % spanCount;

            // Example with 3 spans and mSpacing 30 in edge mode: columns 0, 1 and 2 get left/right
            // offsets of 30/10, 20/20 and 10/30. Neighbouring columns therefore meet with 30 px
            // between them, and every column gives up 40 px in total.
            int left, right;

            // 如果需要左右和底部间距时
            if (mIsEdge) {
                // 计算左间距
                left = mSpacing * (spanCount - column) / spanCount;
                // 计算右间距
                right = (spanCount + 1) * mSpacing / spanCount - left;

                // 设置左间距
                outRect.left = left;
                // 设置右间距
                outRect.right = right;

                // 判断是否为首(顶部)行
                if (position < spanCount) {
                    // 首行需要顶部间距
                    if (mTopSpacing <= 0) {
                        // Only the first row gets top spacing here, so the outer top edge is
                        // spaced once.
                        outRect.top = mSpacing;
                    } else {
                        outRect.top = mTopSpacing;
                    }
                }

                // 每行都需要底部间距
                if (mTopSpacing <= 0) {
                    // The bottom offset on every row gives both the gap between rows and the
                    // spacing under the last row.
                    outRect.bottom = mSpacing;
                } else {
                    outRect.bottom = mTopSpacing;
                }

            } else {
                // 计算左间距
                left = mSpacing * column / spanCount;
                // 计算右间距
                right = (spanCount - 1) * mSpacing / spanCount - left;

                // Example with 3 spans and mSpacing 30 without edges: the offsets are 0/20, 10/10
                // and 20/0. The outer edges stay flush, inner gaps are 30, and each column gives
                // up 20 px.
                outRect.left = left;
                outRect.right = right;

                // 判断是否不是首(顶部)行
                if (position >= spanCount) {
                    // 非首行需要顶部间距
                    if (mTopSpacing <= 0) {
                        // Rows from the second onward are spaced from above, so there is no
                        // spacing above the first row or below the last.
                        outRect.top = mSpacing;
                    } else {
                        outRect.top = mTopSpacing;
                    }
                }

            }
        }
    }

}
