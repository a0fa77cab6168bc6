/*
 * A selector is built on a Fragment or a Context host and opened on either the camera or the image
 * gallery. It is given a compression engine that runs Luban on each picked file, and the library
 * then delivers the media list to the selected lambda. selectSaM forwards to selectPic with the
 * same host, source, count and compress threshold.
 */
package com.zentalio.common.utils

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Picks pictures with PictureSelector, from the camera or the album, and compresses them with Luban so
 * that every result has a compressPath. Cropping is not done: no crop engine is in this build.
 */
class PictureSelectorUtils {
    fun selectPic(
        host: Any, isCamera: Boolean, chooseMode: Int = 0, maxSelectNum: Int = 1, isCrop: Boolean = false,
        isCompress: Boolean = true, cropWidth: Int = 0, minimumCompressSize: Int = 200, cropHeight: Int = 0,
        circleCrop: Boolean = false, selected: (MutableList<LocalMedia>) -> Unit
    ) {
        // Any host that is not a Fragment is cast to Context, so passing another type throws
        // ClassCastException.
        val selector = if (host is Fragment) PictureSelector.create(host) else PictureSelector.create(host as Context)
        val listener = object : OnResultCallbackListener<LocalMedia> {
            // The library's ArrayList is handed on as the caller's MutableList; onCancel does
            // nothing, so a cancel never reaches the caller.
            override fun onResult(result: ArrayList<LocalMedia>) = selected(result)
            override fun onCancel() {}
        }
        // For each source file, Luban leaves files under minimumCompressSize KB (200 by default)
        // uncompressed and reports the outcome back through call.
        val compress = CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(minimumCompressSize).setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String?, compressFile: File?) = call.onCallback(source, compressFile?.absolutePath)
                // A failed compression still answers the library for that source, only with a null
                // compressed path.
                override fun onError(source: String?, e: Throwable?) = call.onCallback(source, null)
            }).launch()
        }
        if (isCamera) {
            // The camera path sets neither the image engine nor a selection limit; only the
            // gallery path uses GlideEngine and maxSelectNum.
            selector.openCamera(SelectMimeType.ofImage()).setCompressEngine(compress).forResult(listener)
        } else {
            selector.openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine())
                .setMaxSelectNum(maxSelectNum).setCompressEngine(compress).forResult(listener)
        }
    }

    /** As selectPic; the crop size and aspect (width:height) are not applied, see the class note. */
    fun selectSaM(
        host: Any, isCamera: Boolean, chooseMode: Int, maxSelectNum: Int, isCrop: Boolean, isCompress: Boolean,
        maxWidth: Int, maxHeight: Int, minimumCompressSize: Int, width: Int, height: Int,
        callback: (MutableList<LocalMedia>) -> Unit
    ) = selectPic(host, isCamera, chooseMode, maxSelectNum, isCrop, isCompress, minimumCompressSize = minimumCompressSize, selected = callback)
}
