/*
 * Draws a horizontal divider line between list items. getItemOffsets reserves dividerHeight pixels
 * under every item except the last one in the adapter. onDraw paints the line into that reserved
 * space. The colour and sizes are read from resources once, in the constructor.
 */
package com.fenbenia.homepage.updated.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HotDivider extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private int dividerHeight;//分割线宽度
    private int paddingHorizontal;//分割线左右的padding

    // 因为需要使用 context 对象加载大小和资源颜色，
    // 所以我们在构造时需要接收一个 context 上下文对象。

    public HotDivider(Context context, int dividerHeight, int dividerColor, int paddingHorizontal) {
        super();
        dividerPaint = new Paint();
        // dividerColor, dividerHeight and paddingHorizontal are resource IDs, not raw values; the
        // two sizes are converted to pixels here.
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        this.dividerHeight = context.getResources().getDimensionPixelSize(dividerHeight);
        this.paddingHorizontal = context.getResources().getDimensionPixelSize(paddingHorizontal);

    }

    /*
        getItemOffsets 方法是为列表项设置分割线宽度的。通过 outRect 参数，
        我们可以设置每一项的上下左右的偏移宽度。
        因此我们只需要将 outRect 的 底部偏移 设置为 dividerHeight(分割线宽度)，
        为了方便获取某一项在列表中的索引位置，我们通过 parent.getChildLayoutPosition(view); 的到当前列表项的索引位置 。
        只需要在不是最后一项时设置偏移。
        分割线就画在每一项留下的底部空隙里，在 onDraw() 方法中绘制。
     */

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Compares with the adapter's last index, so the final item gets no bottom gap.
        if (parent.getChildLayoutPosition(view) != (state.getItemCount() - 1)) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left = (parent.getPaddingLeft() + paddingHorizontal);//分割线距离左边起始位置
        int right = parent.getWidth() - parent.getPaddingRight() - paddingHorizontal;//分割线距离右边结束位置
        // Stops before the last attached child, so nothing is drawn below it.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            // The bar starts at the child's bottom edge and is dividerHeight tall, filling the
            // offset reserved in getItemOffsets.
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
