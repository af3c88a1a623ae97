/*
 * Writes a smaller JPEG copy of each selected photo into the cache's compress folder, records on
 * the item whether that worked and which path to upload, then reports the whole list to the
 * listener once. Each photo is read twice: first only its size, to choose a power-of-two sample
 * factor, then scaled down while decoding.
 */
package com.TalteVo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compresses picked photos before upload: longest side at most 1280 px, JPEG quality 80, written
 * to the cache. A photo that cannot be read keeps its own path as compress path.
 */
public class ImageCompressEngine implements CompressEngine {

    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        for (LocalMedia media : list) {
            String path = media.getPath();
            Uri uri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(media.getRealPath()));
            // Time plus the path's hash keeps names apart when several photos are handled in the
            // same millisecond.
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
            boolean done = false;
            try {
                done = compress(context, uri, out);
            } catch (IOException e) {
                done = false;
            }
            media.setCompressed(done);
            media.setCompressPath(done ? out.getAbsolutePath() : media.getRealPath());
        }
        listener.onCall(list);
    }

    private boolean compress(Context context, Uri uri, File out) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, opts);
        }
        int sample = 1;
        // Doubles until the longest side fits: 4000 by 3000 gives 4000, 2000, then 1000, so sample
        // is 4. If the size could not be read, both sides are -1 and sample stays 1.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            // Recycled in finally so the pixels are released whether or not the write succeeds.
            bitmap.recycle();
        }
    }
}
