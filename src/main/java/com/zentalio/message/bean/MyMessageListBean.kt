package com.zentalio.message.bean

import com.zentalio.common.params.PageInfoParams

/**
 * Pairs one page of messages with the paging details from PageInfoParams.
 */
data class MyMessageListBean(
    val list: List<MyMessageBean>,
    val page: PageInfoParams
)
