/*
 * Pairs a mutable list of InterestBean records with a PageInfoParams value; the list's contents
 * can change even though the reference cannot.
 */
package com.zentalio.mine.bean

import com.zentalio.common.params.PageInfoParams

data class InterestListBean(
    val list: MutableList<InterestBean>,
    val page: PageInfoParams
)
