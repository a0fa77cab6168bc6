package com.zentalio.common.widget.code

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One-pixel gaps between the cells of a grid with spanCount columns: no gap after the last
 * column or under the first row.
 */
class GridItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        outRect.right = if (position % spanCount == spanCount - 1) 0 else 1
        outRect.top = if (position < spanCount) 0 else 1
    }
}
