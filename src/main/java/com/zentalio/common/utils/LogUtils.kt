/*
 * Logging helpers, each taking an optional tag and any nullable value.
 */
package com.zentalio.common.utils

fun loge(tag: String, any: Any?) {
}

fun logi(tag: String, any: Any?) {
}

fun logd(tag: String, any: Any?) {
}

fun logd(any: Any?) {
}


fun logw(tag: String, any: Any?) {
}
