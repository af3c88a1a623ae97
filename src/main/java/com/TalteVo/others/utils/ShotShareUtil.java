/*
 * Captures the activity window as a bitmap, stitches captures with footer images into one
 * composite, and passes images, links or mini-program cards to the share library through
 * ShareAction; saveToLocal writes a bitmap to external storage as a JPEG. Each capture renders the
 * decor view's drawing cache, copies a region out with Bitmap.createBitmap, then destroys the
 * cache. go, both share overloads and new_share follow one pattern: they inflate a bottom popup of
 * target buttons, slide it up, and dim the activity window. Each button shares and then dismisses,
 * and the dismiss listener restores full alpha. Both toConformBitmap overloads recycle their input
 * bitmaps, so callers must not draw those bitmaps again.
 */
package com.TalteVo.others.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.TalteVo.R;
import com.TalteVo.utils.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：截图分享工具类
 */


public class ShotShareUtil {

    /**
     * Throwing here keeps the class static-only, even against reflective instantiation.
     */
    private ShotShareUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕像素宽度
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // If the window service is missing, dm keeps its default fields, so this returns 0 and the
        // callers' createBitmap gets a zero size.
        if (wm != null) wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕像素高度
     */
    private static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 通过反射获取状态栏高度，失败时返回 -1
     */
    public static int getStatusHeight(Context context) {

        // -1 stays the result whenever any reflective step throws, so callers must treat a
        // negative value as unknown.
        int statusHeight = -1;
        try {
            // The field read below holds a resource id rather than a size, and
            // getDimensionPixelSize turns that id into pixels for the caller's display.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取当前屏幕截图，包含状态栏
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The cache bitmap belongs to the view and covers the whole decor view, status bar area
        // included.
        Bitmap bmp = view.getDrawingCache();
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        Bitmap bp;
        // Copies the region out so the result survives destroyDrawingCache below; createBitmap
        // throws if the metrics size exceeds the cache bitmap.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 获取当前屏幕截图，不包含状态栏
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        {
            View view = activity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bmp = view.getDrawingCache();
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            // For example, a frame top of 72 on a 1920-pixel-high screen crops from y=72 with
            // height 1848.
            int statusBarHeight = frame.top; // 状态栏高度是顶部

            int width = getScreenWidth(activity);
            int height = getScreenHeight(activity);
            Bitmap bp = null;
            bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height
                    - statusBarHeight);
            // Safe only after createBitmap has copied the pixels, which is why it comes last.
            view.destroyDrawingCache();
            return bp;
        }

    }

    /**
     * 分享图片
     */
    public static void shareUMPicture(Bitmap bitmap, Activity context, SHARE_MEDIA media) {
        UMImage image = new UMImage(context,bitmap);
        // The SCALE compress style is set before the image is attached to the action.
        image.compressStyle = UMImage.CompressStyle.SCALE;

        // The callback only shows a short toast per stage; the Throwable passed to onError is not
        // displayed.
        new ShareAction(context)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Toast.makeText(context,"start",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(context,"result",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(context,"error",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(context,"cancel",Toast.LENGTH_SHORT).show();
                    }
                })
                .withMedia(image)
                .share();
    }

    /**
     * 分享链接
     */
    public static void shareUMUrl(String url, String title, String description, String thumb, Activity context, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        // The thumb string goes to UMImage unchanged, so it must be a form that constructor
        // accepts.
        web.setThumb(new UMImage(context, thumb));

        // No callback is set, so the outcome of a link share is not reported.
        new ShareAction(context)
                .setPlatform(media)
                .withMedia(web)
                .share();
    }

