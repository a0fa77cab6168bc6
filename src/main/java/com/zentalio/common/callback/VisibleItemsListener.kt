/*
 * Reports the visible items to implementers as a list of Int values.
 */
package com.zentalio.common.callback

interface VisibleItemsListener {
    fun onItemsVisible(items: List<Int>)
}
