package com.zentalio.dynamic.ui.details

import com.zentalio.dynamic.ui.adapter.DynamicVideoAdapter

/**
 * Factory supplying the video dynamic adapter instance held by the detail page.
 */
internal object DynamicVideoAdapterProvider : () -> DynamicVideoAdapter {
    /**
     * Each call builds a new adapter with null data.
     */
    override fun invoke(): DynamicVideoAdapter = DynamicVideoAdapter(null)
}
