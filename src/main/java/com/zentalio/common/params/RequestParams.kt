/*
 * Turns a BaseParams object into a Gson JsonObject by serializing it to JSON text, logging that
 * text, then parsing it back.
 */
package com.zentalio.common.params

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.common.utils.loge

/**
 * 这里对Body数据转成JsonObject
 */
class RequestParams(
) {

    /**
     * Stays an empty JsonObject when the no-argument constructor is used.
     */
    var data: JsonObject = JsonObject()

    constructor(params: BaseParams) : this() {
        val log = Gson().toJson(params)
        loge("RetrofitManager", "log: $log")

        val parse = JsonParser().parse(log)
        data = parse as JsonObject
        loge("RetrofitManager", "RequestParams data: $data")
    }
}
