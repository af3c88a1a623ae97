package com.fenbenia.homepage.updated.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 创建 圆角 背景颜色
 * ReplacementSpan 主要是用来替换原来的默认文字样式的，
 * 比较有用的方法主要有 getSize() 和 draw()，一个用来测量当前 Span 的大小，
 * 另外一个则是用来执行绘制的地方。
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    /**
     * The stroke style outlines in textColor, so bgColor is then unused.
     */
    public static final int STYLE_FILL = 0;//填充
    public static final int STYLE_STROKE = 1;//描边

    private Context context;
    private int bgColor;//背景颜色
    private int textColor;//字体颜色

    private int fontSize;//字体大小

    private int radius;//圆角半径
    private int margin;//每个span之间的左右间隔
    private int mSize;//文字宽度,也就是当前span的宽度+左右间隔
    private int mStyle;//背景设置,填充,还是描边

    /**
     * 创建一个带圆角背景的Span
     *
     * @param context   上下文
     * @param fontSize  文本的大小
     * @param margin    每个span之间的左右间隔
     * @param radius    圆角半径
     * @param textColor 字体颜色
     * @param bgColor   背景颜色
     */
    public RoundBackgroundColorSpan(Context context, int fontSize, int margin, int radius,
                                    int textColor, int bgColor) {
        this(context, fontSize, margin, radius, textColor, bgColor, STYLE_FILL);
    }

    /**
     * 创建一个带圆角背景的Span
     *
     * @param context   上下文
     * @param fontSize  文本的大小
     * @param margin    每个span之间的左右间隔
     * @param radius    圆角半径
     * @param textColor 字体颜色
     * @param bgColor   背景颜色
     * @param style     背景设置,填充,还是描边
     */
    public RoundBackgroundColorSpan(Context context, int fontSize, int margin, int radius,
                                    int textColor, int bgColor, int style) {
        super();
        this.context = context;
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.mStyle = style;
    }

    /**
     * 设置span大小
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height follows the host paint, not fontSize.
        TextPaint textPaint = getCustomTextPaint(paint);
        //获取申请文字的宽度+设置的间隔
        mSize = (int) textPaint.measureText(text, start, end) + margin * 2;
        // mSize is kept for draw, which uses the width from the latest getSize call rather than
        // measuring again.
        return mSize;
    }

    /**
     * 绘制span
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The background rect spans the source paint's ascent to descent, not those of the
        // fontSize paint.
        TextPaint p = getCustomTextPaint(paint);
        // 文字矩形背景
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        //根据style不同设置矩形颜色
        if (mStyle == STYLE_STROKE) {
            // Color and style are set on the passed-in paint itself.
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL);
        }

        //画出圆角矩形
        canvas.drawRoundRect(rect, radius, radius, paint);

        // With a text width of 40 and a margin of 6, mSize is 52 and dis is 6, the margin. py is
        // the text box centre minus the line centre. With fmi.top -20, fmi.bottom 6, y 30, top 0
        // and bottom 40, that is 23 - 20 = 3, so the baseline moves up to 27.
        p.setAntiAlias(true);
        p.setColor(textColor);
        //根据字符串长度和文字大小获取文字宽度
        int mStrWidth = (int) (p.measureText(text, start, end));
        //文字在矩形中水平居中的偏移
        int dis = (int) ((rect.right - rect.left - mStrWidth) / 2.0f);
        //获取字体度量
        Paint.FontMetricsInt fmi = p.getFontMetricsInt();
        //文字中心与行中心的垂直偏移
        int py = (fmi.top + y + y + fmi.bottom) / 2 - (top + bottom) / 2;
        //绘制文字.
        canvas.drawText(text, start, end, x + dis, y - py, p);
    }

    /**
     * 创建设置了字体大小的画笔
     */
    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // Copies the source paint so that setting fontSize, in pixels, leaves the caller's paint
        // unchanged.
        TextPaint t = new TextPaint(srcPaint);
        t.setTextSize(fontSize);
        return t;
    }
}
