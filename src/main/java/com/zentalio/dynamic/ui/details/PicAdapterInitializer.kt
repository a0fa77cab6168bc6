/*
 * Provides a DynamicPicAdapter built with no data and 0 as its second argument.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.ui.adapter.DynamicPicAdapter

object PicAdapterInitializer :()->DynamicPicAdapter{
    override fun invoke(): DynamicPicAdapter {
        return DynamicPicAdapter(null, 0)
    }
}
