package com.zentalio.common.utils

import android.content.Context
import android.util.Log
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zentalio.common.R

/**
 * Shows drawableResId when loading fails; a null imageView makes this a no-op. Exceptions thrown
 * while starting the request are only printed.
 */
fun loadImage(context: Context, imageView: ImageView?, uri: String?, drawableResId: Int = R.drawable.ic_blind_date_default) {
    imageView?.let {
        try {
            Log.d("glide","loadImage1--uri: " + uri )
            Glide.with(context)
                .load(uri)
                .error(ContextCompat.getDrawable(context,drawableResId))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Same request without an error drawable, so a failed load shows whatever Glide's default is.
 */
fun loadImage(context: Context, imageView: ImageView?, uri: String?) {
    imageView?.let {
        try {
            Log.d("glide","loadImage2--uri: " + uri )
            Glide.with(context)
                .load(uri)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
