/*
 * Pairs one page of topic items with its paging parameters.
 */
package com.zentalio.common.bean

import com.zentalio.common.params.PageInfoParams

data class TopicBean(
    val list: List<TopicItemBean>,
    val page: PageInfoParams
)
