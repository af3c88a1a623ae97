/*
 * Keeps a single floating overlay button that opens EventDetailActivity with the "homepage_ai"
 * extra set to true. init must run before showAIBtn or hideAIBtn: it caches the window manager,
 * inflates the view once and builds the window parameters. Later init calls only replace the
 * stored context. isViewVisible guards adding and removing the view, and release drops the view
 * and window manager, so init must run again before the button can reappear.
 */
package com.TalteVo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.TalteVo.R;
import com.TalteVo.control.activity.EventDetailActivity;

public class FloatingIconManager {
    private static FloatingIconManager instance;
    private View floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;

    private boolean isViewVisible = false;

    // 私有构造函数（单例）
    private FloatingIconManager() {
    }

    // 获取单例实例
    public static FloatingIconManager getInstance() {
        if (instance == null) {
            instance = new FloatingIconManager();
        }
        return instance;
    }

    // 初始化悬浮视图和窗口参数，已创建的部分不会重复创建
    public void init(Context context) {
        this.context = context;

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        if (floatingView == null) {
            // 填充视图
            floatingView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.floating_icon_layout, null);
            ImageView floatingIcon = floatingView.findViewById(R.id.floating_icon);

            // 设置点击事件
            floatingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the context passed to the init call that first inflated the view,
                    // not the field, because the parameter shadows it.
                    Intent intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("homepage_ai", true);
                    // The context may not be an activity, and starting an activity from a
                    // non-activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            // 配置 LayoutParams
            layoutParams = new WindowManager.LayoutParams(
                    200, 200,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            // With END gravity, x counts inward from the right edge, so the 200x200 button starts
            // 80 px from the right and 160 px from the top.
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            layoutParams.x = 80;  // 初始位置
            layoutParams.y = 160;
        }
    }

    // 显示AI悬浮按钮
    public void showAIBtn() {
        if (!isViewVisible && floatingView != null && windowManager != null) {
            try {
                windowManager.addView(floatingView, layoutParams);
                // The flag is set only after addView succeeds, so a failed attempt leaves it false
                // and a later call tries again.
                isViewVisible = true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FloatingIconManager", "悬浮图标显示失败: " + e.getMessage());
            }
        }
    }

    // 隐藏AI悬浮按钮
    public void hideAIBtn() {
        if (isViewVisible && floatingView != null && windowManager != null) {
            try {
                windowManager.removeView(floatingView);
                isViewVisible = false;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("FloatingIconManager", "悬浮图标隐藏失败: " + e.getMessage());
            }
        }
    }

    // 释放资源
    public void release() {
        if (isViewVisible && floatingView != null && windowManager != null) {
            // This removal is not wrapped in a try block, so an exception here skips the resets
            // below.
            windowManager.removeView(floatingView);
        }
        floatingView = null;
        windowManager = null;
        isViewVisible = false;
    }
}
