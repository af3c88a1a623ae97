package com.TalteVo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared helpers: the "taltevo_info" preference file (the same file SharedPreferenceUtil reads),
 * toasts, the loading dialog, page transitions and the stack of open screens that logout closes.
 */
public class CommonUtils {

    private static final String BEST_DO_INFO = "taltevo_info";
    /** Login screen, named so these helpers do not need the screen's class. */
    private static final String LOGIN_ACTIVITY = "com.TalteVo.control.activity.UserLoginActivity";

    private static final CommonUtils INSTANCE = new CommonUtils();

    /** The main (tab host) screen, set by MainActivity. */
    public Activity mHomeActivity;

    private final List<Activity> activities = new ArrayList<>();
    private Typeface numberTypeface;

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getBestDoInfoSharedPrefs(Context context) {
        return context.getSharedPreferences(BEST_DO_INFO, Context.MODE_PRIVATE);
    }

    public void clearAllBestDoInfoSharedPrefs(Context context) {
        getBestDoInfoSharedPrefs(context).edit().clear().commit();
    }

    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public void initToast(String msg) {
        Toast.makeText(App.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Transition for a page just started with intent. */
    public void setPageIntentAnim(Intent intent, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void setClearCacheDialog(ProgressDialog dialog) {
        setOnDismissDialog(dialog);
    }

    public void setOnDismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Back to the login screen after the session was dropped. */
    public void setLoginBack403(Activity activity) {
        activity.startActivity(loginIntent(activity));
    }

    /** Logout: forgets the session, closes the open screens and shows the login screen. */
    public void zhuXiao() {
        Context context = App.getInstance().getContext();
        clearAllBestDoInfoSharedPrefs(context);
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        mHomeActivity = null;
        context.startActivity(loginIntent(context));
    }

    private Intent loginIntent(Context context) {
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /** Opens the dialler with the number filled in. */
    public void getPhoneToKey(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, opt);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The app's number font (assets/alibabapuhuitiheavy.otf). */
    public void setTextViewTypeface(Context context, TextView textView) {
        if (numberTypeface == null) {
            numberTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "alibabapuhuitiheavy.otf");
        }
        textView.setTypeface(numberTypeface);
    }

    /** Medium weight: glyphs are stroked as well as filled, as in MediumTextView. */
    public void setMediumText(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.invalidate();
    }
}