    /**
     * 分享到微信小程序
     */
    public static void sendMiniApps(String webpageUrl, Bitmap thumb, String title, String description, String content, Activity context) {

        UMMin umMin = new UMMin(webpageUrl);//兼容低版本的网页链接
        umMin.setThumb(new UMImage(context,thumb));
        umMin.setTitle(title);// 小程序消息title
        umMin.setDescription(description);
        umMin.setPath(content);//小程序页面路径
        umMin.setUserName(Constants.WEIXIN_SMALL_PROJECT_ID);//小程序原始id

        // The platform is fixed to WEIXIN regardless of the caller.
        new ShareAction(context)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();

    }

    /**
     * Bitmap转byte数组
     */
    private static byte[] bmpToByteArray(Bitmap thumb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private static String buildTransaction(String type) {
        // Appends the current millis to type, e.g. "img" at 1700000000000 gives
        // "img1700000000000"; a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 截取屏幕并拼接底图后分享
     */
    public static void go(Activity context, View layout){

        View decorView = context.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        // The decor view is rendered in full and cropped below.
        Bitmap bitmap = decorView.getDrawingCache();

        Rect outBounds = new Rect();
        decorView.getWindowVisibleDisplayFrame(outBounds);
        // Top of the visible frame, used as the status bar offset to skip.
        int top = outBounds.top;

        Point screen = new Point();
        // getRealSize reports the full physical display, system bars included, unlike getSize used
        // later for the popup height.
        context.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // 55 dp in pixels, e.g. 165 at density 3.0; this band is cut off the bottom of the
        // capture.
        int foot = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,context.getResources().getDisplayMetrics());
        // With a real size of 1080×2340, top 72 and foot 165, the crop starts at y=72 and is
        // 2340−165−72 = 2103 pixels high.
        bitmap = Bitmap.createBitmap(bitmap,0,top,screen.x,screen.y-foot-top);
        decorView.destroyDrawingCache();
        // Disabling the cache after destroying it stops the decor view from rebuilding it on later
        // draws.
        decorView.setDrawingCacheEnabled(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_winxin, null);
        View friendView = contentView.findViewById(R.id.wechat);
        View zoneView = contentView.findViewById(R.id.wxcircle);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable, together with outside touch, lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);

        // Moves vertically from one parent height below to the resting position, accelerating over
        // the 200 ms set next.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);

        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);

        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        // Alpha 0.2 with FLAG_DIM_BEHIND darkens the activity until the dismiss listener sets
        // alpha back to 1.
        lp.alpha=0.2f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        //显示弹窗
        popupWindow.setHeight(screenSize.y/5);
        // Height is one fifth of the usable screen height, e.g. 2160 / 5 = 432 pixels.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        Bitmap bottom = BitmapFactory.decodeResource(context.getResources(),R.drawable.foot);
        // Built once before any press, so both buttons share the same composite; toConformBitmap
        // recycles the crop and the decoded foot image.
        Bitmap share = toConformBitmap(bitmap,bottom,context);

        // Dismissing after the share call triggers the listener below, which undoes the dimming.
        friendView.setOnClickListener((v) -> {

            shareUMPicture(share,context,SHARE_MEDIA.WEIXIN);
            popupWindow.dismiss();

        });

        zoneView.setOnClickListener((v) -> {

            shareUMPicture(share,context,SHARE_MEDIA.WEIXIN_CIRCLE);
            popupWindow.dismiss();

        });

