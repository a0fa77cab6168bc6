/*
 * One nullable string field named data, defaulting to null.
 */
package com.zentalio.common.bean

data class UserVideoMp4UrlBean(val data: String? = null)
