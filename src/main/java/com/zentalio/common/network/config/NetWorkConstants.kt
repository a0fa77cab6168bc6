package com.zentalio.common.network.config

/**
 * Addresses and keys of the backend. Every address derives from HTTP_HOST, which is read from the
 * "quliaoba.host" system property (or the QULIAOBA_HOST environment variable) and defaults to the
 * backend on this machine. HTTP_HOST ends in "/"; callers append "api/v1/".
 */
class NetWorkConstants {
    companion object {
        private fun setting(name: String, env: String, default: String): String =
            System.getProperty(name) ?: System.getenv(env) ?: default

        var HTTP_HOST: String = setting("quliaoba.host", "QULIAOBA_HOST", "http://127.0.0.1:18080/").let {
            if (it.endsWith("/")) it else "$it/"
        }
        var isDeBug = setting("quliaoba.debug", "QULIAOBA_DEBUG", "true").toBoolean()

        /** Key appended to the signed header text. */
        var AES_KEY = setting("quliaoba.aesKey", "QULIAOBA_AES_KEY", "quliaoba-sign-key")
        /** 16-byte AES key for request parameters; sent RSA-encrypted in the headers. */
        var PARAMS_AES_KEY = setting("quliaoba.paramsAesKey", "QULIAOBA_PARAMS_AES_KEY", "qlb0123456789abc")

        var COMMON_URL = HTTP_HOST + "h5/"
        var IMAGE_HTTP = HTTP_HOST + "oss/image/"
        var VIDEO_HTTP = HTTP_HOST + "oss/video/"
        var IM_IMAGE_HTTP = HTTP_HOST + "oss/im/"
        var IM_OSS_HTTP = HTTP_HOST + "oss/im/"
        var COMMON_OSS_HTTP = HTTP_HOST + "oss/"
        var INVITE_URL = HTTP_HOST + "h5/invite"
        var DYNAMIC_PICTURE_SHARE_URL = HTTP_HOST + "h5/dynamic/picture?id="
        var DYNAMIC_VIDEO_SHARE_URL = HTTP_HOST + "h5/dynamic/video?id="
        var HEIGHT_JSON_URL = HTTP_HOST + "json/height.json"
        var ACTIVE_JSON_URL = HTTP_HOST + "json/active.json"
        var WXAPP_CORPID = ""

        /** Query suffix of the IM REST calls. */
        var IM_API_SUFFIX = "?contenttype=json"

        /** Set once the IM REST headers have been fetched. */
        var IS_GET_TENCENT_HEADER = false
        var IS_GET_TENCENT2_HEADER = false

        /** Quick dating state: "0" is idle. */
        var QUICK_DATING_WATING_TAG = "0"
        var quickDating_WINNER_Id = 0
        var quickDating_WINNER_RoomType = 0
    }
}
