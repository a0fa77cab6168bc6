/*
 * A shared picker starts the system camera so that it writes into a newly inserted MediaStore
 * image row. It keeps that row's uri and the caller's callback until the matching activity result
 * arrives, then hands over the uri or reports a cancel. The callback is cleared before it is
 * called, so each startCamera gets at most one answer. Uri2Path turns a file: or content: uri into
 * a filesystem path.
 */
package com.zentalio.common.utils.PhotoUtils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.zentalio.common.utils.getRealPathFromUri

interface PhotoPickCallback {
    fun onPickImage(imageUri: Uri?)
    fun onCanceled()
}

/** Takes one photo with the system camera into a new MediaStore entry; the activity forwards onActivityResult here. */
class PhotoImagePicker private constructor() {
    private var callback: PhotoPickCallback? = null
    private var photoUri: Uri? = null

    fun startCamera(activity: Activity, callback: PhotoPickCallback) {
        this.callback = callback
        // The insert can return null; photoUri is then null and onPickImage later receives null.
        photoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        activity.startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), REQUEST_CAMERA
        )
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CAMERA) return
        // A result with no pending callback is ignored, whether it was already answered or never
        // started.
        val cb = callback ?: return
        callback = null
        // photoUri is read here but not cleared; the next startCamera replaces it.
        if (resultCode == Activity.RESULT_OK) cb.onPickImage(photoUri) else cb.onCanceled()
    }

    companion object {
        private const val REQUEST_CAMERA = 0x5043
        private val picker = PhotoImagePicker()
        fun getInstance(): PhotoImagePicker = picker
    }
}

object Uri2Path {
    /** File path of a file: or content: uri; "" when there is none. */
    fun convertUriToFilePath(context: Context, uri: Uri?): String = when {
        uri == null -> ""
        // A file: uri carries its path directly, and a null path becomes "".
        uri.scheme == "file" -> uri.path ?: ""
        else -> getRealPathFromUri(context, uri)
    }
}
