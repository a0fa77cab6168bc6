/*
 * Loads images into ImageViews with Glide, opens a full-screen preview of remote image urls
 * through PictureSelector, and snapshots a view into a bitmap. Both loaders center-crop and cache
 * on disk with DiskCacheStrategy.ALL.
 */
package com.zentalio.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.util.Log
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zentalio.common.R

/**
 * A three-argument call resolves to the overload below, because Kotlin prefers the candidate that
 * needs no defaults. This one runs only when drawableResId is passed, and that drawable is shown
 * when loading fails.
 */
fun loadImage(context: Context, imageView: ImageView?, uri: String?, drawableResId: Int = R.drawable.ic_blind_date_default) {
    // A null view skips loading. Exceptions thrown while starting the request are printed and
    // swallowed.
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

class ImageUtils {
    /** Opens PictureSelector's full-screen preview of the urls, starting at position. */
    fun showImagePreview(context: Context, urls: List<String>, position: Int) {
        // Each url becomes a LocalMedia so the preview can show remote images. position indexes
        // into urls.
        val media = urls.mapTo(ArrayList()) { LocalMedia.generateHttpAsLocalMedia(it) }
        PictureSelector.create(context).openPreview().setImageEngine(GlideEngine())
            .startActivityPreview(position, false, media)
    }

    /** The view as drawn now, as a bitmap of its measured size. */
    fun captureView(view: View): Bitmap {
        // A view not yet laid out has zero width or height, which makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
