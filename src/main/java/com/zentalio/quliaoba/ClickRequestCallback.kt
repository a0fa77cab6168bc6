/*
 * Retrofit callback that logs each outcome; a response's body is also shown as a toast, while a
 * failure is only logged.
 */
package com.zentalio.quliaoba

import com.zentalio.common.utils.DemoLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClickRequestCallback(private val activity: MainActivity) : Callback<Any>
{
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        DemoLog.d("xxlfc", "onResponse:${response.body()}")
        // A null body still reaches the toast, because Kotlin's toString on null yields the text
        // "null".
        activity.showToast(response.body().toString())
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        DemoLog.d("xxlfc", "onFailure:${t}")
    }
}
