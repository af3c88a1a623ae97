// Stand-in for EasyPopup (not served by the registry): a builder over android.widget.PopupWindow that can dim the window behind it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {
    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable = true;
    private boolean dimEnabled;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private PopupWindow popup;
    private View contentView;
    private ColorDrawable dim;
    private ViewGroup dimmed;

    public static EasyPopup create() { return new EasyPopup(); }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.dimEnabled = enable;
        return this;
    }

    public EasyPopup setDimValue(float value) {
        this.dimValue = Math.max(0f, Math.min(1f, value));
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    /** Inflates the content and builds the PopupWindow; call after the setters. */
    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        popup = new PopupWindow(contentView, width, height, true);
        popup.setOutsideTouchable(outsideTouchable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this::clearDim);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popup == null) apply();
        if (popup.isShowing()) return;
        applyDim();
        popup.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() { return popup != null && popup.isShowing(); }

    public void dismiss() { if (popup != null) popup.dismiss(); }

    private void applyDim() {
        Activity activity = activity(context);
        if (!dimEnabled || activity == null) return;
        dimmed = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        dimmed.getOverlay().add(dim);
    }

    private void clearDim() {
        if (dimmed != null && dim != null) dimmed.getOverlay().remove(dim);
        dimmed = null;
        dim = null;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
