/*
 * Single-field BaseParams subclass carrying only an Int id, with no default value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class DeleteTemplateParams(
    val id:Int
):BaseParams()
