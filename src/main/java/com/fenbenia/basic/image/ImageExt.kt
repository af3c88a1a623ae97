/*
 * Extension functions that load a URL into an ImageView through Glide and launch PictureSelector
 * from a FragmentActivity. Images are shown fit-centred, with rounded corners, or cut to a circle,
 * and each loader puts a placeholder in place until the URL loads. The rounded and circle loaders
 * build one RequestOptions object. They pass it to the main request and, through
 * glideRequestBuilder, to a thumbnail request that loads the placeholder, so the placeholder gets
 * the same shape as the final image. Picker and camera results come back only through the callback
 * handed to forResult.
 */
package com.fenbenia.basic.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.TalteVo.R
import com.TalteVo.utils.ImageCompressEngine
import com.TalteVo.utils.NewGlideEngine
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenbenia.basic.image.transformations.RoundedCornersTransformation

/**
 * Glide is started with the view's own context, so callers do not pass one.
 */
fun ImageView.displayImage(url: String) {
    val context = this.context
    val options = RequestOptions().apply {
        placeholder(R.drawable.frlib_iamge_placeholder)
        fitCenter()
    }
    Glide.with(context).load(url).apply(options).into(this)
}

fun ImageView.displayImage(url: String, placeholder: Drawable?) {
    val context = this.context
    val options = RequestOptions().apply {
        // A null placeholder falls back to the library drawable, so displayImage(url, null) shows
        // the same placeholder as displayImage(url).
        if (placeholder == null) {
            placeholder(R.drawable.frlib_iamge_placeholder)
        } else {
            placeholder(placeholder)
        }
        fitCenter()
    }
    Glide.with(context).load(url).apply(options).into(this)
}

/**
 * Unlike the other overloads, Glide is started with the given context rather than the view's.
 */
fun ImageView.displayImage(context: Context, url: String, placeholder: Drawable?) {
    val options = RequestOptions().apply {
        if (placeholder == null) {
            placeholder(R.drawable.frlib_iamge_placeholder)
        } else {
            placeholder(placeholder)
        }
        fitCenter()
    }
    Glide.with(context).load(url).apply(options).into(this)
}

// 显示圆角
fun ImageView.displayRadiusImage(url: String, radius: Int) {
    val context = this.context
    // run returns what transform returns, so options holds both transforms in order: fit-centre
    // scaling first, then rounding with the given radius and a margin of 0 on all corners.
    val options = RequestOptions().run {
        transform(
            FitCenter(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
    }
    // The thumbnail loads the default placeholder with the same options, so the placeholder is
    // rounded too while the URL loads.
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, null)).into(this)
}

fun ImageView.displayRadiusImage(url: String, radius: Int, centerCrop: Boolean) {
    val context = this.context
    // let on the ImageView only passes on the result of the inner run.
    val options = let {
        RequestOptions().run {
            // With centerCrop true, the image fills the view and is cropped before rounding. With
            // false, the whole image is scaled to fit.
            transform(
                if (centerCrop) CenterCrop() else FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
        }
    }
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, null)).into(this)
}
fun ImageView.displayRadiusImage(url: String, radius: Int, placeHolder: Drawable?) {
    val context = this.context
    val options = let {
        RequestOptions().run {
            transform(
                FitCenter(),
                RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            )
        }
    }
    // The placeHolder drawable only reaches the thumbnail request. The main request sets no
    // placeholder of its own, and a null value falls back to the library drawable inside
    // glideRequestBuilder.
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, placeHolder)).into(this)
}
/**
 * centerCrop defaults to false, so leaving it out gives the same fit-centre rounding as the other
 * overloads.
 */
fun ImageView.displayRadiusImage(context: Context, url: String, radius: Int, placeholder: Drawable?, centerCrop: Boolean = false) {
    val options = RequestOptions().run {
        transform(
            if (centerCrop) CenterCrop() else FitCenter(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
        )
    }
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, placeholder)).into(this)
}

// 显示圆
fun ImageView.displayCircleImage(url: String) {
    val context = this.context
    val options = RequestOptions().run {
        // FitCenter runs before CircleCrop, so the scaled image is cut to a circle.
        transform(
            FitCenter(),
            CircleCrop()
        )
    }
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, null)).into(this)
}

fun ImageView.displayCircleImage(url: String, placeholder: Drawable) {
    val context = this.context
    val options = RequestOptions().run {
        transform(
            FitCenter(),
            CircleCrop()
        )
    }
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, placeholder)).into(this)
}

fun ImageView.displayCircleImage(context: Context, url: String, placeholder: Drawable?) {
    val options = RequestOptions().run {
        transform(
            FitCenter(),
            CircleCrop()
        )
    }
    Glide.with(context).load(url).apply(options).thumbnail(glideRequestBuilder(context, options, placeholder)).into(this)
}

/**
 * The request loads either the library placeholder resource or the given drawable, with the
 * caller's options applied so its transforms match the main load. Used as a thumbnail, it is shown
 * until the full image arrives.
 */
fun glideRequestBuilder(context: Context, options: RequestOptions, placeholder: Drawable?): RequestBuilder<Drawable> {
    return if (placeholder == null) Glide.with(context).load(R.drawable.frlib_iamge_placeholder).apply(options)
    else Glide.with(context).load(placeholder).apply(options)
}



fun FragmentActivity.singlePictureSelector(
    themeId: Int = 0,
    isCompress: Boolean = true,
    enableCrop: Boolean = false,
    callback: OnResultCallbackListener<LocalMedia>? = null
) {
    // Opens the image-only gallery with Glide previews, in single mode, with a cap of one pick.
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(NewGlideEngine.createGlideEngine())
        .apply { if (isCompress) setCompressEngine(ImageCompressEngine()) }
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setMaxSelectNum(1)
        .forResult(callback)
}

fun FragmentActivity.multiplePictureSelector(
    maxSize: Int = 9,
    themeId: Int = 0,
    isCompress: Boolean = true,
    selectionData: List<LocalMedia> = emptyList(),
    callback: OnResultCallbackListener<LocalMedia>? = null
) {
    // A maxSize of 1 selects single mode. The default of 9 gives multiple mode with up to nine
    // picks.
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(NewGlideEngine.createGlideEngine())
        .apply { if (isCompress) setCompressEngine(ImageCompressEngine()) }
        .setSelectionMode(if (maxSize == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
        .setSelectedData(selectionData)
        .setMaxSelectNum(maxSize)
        .forResult(callback)
}

/**
 * Opens the camera for images and passes the captured photo to callback, which may be null.
 */
fun FragmentActivity.takePhoto(
    isCompress: Boolean = true,
    enableCrop: Boolean = false,
    callback: OnResultCallbackListener<LocalMedia>? = null
) {
    // Only a compress engine is set here, when isCompress asks for one. No image engine is set,
    // unlike the gallery pickers.
    PictureSelector.create(this)
        .openCamera(SelectMimeType.ofImage())
        .apply { if (isCompress) setCompressEngine(ImageCompressEngine()) }
        .forResult(callback)
}
