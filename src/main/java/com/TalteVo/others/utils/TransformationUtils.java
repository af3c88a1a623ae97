package com.TalteVo.others.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the loaded bitmap and then writes a height into the view's layout
 * params.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private final ImageView target;

    public TransformationUtils(ImageView target) {

        super(target);
        this.target = target;

    }

    @Override
    protected void setResource(Bitmap resource) {

        view.setImageBitmap(resource);
        int width = target.getWidth();
        // Before layout the width is 0, the ratio becomes 0/0 (NaN) and the cast gives a height of
        // 0.
        int height =  (int)(target.getHeight() * ((float) (target.getWidth() * 0.7) / (float) (width * 0.7)));

        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = height;
        target.setLayoutParams(layoutParams);

    }

}
