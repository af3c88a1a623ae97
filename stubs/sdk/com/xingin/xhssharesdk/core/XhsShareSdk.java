// Stand-in for the Xiaohongshu share SDK (not served by the registry): registration answers at once; shareNote hands the note on to an ACTION_SEND chooser (images as content URIs of the app's PACKAGE.FileProvider).
package com.xingin.xhssharesdk.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.ArrayList;

public class XhsShareSdk {
    private static String appKey;

    public static void registerApp(Context context, String key, XhsShareGlobalConfig config,
            XhsShareRegisterCallback callback) {
        if (key == null || key.isEmpty()) {
            if (callback != null) callback.onError(-1, "empty app key", null);
            return;
        }
        appKey = key;
        if (callback != null) callback.onSuccess();
    }

    public static void shareNote(Context context, XhsNote note) {
        ArrayList<Uri> images = new ArrayList<>();
        if (note.getImageInfo() != null && note.getImageInfo().getImages() != null) {
            for (XhsImageResourceBean bean : note.getImageInfo().getImages()) {
                try {
                    images.add(FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider",
                            bean.getFile()));
                } catch (RuntimeException ignored) {
                    // a file outside the provider's paths is left out
                }
            }
        }
        Intent send = new Intent(images.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (images.isEmpty()) {
            send.setType("text/plain");
        } else {
            send.setType("image/*");
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (images.size() == 1) send.putExtra(Intent.EXTRA_STREAM, images.get(0));
            else send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        }
        if (note.getTitle() != null && !note.getTitle().isEmpty()) send.putExtra(Intent.EXTRA_SUBJECT, note.getTitle());
        if (note.getContent() != null && !note.getContent().isEmpty()) send.putExtra(Intent.EXTRA_TEXT, note.getContent());
        Intent chooser = Intent.createChooser(send, "Xiaohongshu");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device can take the note
        }
    }
}
