/*
 * Immutable holder of four integer ids (user, dynamic, comment and id), extending BaseParams.
 */
package com.zentalio.common.params

data class DelReplyCommentParams(
    val userId: Int,
    val dynamicId: Int,
    val commentId: Int,
    val id: Int
) : BaseParams()
