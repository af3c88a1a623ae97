/*
 * A Glide ImageViewTarget that sets the loaded bitmap and then sets the ImageView's height so the
 * image keeps its aspect ratio at the view's width.
 */
package com.TalteVo.others.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private final ImageView target;

    public TransformationUtils(ImageView target) {

        super(target);
        this.target = target;

    }

    @Override
    protected void setResource(Bitmap resource) {

        // Null is still passed through, clearing the image before the early return.
        view.setImageBitmap(resource);
        if (resource == null) {
            return;
        }
        int width = target.getWidth();
        // Before layout the width is 0, so the bitmap's own width is used instead.
        if (width == 0) {
            width = resource.getWidth();
        }
        // For example, width 1080 and a 540×300 bitmap give a height of 300 × 2 = 600.
        int height =  (int)(resource.getHeight() * ((float) width / (float) resource.getWidth()));

        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = height;
        target.setLayoutParams(layoutParams);

    }

}
