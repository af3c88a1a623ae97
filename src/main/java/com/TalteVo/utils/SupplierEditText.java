/*
 * EditText that shows a clear icon in its right compound-drawable slot and empties the text when
 * that icon is tapped. Every show or hide goes through setClearIconVisible: a text change shows
 * the icon whenever the text is non-empty, gaining focus shows it only if text exists, and losing
 * focus hides it. Touch handling treats the icon as tappable only while it is in the slot. The
 * view registers itself as its own focus listener, so a later setOnFocusChangeListener call from
 * outside replaces it, and losing focus then no longer hides the icon.
 */
package com.TalteVo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.TalteVo.R;

public class SupplierEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    //删除按钮的引用
    public Drawable mClearDrawable;

    public SupplierEditText(Context context) {
        this(context, null);

    }

    public SupplierEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);


    }

    public SupplierEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,获取图片的顺序是左上右下（0,1,2,3,）
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            //使用默认图片
             mClearDrawable = getResources().getDrawable(R.drawable.edittext_cancel_img);
        }
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 - 和 EditText的宽度 - 图标到控件右边的间距 之间我们就算点击了图标
     * 竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so taps on the area of a hidden
        // icon are ignored.
        if (getCompoundDrawables()[2] != null) {
            // Example: a width of 300, right padding of 20 and icon width of 40 accept x strictly
            // between 240 and 280 when the finger lifts.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (touchable) {
                this.setText("");
            }
        }
        // The event is still passed to EditText, so cursor placement and focus keep working after
        // a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);//如果获得焦点就显示图标
        } else {
            setClearIconVisible(false);//如果失去焦点就隐藏图标
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are read back and kept, so only the right slot
        // changes.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * @param s      输入框中的内容
     * @param start  文字开始的位置 ，从0开始计算
     * @param count  删除的文字个数
     * @param after  添加文字的个数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Also runs for setText calls, including the empty text set by a tap, which hides the icon
        // again.
        setClearIconVisible(s.length() > 0);//根据输入的长度去悬着是否显示图标， > 0显示
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
