/*
 * Request parameters that tie a template to a user's dynamic.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams

data class AddPromotionParams(
    val userId: Int,
    val templateId: Int,
    val dynamicId: Int,
) : BaseParams()
