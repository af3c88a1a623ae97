/*
 * View that draws a white rounded rectangle with a drop shadow. The shadow's colour, blur radius
 * and x/y offsets come from the shadowViewStyle attributes. init reads those values and builds the
 * paint and rectangle once, and onDraw only draws them. No method changes these values after
 * construction.
 */
package com.fenbenia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.TalteVo.R;

public class ShadowView extends View {

    private Paint paint;
    private RectF rectF;
    private int shadowColor;
    private int shadowDx;
    private int shadowDy;
    private int shadowRadius;

    public ShadowView(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Resolved through the theme with no default style. The indices below are positions in
        // that styleable array.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.shadowViewStyle,
                0, 0);
        try {
            shadowColor = typedArray.getColor(0, Color.BLACK);
            shadowRadius = typedArray.getInt(3, 0);
            shadowDx = typedArray.getInt(1, 0);
            shadowDy = typedArray.getInt(2, 0);
        }finally {
            // Recycling in finally releases the array even if a lookup throws.
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // A radius of 0, the default, removes the shadow layer and leaves a plain white shape.
        paint.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
        // The bounds are a fixed 200-by-200 pixels from the top-left corner, independent of the
        // view's measured size.
        rectF = new RectF(0,0,200,200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radii are 20 pixels on both axes.
        canvas.drawRoundRect(rectF, 20, 20, paint);
    }
}
