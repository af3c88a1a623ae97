/*
 * Shows a picture for a URL in an image view: from the in-memory cache at once if present,
 * otherwise on one of three worker threads that read the file cache or download into it, then
 * decode and hand the bitmap to the main thread. The map of which URL each view last asked for
 * decides whether a finished load may still be shown, so a recycled list row is not given an older
 * picture.
 */
package com.TalteVo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from URLs in the background, keeping them in memory and in a file cache folder
 * named cacheName under the app's cache. In lists, a view shows the picture of the last URL asked
 * for it.
 */
public class ImageLoader {

    /**
     * Without a sizeOf override LruCache counts entries, so this keeps the 40 most recently used
     * bitmaps whatever their size.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<>(40);
    /**
     * Weak keys let the map drop views that are otherwise gone.
     */
    private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<>());
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final File cacheDir;

    public ImageLoader(Context context, String cacheName) {
        cacheDir = new File(context.getCacheDir(), cacheName);
        cacheDir.mkdirs();
    }

    public void DisplayImage(String url, ImageView imageView) {
        wanted.put(imageView, url);
        Bitmap cached = memory.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = load(url);
            if (bitmap == null) {
                return;
            }
            memory.put(url, bitmap);
            main.post(() -> {
                if (url.equals(wanted.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap load(String url) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        if (!file.exists()) {
            File tmp = null;
            try {
                // Downloading into a temporary file and renaming it only after the whole body is
                // written means the cache file name never holds a partial picture; on any I/O
                // failure the temporary is removed and null is returned.
                tmp = File.createTempFile("dl", null, cacheDir);
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                }
            } catch (IOException e) {
                if (tmp != null) {
                    tmp.delete();
                }
                return null;
            }
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
