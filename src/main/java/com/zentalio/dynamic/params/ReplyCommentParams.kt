/*
 * Holds reply text plus the ids of two users, a dynamic and a comment.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams

data class ReplyCommentParams(val replyUserId: Int, val dynamicId: Int, val commentId: Int, val reReplyUserId: Int, val replyBody: String) : BaseParams() {
}
