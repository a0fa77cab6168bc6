/*
 * Declares the upload contract that UploaderManager hands out: one set-up hook plus overloads for
 * sending a batch of files or a single file. Shorter overloads leave out the type tag, the picture
 * position, the UploadOptions or the ProgressListener.
 */
package com.zentalio.common.utils.qiNiu

import java.io.File

interface IUploader {

    /**
     * 初始化
     */
    fun initUploader()

    /**
     * 多个图片上传文件
     */
    fun uploadMultiple(files: List<File>, type: String?, progressHandler: ProgressListener?)

    /**
     * QINiuUploader implements this by calling the three-argument form with a null listener.
     */
    fun uploadMultiple(files: List<File>, type: String)

    fun uploadMultiple(files: List<File>)

    fun uploadSingle(file: File, type: String, progressHandler: ProgressListener?)

    fun uploadSingle(file: File, type: String)

    /**
     * 上传单个文件
     *
     * @param file      文件
     * @param position  第position张图片
     */
    fun uploadSingle(
        file: File,
        position: Int,
        type: String,
        progressHandler: ProgressListener?
    )

    fun uploadSingle(
        file: File,
        type: String,
        option: UploadOptions,
        progressHandler: ProgressListener?
    )


    /**
     * 上传单个文件
     *
     * @param file             文件
     * @param progressHandler  listener中可以获取 百分比
     */
    fun uploadSingleNeedProgress(
        file: File, type: String,
        progressHandler: ProgressListener?
    )
}
