/*
 * Feeds a list of strings to BaseQuickAdapter, which inflates item_search_history for each row and
 * calls convert to write the string into the row's tvName view.
 */
package com.zentalio.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentalio.home.R

/**
 * Each row shows one stored search term.
 */
class SearchHistoryAdapter(data: MutableList<String>?)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvName, item)
    }
}
