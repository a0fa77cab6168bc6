/*
 * Names one long-press menu entry; clickType holds one of the three companion constants.
 */
package com.zentalio.common.bean

data class CommentLongClickMenuBean(
    val name: String,
    val clickType: Int
){
    companion object{
        const val REPLY_TO_COMMENT = 1
        const val COPY_COMMENT = 2
        const val DELETE_COMMENT = 3
    }
}