        // The caller's layout becomes visible only on dismissal, so it stays as the caller left it
        // while the popup is open.
        popupWindow.setOnDismissListener(() -> {
            layout.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams lp1=context.getWindow().getAttributes();
            lp1.alpha=1f;
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp1);
        });
    }

    /**
     * 分享网页链接
     */
    public static void share(Activity context, String url, String title, String description, String thumb){

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_winxin, null);
        View friendView = contentView.findViewById(R.id.wechat);
        View zoneView = contentView.findViewById(R.id.wxcircle);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);

        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);

        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        lp.alpha=0.2f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        //显示弹窗
        popupWindow.setHeight(screenSize.y/5);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        // Same popup flow as go, but each button shares the link with the matching platform
        // instead of an image.
        friendView.setOnClickListener((v) -> {

            shareUMUrl(url, title, description, thumb, context, SHARE_MEDIA.WEIXIN);
            popupWindow.dismiss();

        });

        zoneView.setOnClickListener((v) -> {

            shareUMUrl(url, title, description, thumb, context, SHARE_MEDIA.WEIXIN_CIRCLE);
            popupWindow.dismiss();
        });

        // Without this listener the activity window would stay dimmed after the popup closes.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1=context.getWindow().getAttributes();
            lp1.alpha=1f;
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp1);
        });
    }

    /**
     * 分享图片
     */
    public static void share(Activity context, Bitmap share, Bitmap thumb){

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_share_winxin, null);
        View friendView = contentView.findViewById(R.id.wechat);
        View zoneView = contentView.findViewById(R.id.wxcircle);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);

        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);

        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        lp.alpha=0.2f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        //显示弹窗
        popupWindow.setHeight(screenSize.y/5);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Each press builds a fresh UMImage with the thumbnail attached, so the share and thumb
        // bitmaps must not be recycled while the popup can still be used.
        friendView.setOnClickListener((v) -> {

            UMImage image = new UMImage(context,share);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.setThumb(new UMImage(context,thumb));

            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
            popupWindow.dismiss();

        });

        zoneView.setOnClickListener((v) -> {

            UMImage image = new UMImage(context,share);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.setThumb(new UMImage(context,thumb));

            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1=context.getWindow().getAttributes();
            lp1.alpha=1f;
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp1);
        });
    }

    /**
     * Same flow as the image share overload, using the zoo_layout_share layout, which also has a
     * download row.
     */
    public static void new_share(Activity context, Bitmap share, Bitmap thumb){

        View contentView = LayoutInflater.from(context).inflate(R.layout.zoo_layout_share, null);
        View friendView = contentView.findViewById(R.id.rl_share_wechat);   //微信好友
        View zoneView = contentView.findViewById(R.id.rl_share_pyq);        //朋友圈
        View loadView = contentView.findViewById(R.id.rl_share_download);   //下载
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);

        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        contentView.startAnimation(translateAnimation);

        WindowManager.LayoutParams lp=context.getWindow().getAttributes();
        lp.alpha=0.2f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        //显示弹窗
        popupWindow.setHeight(screenSize.y/5);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        friendView.setOnClickListener((v) -> {

            UMImage image = new UMImage(context,share);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.setThumb(new UMImage(context,thumb));

            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
            popupWindow.dismiss();

        });

        zoneView.setOnClickListener((v) -> {

            UMImage image = new UMImage(context,share);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.setThumb(new UMImage(context,thumb));

            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
            popupWindow.dismiss();
        });

        loadView.setOnClickListener((v) -> {

        });

        popupWindow.setOnDismissListener(() -> {

            WindowManager.LayoutParams lp1=context.getWindow().getAttributes();
            lp1.alpha=1f;
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp1);

        });
    }

    /**
     * 裁剪拼接图片
     */
    public static Bitmap toConformBitmap(Bitmap bm, Bitmap foot, Bitmap share) {

        // A null bm returns at once without recycling foot or share.
        if (bm == null) {
            return null;
        }

        int mw = bm.getWidth();
        int fw = foot.getWidth();
        int bw = share.getWidth();

        int mh = bm.getHeight();
        int fh = foot.getHeight();
        int bh = share.getHeight();

        Bitmap newb;//画布
        Canvas cv;

        // The canvas is as wide as foot and stacks the three heights; e.g. mh 1000, fh 200 and bh
        // 300 give 1500. Parts wider than fw are clipped on the right.
        newb = Bitmap.createBitmap(fw, mh + fh + bh, Bitmap.Config.ARGB_8888);
        cv = new Canvas(newb);
        cv.drawBitmap(bm, 0, 0, null);

        //头部画白色
        if (mw < fw) {
            System.out.println("绘制头");
            // A white strip fills the gap to the right of a narrower bm, e.g. mw 900 and fw 1080
            // give a 180-pixel strip at x=900; otherwise the new ARGB_8888 bitmap would be
            // transparent there.
            Bitmap headwhite = Bitmap.createBitmap(fw - mw, mh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(headwhite);
            c.drawColor(Color.WHITE);
            cv.drawBitmap(headwhite, mw, 0, null);
        }

        cv.drawBitmap(foot, 0, mh, null);
        // share is drawn below foot, at y = mh + fh.
        cv.drawBitmap(share, 0, mh + fh, null);

        //尾部画白色
        if (bw < fw) {
            System.out.println("绘制");
            // Same padding as the head strip, placed right of share on its row.
            Bitmap whiteend = Bitmap.createBitmap(fw - bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(whiteend);
            c.drawColor(Color.WHITE);
            cv.drawBitmap(whiteend, bw, mh + fh, null);
        }

        cv.save();
        // Save followed at once by restore leaves the canvas state unchanged.
        cv.restore();

        bm.recycle();
        foot.recycle();
        // All three inputs are recycled; only newb remains usable.
        share.recycle();

        return newb;

    }

    /**
     * 合成长图
     */
    public static Bitmap toConformBitmap(Bitmap bitmap, Bitmap foot, Activity context) {

        int bitmapWidth = bitmap.getWidth();
        int footWidth = foot.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int footHeight = foot.getHeight();
        // 60 dp of padding is split evenly above and below the foot image, e.g. 180 pixels at
        // density 3.0.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,context.getResources().getDisplayMetrics());

        // A 1080×2103 capture with a 150-pixel-high foot and 180 pixels of space gives a 1080×2433
        // canvas.
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight + footHeight+ space, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);

        //底部画底色
        if (footWidth < bitmapWidth) {
            // The band is painted with R.color.bg only when foot is narrower than the capture;
            // otherwise the area under the capture holds just the foot image over a transparent
            // background.
            Bitmap footWhite = Bitmap.createBitmap(bitmapWidth, footHeight + space, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(footWhite);
            c.drawColor(context.getResources().getColor(R.color.bg));
            cv.drawBitmap(footWhite, 0, bitmapHeight, null);
        }

        cv.drawBitmap(bitmap, 0, 0, null);
        // Centered horizontally and vertically in the band, e.g. foot 600 wide on 1080 gives x=240
        // and y=2103+90; a wider foot gets a negative x and is clipped on both sides.
        cv.drawBitmap(foot, (bitmapWidth-footWidth)/2, bitmapHeight + space/2, null);

        cv.save();
        cv.restore();

        bitmap.recycle();
        // Both inputs are recycled; only newBitmap remains usable.
        foot.recycle();

        return newBitmap;
    }

    /**
     * 保存到相册
     */
    public static void saveToLocal(Bitmap bitmap, Activity context){

        FileOutputStream fileOutputStream = null;

        // Images go to a coinrise folder under the external storage root.
        String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();//SD卡根目录
        File dir = new File(storageRoot, "coinrise");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder is missing, opening the stream
            // throws FileNotFoundException, which is caught and printed below.
            dir.mkdirs();//如果文件夹不存在 就创建文件夹
        }
        long currentTime = System.currentTimeMillis();
        // The name has one-second resolution, so two saves in the same second use the same file
        // name and the later one overwrites the earlier.
        String imgName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(currentTime)) + ".jpg";
        File file = new File(dir, imgName);
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            //图片保存到相册
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
            // The media scanner broadcast asks the system to index the new file so it shows up in
            // the gallery.
            context.sendBroadcast(intentBc);
            // The toast appears only when writing succeeded; failures are only printed.
            Toast.makeText(context,"图片已保存至相册",Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after a failed write.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


}
