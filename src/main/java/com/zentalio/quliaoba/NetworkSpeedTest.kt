package com.zentalio.quliaoba

import com.tencent.qcloud.tim.uikit.utils.LgU
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

// Logs how many milliseconds a blocking GET to the given url takes.
suspend fun CoroutineScope.testNetworkSpeed(url: String) {
    val client = OkHttpClient()
    val request = Request.Builder().url(url).build()
    val startTime = System.currentTimeMillis()
    // Blocks the calling thread until headers arrive; the timing covers connect and response
    // headers, not the body.
    val response = client.newCall(request).execute()
    val endTime = System.currentTimeMillis()
    // Closed to release the connection; the body is never read.
    response.close()
    val duration = endTime - startTime
    LgU.d("testNetworkSpeed", "${duration}")
}
