/*
 * Request parameters for a like action on a dynamic, adding to the BaseParams fields.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams

data class AddDynamicLikeParams(
    val userId: Int,
    val dynamicId: Int,
    val isExt: Int,
    val isFabulous: Int,
    val subjectId: String,
    val tag: String,
) : BaseParams()
