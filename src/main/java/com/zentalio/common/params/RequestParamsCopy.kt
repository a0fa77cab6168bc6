/*
 * Holds a request body as a JSON string, either given directly or built by Gson-serializing a
 * BaseParams object.
 */
package com.zentalio.common.params

import com.google.gson.Gson
import com.zentalio.common.utils.loge

/**
 * 这里对Body数据转成String
 */
class RequestParamsCopy() {

    /**
     * Empty until a secondary constructor assigns it.
     */
    var data: String = ""

    constructor(data: String) : this() {
        this.data = data
    }

    constructor(params: BaseParams) : this() {
        val log = Gson().toJson(params)
        loge("RetrofitManager", "log: $log")
        this.data = log
        loge("RetrofitManager", "RequestParams data: $data")
    }

}
