// Stand-in for the Umeng share SDK (not served by the registry): share() hands the item on to an ACTION_SEND chooser; local images go as a FileProvider content URI.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        String text = media == null ? "" : media.toShareText();
        Uri image = media instanceof UMImage ? imageUri(((UMImage) media).asBitmap()) : null;
        if (image != null) {
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        if (!text.isEmpty()) send.putExtra(Intent.EXTRA_TEXT, text);
        if (media != null && media.getTitle() != null) send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        try {
            activity.startActivity(Intent.createChooser(send, platform.getLabel()));
            if (callback != null) callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
        }
    }

    /** Writes the bitmap under the cache dir and returns its content URI, or null if that fails. */
    private Uri imageUri(Bitmap bitmap) {
        if (bitmap == null) return null;
        try {
            File dir = new File(activity.getCacheDir(), "share");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String authority = PlatformConfig.getFileProvider() != null ? PlatformConfig.getFileProvider()
                    : activity.getPackageName() + ".FileProvider";
            return FileProvider.getUriForFile(activity, authority, file);
        } catch (Exception e) {
            return null;
        }
    }
}
