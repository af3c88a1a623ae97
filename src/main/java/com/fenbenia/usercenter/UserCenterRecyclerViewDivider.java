/*
 * Draws a solid divider under each row of a RecyclerView except the last. getItemOffsets reserves
 * dividerHeight pixels below every item. onDraw paints a rectangle of that height into the gap,
 * inset on both sides by the list's padding plus paddingHorizontal.
 */
package com.fenbenia.usercenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UserCenterRecyclerViewDivider extends RecyclerView.ItemDecoration {
  private Paint dividerPaint      = new Paint();
  private int   paddingHorizontal = 0;
  private int   dividerHeight     = 0;

  public UserCenterRecyclerViewDivider (Context context, int heightRes, int colorRes, int paddingHorizontalRes) {
    dividerPaint.setColor(context.getResources().getColor(colorRes));
    dividerHeight     = context.getResources().getDimensionPixelSize(heightRes);
    paddingHorizontal = context.getResources().getDimensionPixelSize(paddingHorizontalRes);
  }

  @Override
  public void getItemOffsets(
    Rect outRect,
    View view,
    RecyclerView parent,
    RecyclerView.State state
  ) {
    super.getItemOffsets(outRect, view, parent, state);
    // The gap is reserved below the last item too, even though nothing is drawn there.
    outRect.bottom = dividerHeight;
  }

  @Override
  public void onDraw(
    Canvas c,
    RecyclerView parent,
    RecyclerView.State state
  ) {
    super.onDraw(c, parent, state);
    int count = parent.getChildCount();
    int dividePL = parent.getPaddingLeft() + paddingHorizontal;
    // With a parent 1080 px wide, no padding and a 32 px inset, the divider spans x from 32 to
    // 1048.
    int dividePR = parent.getWidth() - parent.getPaddingRight() - paddingHorizontal;

    // No divider is drawn below the last child
    for (int i = 0; i < count - 1; i++) {
      View view = parent.getChildAt(i);
      float top = view.getBottom();
      float bottom = top + dividerHeight;
      c.drawRect(dividePL, top, dividePR, bottom, dividerPaint);
    }

  }
}
