/*
 * Hands out one process-wide IUploader. If an uploader was registered before the first getUploader
 * call, that one wins; otherwise a QINiuUploader is built from the given context, and the choice
 * then stays fixed.
 */
package com.zentalio.common.utils.qiNiu

import android.content.Context

object UploaderManager {

    private var externalUploader: IUploader? = null
    private var innerUploader: IUploader? = null

    fun setUploader(uploader: IUploader?) {
        // Only the first non-null uploader is kept, and later calls or a null argument change
        // nothing.
        if (externalUploader == null && uploader != null) {
            externalUploader = uploader
        }
    }

    fun getUploader(context: Context): IUploader? {
        if (innerUploader == null) {
            synchronized(UploaderManager::class.java) {
                // This second check inside the lock stops a thread that waited on the lock from
                // replacing an uploader another thread has just set.
                if (innerUploader == null) {
                    externalUploader?.let {
                        innerUploader = it
                    }?: kotlin.run {
                        innerUploader = QINiuUploader(context)
                    }
                }
            }
        }

        return innerUploader
    }
}
