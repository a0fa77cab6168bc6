package com.zentalio.quliaoba

import com.zentalio.common.bean.VersionBean

/**
 * Accepts a VersionBean, but its invoke body is empty and ignores it.
 */
object TeenDialogVersionHandler : (VersionBean) -> Unit {
    override fun invoke(it: VersionBean) {
    }
}
