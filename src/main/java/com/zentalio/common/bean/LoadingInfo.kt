/*
 * Immutable loading state: both flags default false, content holds display text.
 */
package com.zentalio.common.bean

data class LoadingInfo(
    val loading: Boolean = false,
    val needLoading: Boolean = false,
    val content: String = "加载中"
)
