/*
 * Wraps a nullable mutable list of VideoShowBean that is null by default, not empty.
 */
package com.zentalio.common.bean

data class VideoShowLIstBean(val list: MutableList<VideoShowBean>? = null)
