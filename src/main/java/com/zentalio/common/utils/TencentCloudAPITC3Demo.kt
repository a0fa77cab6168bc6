/*
 * Builds the parameter map for a DismissRoomByStrRoomId call, ordered by key through TreeMap, and
 * signs it when a key is set. changeJsonToArguments then turns the map into a query string.
 */
package com.zentalio.common.utils

import android.util.Base64
import java.net.URLEncoder
import java.util.Random
import java.util.TreeMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signed query (Tencent Cloud API signature v1, HmacSHA1) for closing a TRTC room by its string id. */
object TencentCloudAPITC3Demo {
    private const val HOST = "trtc.tencentcloudapi.com"
    private const val SECRET_ID = ""
    private const val SECRET_KEY = ""
    private const val SDK_APP_ID = ""

    fun initAuthDataV1(roomId: String): TreeMap<String, Any> {
        // TreeMap keeps keys in ascending order, which the string to sign relies on; Signature is
        // added after that string is built, so it is not part of it.
        val params = TreeMap<String, Any>()
        params["Action"] = "DismissRoomByStrRoomId"
        params["Version"] = "2019-07-22"
        params["Region"] = "ap-guangzhou"
        // Nonce is a random non-negative int below Int.MAX_VALUE, and Timestamp is Unix time in
        // seconds.
        params["Nonce"] = Random().nextInt(Int.MAX_VALUE)
        params["Timestamp"] = System.currentTimeMillis() / 1000
        params["SecretId"] = SECRET_ID
        params["SdkAppId"] = SDK_APP_ID
        params["RoomId"] = roomId
        if (SECRET_KEY.isEmpty()) return params // unsigned: no key is configured in this build
        // Values are joined unencoded here, as in
        // GETtrtc.tencentcloudapi.com/?Action=DismissRoomByStrRoomId&Nonce=…; only
        // changeJsonToArguments URL-encodes them.
        val plain = "GET$HOST/?" + params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(SECRET_KEY.toByteArray(), "HmacSHA1")) }
        params["Signature"] = Base64.encodeToString(mac.doFinal(plain.toByteArray()), Base64.NO_WRAP)
        return params
    }

    /** "?k1=v1&k2=v2" with URL-encoded values. */
    fun changeJsonToArguments(params: Map<String, Any>): String =
        "?" + params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
}
