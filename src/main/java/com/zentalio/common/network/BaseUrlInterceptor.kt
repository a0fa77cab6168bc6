/*
 * OkHttp interceptor that logs each form field, copying encoded pairs into a new form body, logs
 * other non-null bodies, and passes the request on.
 */
package com.zentalio.common.network

import com.zentalio.common.utils.DemoLog
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Rebuild form bodies field by field, logging each encoded pair
        if (chain.request().body is FormBody) {
            val bodyBuilder = FormBody.Builder()
            val formEncodingBuilder: FormBody.Builder = bodyBuilder
            val body: FormBody? = chain.request().body as FormBody
            // The is-check above makes this cast safe; addEncoded reuses already-encoded pairs, so
            // nothing is encoded twice.
            val count = body!!.size
            for (i in 0 until count) {
                formEncodingBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
                DemoLog.d(
                    "xxlfc",
                    "name: " + body.encodedName(i) + "  value:" + body.encodedValue(i)
                )
            }
            // method() mutates builder, so the rebuilt body reaches proceed even though this
            // build() result is discarded.
            builder.method(chain.request().method, formEncodingBuilder.build()).build()
        } else if (chain.request().body == null) {

        } else {
            DemoLog.d("xxlfc", "intercept  " + chain.request().body)
        }
        return chain.proceed(builder.build())
    }
}
