/*
 * Rewrites each outgoing OkHttp request before sending it. The existing headers are copied and
 * extended with the token, timestamp, random string, device details and an md5 sign, and fixed
 * tenant and content headers are set. A form body is re-encoded as a JSON body. If anything
 * throws, including sending the rebuilt request, the original request is sent unchanged.
 */
package com.zentalio.common.network

import android.text.TextUtils
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.IpUtils
import com.zentalio.common.utils.RSAUtil
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.getDeviceIds
import com.zentalio.common.utils.getSystemDevice
import com.zentalio.common.utils.getSystemVersion
import com.zentalio.common.utils.logd
import com.zentalio.common.utils.md5
import com.zentalio.common.utils.randomString
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class RequestHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {


        val originalRequest = chain.request()
        logd("http_request", "[${originalRequest.method}]${originalRequest.url}")
        return try {
            // Calling header() after headers() replaces any value with the same name, so these
            // three fixed headers override whatever the caller set.
            val request = originalRequest.newBuilder()
                .headers(decorateHeaders(originalRequest.headers))
                .header("TenantId", "00000000")
                .header("Content-Encoding", "gzip")
                .header("Content-Type", "application/json; charset=utf-8")

            // 表单请求体转换为 JSON 请求体
            if(originalRequest.body is FormBody) {
                if ("POST" == originalRequest.method) {
                    request.post(decorateBodys(originalRequest.body as FormBody))
                } else {
                    // Any method other than POST that carries a form body, such as PATCH, is sent
                    // as PUT.
                    request.put(decorateBodys(originalRequest.body as FormBody))
                }
            }
            val response: Response = chain.proceed(request.build())
            response
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception lands here, so a failure while sending the rebuilt request leads to a
            // second send of the original request without the added headers.
            chain.proceed(originalRequest)
        }
    }


    /**
     * 构造请求头，并附带 md5 签名 sign
     */
    private fun decorateHeaders(headers: Headers): Headers {
        val headerBuilder = Headers.Builder()
        val key = NetWorkConstants.PARAMS_AES_KEY
        val encrypt2: ByteArray = RSAUtil.encryptDataByPublicKey(key.toByteArray(), RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDeoGsmwg6Mk5ZHEfi9g7yv0+kQl6BxmF68rvpVKpTRxYhaDiHy0ym4Fta4mdv6IjOsvdsuFsf/4udoOxp3pJuOY/gPVIAZukpO9Z/TlL7ujyFLC9xvz+1NHHh+WONj3ObAqtybBHDsEkSSBY9+OenEzqKx/kVT4XnzP0NL3QavSQIDAQAB"))
        // names() yields each name once and headers[name] returns its last value, so a header sent
        // twice, such as two Accept lines, keeps only the last one.
        for (name in headers.names()) {
            val value: String = headers[name] ?: continue
            headerBuilder.add(name, value)
        }
        // With no saved token, the literal text "null" is sent and is also signed.
        val token: String = SpUtils.getString("token", "null") ?: "null"
        headerBuilder.add("token", token)

        val timestamp: String = System.currentTimeMillis().toString()
        headerBuilder.add("timestamp", timestamp)
        val randomStr: String = randomString(15)

        headerBuilder.add("randomstr", randomStr)
        val version = "302"
        headerBuilder.add("version", version)
        val source = "Android"
        headerBuilder.add("source", source)
        val deviceVersion: String = getSystemVersion()
        headerBuilder.add("deviceversion", deviceVersion)
        val deviceName: String = getSystemDevice()
        headerBuilder.add("devicename", deviceName)
        // An empty device id becomes "null" in the same way, so the header value and the signed
        // value agree.
        val deviceId = if (TextUtils.isEmpty(getDeviceIds())) {
            "null"
        }else{
           getDeviceIds()
        }
        headerBuilder.add("deviceid",deviceId)
        val signType = "aes"
        headerBuilder.add("signtype", signType)
        headerBuilder.add("uaInfo", IpUtils.getUa())

        // The sign covers these fields in this fixed order plus the key, so reordering them
        // changes every sign; uaInfo and channelCode are sent but not signed.
        val signSource = "token=$token&timestamp=$timestamp&randomstr=$randomStr&version=$version" +
                "&" + "source=$source&deviceversion=$deviceVersion" +
                "&devicename=$deviceName&deviceid=$deviceId&signtype=$signType" +
                "&key=${NetWorkConstants.AES_KEY}"

        val sign = md5(signSource)
        headerBuilder.add("sign", sign)

        DemoLog.d("RetrofitManager", "md5-sign: $sign")

        logd("sign:  $sign")
        headerBuilder.add("channelCode", Constants.channelCode.toString())

        return headerBuilder.build()
    }

    /**
     * 将表单参数转换为 JSON 请求体
     */
    private fun decorateBodys(formBody: FormBody): RequestBody {
        val jsonObject = JSONObject()
        for (i in 0 until formBody.size) {
            // Every value is put as a string, and a repeated field name overwrites the earlier
            // value, so a=1&a=2 becomes {"a":"2"}.
            jsonObject.put(formBody.name(i), formBody.value(i))
        }
        val json = jsonObject.toString()


        logd("http_request",json)
        val formatJson = RequestBody.create(JSON, json)

        return formatJson
    }

}
