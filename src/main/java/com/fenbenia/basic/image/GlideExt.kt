package com.fenbenia.basic.image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/** Receiver form of glideRequestBuilder(context, options, placeholder). */
fun Context.glideRequestBuilder(options: RequestOptions, placeholder: Drawable?): RequestBuilder<Drawable> =
    glideRequestBuilder(this, options, placeholder)
