/*
 * QINiuUploader is the IUploader that UploaderManager builds when no external uploader was
 * registered. uploadMultiple first filters the list down to files that exist and hold bytes. If
 * none remain, it makes one progress call at once with 1.0 and an empty key and type. Otherwise it
 * records the list size and passes each file to a uploadSingle overload, which one depending on
 * whether a type was given. The upload manager lives in the companion, so init calls initUploader
 * only while that shared field is still null.
 */
package com.zentalio.common.utils.qiNiu

import android.content.Context
import android.text.TextUtils
import com.lzy.okgo.db.UploadManager
import com.zentalio.common.utils.getFileMD5
import com.zentalio.common.utils.logd
import java.io.File

class QINiuUploader(private val mContext: Context) : IUploader {

    /**
     * This is the size of the whole list from the latest non-empty batch, so it also counts files
     * the filter dropped.
     */
    private var multipleSize: Int = 0


    companion object {
        /**
         * This field is shared by every instance, and the init block reads it to decide whether
         * initUploader runs.
         */
        private var mUploadManager: UploadManager? = null
    }

    init {
        if (null == mUploadManager) {
            initUploader()
        }
    }

    override fun uploadMultiple(files: List<File>, type: String?, progressHandler: ProgressListener?) {
        // Only the filtered list decides the empty case. For example, two files that both have
        // length 0 leave nothing, so the listener gets one call with percent 1.0 and nothing is
        // sent.
        if (isEmpty(getNotNullFiles(files))) {
            //直接回调
            if (progressHandler != null) {
                progressHandler.progress("", position = -1, 1.0, "")
            }
        } else {
            multipleSize = files.size
            // The loop walks the original list, not the filtered one, so indexes follow the input
            // order. For example, [a, missing, b] gives indexes 0, 1 and 2.
            for ((i, file) in files.withIndex()) {
                // TextUtils.isEmpty treats null and an empty string alike, so both go to the
                // one-argument overload with no index or listener, and type.toString() below never
                // produces the text "null".
                if (TextUtils.isEmpty(type)) {
                    uploadSingle(file)
                } else {
                    uploadSingle(file, i, type.toString(), progressHandler)
                }
            }
        }
    }

    /**
     * Keeps only the files that exist and whose length is above zero, in input order.
     */
    private fun getNotNullFiles(files: List<File>): List<File> {
        val notNullFiles = mutableListOf<File>()
        files.forEach {
            if (it.exists() && it.length() > 0) {
                notNullFiles.add(it)
            }
        }
        return notNullFiles
    }

    override fun uploadMultiple(files: List<File>, type: String) = uploadMultiple(files, type, null)

    /**
     * This passes a null type, so every file in the batch takes uploadSingle(file).
     */
    override fun uploadMultiple(files: List<File>) = uploadMultiple(files, null, null)

    override fun uploadSingle(file: File, type: String) {
        logd("ImageLog", "上传文件 22" + file.length())
    }

    fun uploadSingle(file: File) {

    }

    override fun uploadSingle(
        file: File,
        position: Int,
        type: String,
        progressHandler: ProgressListener?
    ) {

    }

    override fun uploadSingle(file: File, type: String, progressHandler: ProgressListener?) {

    }

    override fun uploadSingle(
        file: File,
        type: String,
        option: UploadOptions,
        progressHandler: ProgressListener?
    ) {

    }

    override fun uploadSingleNeedProgress(
        file: File,
        type: String,
        progressHandler: ProgressListener?
    ) {

    }

    fun uploadFile(
        file: File,
        type: String?,
        fileName: String,
        option: UploadOptions,
        progressHandler: ProgressListener?
    ) {

    }

    override fun initUploader() {

    }

    /**
     * This is the null-or-empty check that uploadMultiple applies to the filtered list.
     */
    fun <V> isEmpty(sourceList: List<V>?): Boolean {
        return sourceList == null || sourceList.isEmpty()
    }

    /**
     * The name is the file's MD5 plus an extension. Names ending in mp4 or m4a keep that suffix
     * and anything else gets .jpg, so photo.png becomes <md5>.jpg.
     */
    private fun getFileName(file: File): String {

        return when {
            file.name.endsWith("mp4") -> {
                "${getFileMD5(file)!!}.mp4"
            }
            file.name.endsWith("m4a") -> {
                "${getFileMD5(file)!!}.m4a"
            }
            else -> {
                "${getFileMD5(file)!!}.jpg"
            }
        }
    }

    fun getUploadParamsMap(type: String?): Map<String, String> {
        val params = HashMap<String, String>()
        return params
    }
}
