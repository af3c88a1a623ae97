// Stand-in for the Umeng share SDK (not served by the registry): an image to share, from a URL, a bitmap or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Context context;
    private final String url;
    private final Bitmap bitmap;
    private final int resId;

    public UMImage(Context context, String url) { this(context, url, null, 0); }

    public UMImage(Context context, Bitmap bitmap) { this(context, null, bitmap, 0); }

    public UMImage(Context context, int resId) { this(context, null, null, resId); }

    private UMImage(Context context, String url, Bitmap bitmap, int resId) {
        this.context = context;
        this.url = url;
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public String asUrlImage() { return url; }

    /** The pixels, when the image is local; null for a URL image. */
    public Bitmap asBitmap() {
        if (bitmap != null) return bitmap;
        if (resId != 0) return BitmapFactory.decodeResource(context.getResources(), resId);
        return null;
    }

    @Override
    public String toShareText() {
        StringBuilder sb = new StringBuilder();
        if (getTitle() != null) sb.append(getTitle());
        if (url != null) sb.append(sb.length() > 0 ? "\n" : "").append(url);
        return sb.toString();
    }
}
