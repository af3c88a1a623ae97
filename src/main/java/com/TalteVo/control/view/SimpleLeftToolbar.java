/*
 * Builds a toolbar by inflating a fixed layout into itself and styling its title, back area and
 * right-side slot from the SimpleToolbar attributes. Every constructor funnels into init, which
 * reads the attributes once and then releases them. The right slot shows an icon when an icon
 * resource is given and otherwise shows text. Getters expose the child views so callers can change
 * text or attach listeners after construction.
 */
package com.TalteVo.control.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TalteVo.R;

public class SimpleLeftToolbar extends FrameLayout {
    private RelativeLayout rootLayout;
    private FrameLayout backLayout;
    private ImageView backImage;
    private TextView title;
    private FrameLayout rightLayout;
    private TextView rightText;
    private ImageView rightIcon;
    /**
     * Read only in init; false by default, so the back area stays visible unless the attribute
     * turns it off.
     */
    private boolean hideBack = false;

    public SimpleLeftToolbar(Context context) {
        super(context);
        // With null attrs every attribute read falls back to its default: empty title, transparent
        // background, visible back area and the non-white right text colour.
        init(context, null, 0);
    }

    public SimpleLeftToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SimpleLeftToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    public SimpleLeftToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the layout's children to this view and returns this,
        // so the lookups below search those children.
        View root = inflate(context, R.layout.layout_simple_tooleft_lbar, this);
        rootLayout = root.findViewById(R.id.layout_toolbar);
        backLayout = root.findViewById(R.id.layout_back);
        backImage = root.findViewById(R.id.iv_back);
        title = root.findViewById(R.id.title);
        rightLayout = root.findViewById(R.id.layout_right);
        rightText = root.findViewById(R.id.tv_right);
        rightIcon=root.findViewById(R.id.iv_right);
        // No default style resource is given, so values come only from the XML attributes and the
        // theme style named by defStyle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar, defStyle, 0);

        hideBack = typedArray.getBoolean(1, false);
        String titleString = typedArray.getString(5);
        String rightContent = typedArray.getString(3);
        int rightIco=typedArray.getResourceId(2,0);
        int bgColor = typedArray.getColor(6, getResources().getColor(R.color.transparent));
        boolean useWhiteStyle = typedArray.getBoolean(0, false);
        // In white style a right color set at 75-76 still overrides the white. So the right text
        // stays white when no right color is given.
        if (useWhiteStyle) {
            title.setTextColor(getResources().getColor(R.color.white));
            rightText.setTextColor(getResources().getColor(R.color.white));
            backImage.setColorFilter(getResources().getColor(R.color.white));

        }

        rootLayout.setBackgroundColor(bgColor);
        // getResourceId returns 0 when the attribute is absent, so only a given icon takes this
        // branch; the right text then keeps whatever the layout sets for it.
        if (rightIco>0){
            rightIcon.setImageResource(rightIco);
        }else {
            rightText.setText(rightContent == null ? "" : rightContent);
            // The default colour follows the style: white in white style, otherwise the fixed
            // blue-grey resource.
            int rightColor = typedArray.getColor(4, getResources().getColor(useWhiteStyle ? R.color.white : R.color.color_3e6d98));
            rightText.setTextColor(rightColor);
        }

        title.setText(titleString == null ? "" : titleString);
        // Recycling must come after the last attribute read; reading from a recycled TypedArray
        // throws.
        typedArray.recycle();
        if (hideBack) {
            // GONE removes the back area from layout, so it takes no space.
            backLayout.setVisibility(GONE);
        }

    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public FrameLayout getBackLayout() {
        return backLayout;
    }

    /**
     * Replaces the title set from attributes; the view must be built first.
     */
    public void setTitle(String t) {
        title.setText(t);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getRightText() {
        return rightText;
    }

    public FrameLayout getRightLayout() {
        return rightLayout;
    }
}
