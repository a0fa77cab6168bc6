/*
 * Has the same userId and mountsId fields as MountCreateOrderParams, but is a separate type.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams

data class MountSettingParams(
    val userId: Int,
    val mountsId: Int,
) : BaseParams()
