/*
 * IM value callback for a Long result that ignores both success and error.
 */
package com.zentalio.message.ui

import com.tencent.imsdk.v2.V2TIMValueCallback

class InitDataValueCallback : V2TIMValueCallback<Long>{
    override fun onError(code: Int, desc: String) {
    }

    override fun onSuccess(value: Long?) {
    }
}
