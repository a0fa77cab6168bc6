package com.zentalio.common.helper

/**
 * Content type strings for IM audit requests; the values are sent as is, so their case matters.
 */
class IMParams {
    companion object{
        /**
         * IM 审核 内容为文字
         */
        const val IM_AUDIT_CONTENT_TYPE_TEXT = "Text"

        /**
         * IM 审核 内容为图片
         */
        const val IM_AUDIT_CONTENT_TYPE_IMAGE = "Image"

        /**
         * IM 审核 内容为音频
         */
        const val IM_AUDIT_CONTENT_TYPE_AUDIO = "Audio"

        /**
         * IM 审核 内容为视频
         */
        const val IM_AUDIT_CONTENT_TYPE_VIDEO = "Video"
    }
}
