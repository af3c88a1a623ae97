// Stand-in for DraggableImageViewer (not served by the registry): a full-screen dialog showing the images one at a time (Glide loads them); a tap shows the next, after the last it closes.
package com.draggable.library.extension;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class ImageViewerHelper {
    public static final ImageViewerHelper INSTANCE = new ImageViewerHelper();

    private ImageViewerHelper() {
    }

    /** Static so that Kotlin callers can write ImageViewerHelper.showImages(...) as on the library's object. */
    public static void showImages(Context context, List<String> images, int index, boolean showWithAnimator) {
        if (images == null || images.isEmpty()) return;
        List<String> urls = new ArrayList<>(images);
        int[] current = {Math.max(0, Math.min(index, urls.size() - 1))};
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription((current[0] + 1) + "/" + urls.size());
        Glide.with(context).load(urls.get(current[0])).into(image);
        image.setOnClickListener(v -> {
            if (++current[0] >= urls.size()) {
                dialog.dismiss();
                return;
            }
            image.setContentDescription((current[0] + 1) + "/" + urls.size());
            Glide.with(context).load(urls.get(current[0])).into(image);
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
