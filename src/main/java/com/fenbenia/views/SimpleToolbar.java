/*
 * Toolbar built from R.layout.layout_simple_toolbar, with a back area, a title and a right slot
 * that holds either text or an icon. Every constructor inflates the layout and applies the
 * SimpleToolbar XML attributes in init, so the getters and setters always work on views that have
 * already been found. Explore mode turns the title, the right text and the back icon white. A
 * right icon resource takes precedence over right text. Callers can adjust the toolbar afterwards
 * through the getters and the right-icon setters.
 */
package com.fenbenia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.TalteVo.R;

public class SimpleToolbar extends FrameLayout {

    private RelativeLayout rootLayout;
    private FrameLayout backLayout;

    private TextView title;

    private ImageView backImage;

    private FrameLayout rightLayout;

    private TextView rightText;

    private ImageView rightIcon;

    private boolean hideBack = false;

    public SimpleToolbar(@NonNull Context context) {
        super(context);
        init(context,null, 0);
    }

    public SimpleToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs, 0);
    }

    public SimpleToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View view = inflate(context, R.layout.layout_simple_toolbar,this);

        rootLayout = view.findViewById(R.id.layout_toolbar);

        backLayout = view.findViewById(R.id.layout_back);

        backImage = view.findViewById(R.id.iv_back);

        // The title id comes from the com.lihang R class, not the app's own.
        title = view.findViewById(com.lihang.R.id.title);

        rightLayout = view.findViewById(R.id.layout_right);

        rightText = view.findViewById(R.id.tv_right);

        rightIcon = view.findViewById(R.id.iv_right);
        //获取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar, defStyleAttr, 0);
        // Indices are positions in the SimpleToolbar styleable array; any missing attribute falls
        // back to the default given.
        hideBack = array.getBoolean(1, false);
        String titleText = array.getString(5);
        // This local shadows the rightText field, which is why the view is reached through
        // this.rightText below.
        String rightText = array.getString(3);
        int rightIconRes = array.getResourceId(2, 0);
        int bgColor = array.getColor(6, getResources().getColor(R.color.transparent));
        boolean isExploreMode = array.getBoolean(0, false);
        if (isExploreMode) {
            title.setTextColor(getResources().getColor(R.color.white));
            this.rightText.setTextColor(getResources().getColor(R.color.white));
            backImage.setColorFilter(getResources().getColor(R.color.white));
        }
        rootLayout.setBackgroundColor(bgColor);
        // An icon id above 0 wins, and the right text and its colour are then left untouched.
        // Otherwise the text is set, or left empty if absent. Its colour is white in explore mode
        // and color_3e6d98 by default, unless an attribute overrides it.
        if (rightIconRes > 0) {
            this.rightIcon.setImageResource(rightIconRes);
        } else {
            this.rightText.setText(rightText == null ? "" : rightText);
            int rColor = array.getColor(4, getResources().getColor(isExploreMode ? R.color.white : R.color.color_3e6d98));
            this.rightText.setTextColor(rColor);
        }
        this.title.setText(titleText == null ? "" : titleText);

        // Recycled only after every attribute has been read.
        array.recycle();

        // GONE also removes the back area's layout space.
        if (hideBack) {
            backLayout.setVisibility(GONE);
        }
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public FrameLayout getBackLayout() { return backLayout; }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() { return title; }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        // Also makes the icon visible, which init does not do when it sets an icon from XML.
        rightIcon.setVisibility(VISIBLE);
    }


    public void setRightIconPosition(int gravity,int marginEnd,int marginBottom) {
        if (rightIcon != null) {
            // The cast to FrameLayout.LayoutParams requires the icon to sit directly in a
            // FrameLayout; any other parent makes it throw ClassCastException.
            LayoutParams layoutParams = (LayoutParams) rightIcon.getLayoutParams();
            layoutParams.gravity = gravity;
            layoutParams.setMarginEnd(marginEnd);
            layoutParams.bottomMargin = marginBottom;
            // Setting the params again requests a new layout pass with the changed gravity and
            // margins.
            rightIcon.setLayoutParams(layoutParams);
        }
    }

    public void setRightIconClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public FrameLayout getRightLayout() { return rightLayout; }

}
