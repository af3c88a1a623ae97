/*
 * Text view that draws its glyphs both filled and stroked, so they look heavier than regular
 * weight. The stroke width comes from an XML attribute and defaults to 1.
 */
package com.fenbenia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.TalteVo.R;

public class MediumTextView extends AppCompatTextView {

    private float strokeWidth = 1;

    public MediumTextView(Context context) {
        // A view created from code keeps the default stroke width of 1.
        super(context);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MediumTextView,defStyleAttr,0);
        // Index 0 is the first entry in the MediumTextView styleable; if that attribute is absent
        // the width stays 1.
        strokeWidth = array.getFloat(0, 1);
        array.recycle();
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //自定义设置
        TextPaint paint = this.getPaint();
        // The shared text paint is reset on every draw, so the stroke setting is applied again
        // before each draw of the text.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

}
