/*
 * Wheel drawn entirely in onDraw from two pieces of state: selectedIndex and offsetY, the pixel
 * drag away from the centred position. Touch moves add to offsetY and shift selectedIndex each
 * time the drag passes a whole row. On release the wheel rounds to the nearest row, resets the
 * offset and reports that item. setItems, setSelectedIndex and notifyDataSetChanged change the
 * state and redraw.
 */
package com.zentalio.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel picker: the selected item is drawn large in the middle with its neighbours fading
 * above and below; dragging moves the wheel, and on release it settles on the nearest item and
 * reports it to the listener given to setItems.
 */
class PickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * An item of the wheel: getText is what is shown.
     */
    interface PickerItem {
        fun getText(): String
        fun getPosition(): Int
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var items: List<PickerItem> = emptyList()
    private var listener: ((PickerItem) -> Unit)? = null
    private var selectedIndex = 0
    private var offsetY = 0f
    private var lastY = 0f
    private val visibleCount = 5
    /**
     * One fifth of the view height, so five rows fit; before layout it falls back to 40dp.
     */
    private val itemHeight: Float
        get() = if (height > 0) height / visibleCount.toFloat() else resources.displayMetrics.density * 40

    @Suppress("UNCHECKED_CAST")
    fun <T : PickerItem> setItems(items: List<T>, listener: (T) -> Unit) {
        this.items = items
        // The unchecked cast holds because the wrapper only receives elements of the list passed
        // in the same call.
        this.listener = { listener(it as T) }
        selectedIndex = 0
        offsetY = 0f
        invalidate()
    }

    fun notifyDataSetChanged() {
        // Falls back to the first item, not the last, when the list no longer reaches
        // selectedIndex.
        if (selectedIndex >= items.size) selectedIndex = 0
        invalidate()
    }

    val selectedItem: PickerItem?
        get() = items.getOrNull(selectedIndex)

    fun setSelectedIndex(index: Int) {
        if (index in items.indices) {
            selectedIndex = index
            offsetY = 0f
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for five 40dp rows, which is 200dp; resolveSize lets an exact or smaller parent
        // height win.
        val h = (resources.displayMetrics.density * 40 * visibleCount).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val center = height / 2f
        val ih = itemHeight
        for (i in items.indices) {
            // Row i sits (i - selectedIndex) rows from the centre plus the drag, so a positive
            // offset brings lower indices toward the middle.
            val y = center + (i - selectedIndex) * ih + offsetY
            val distance = abs(y - center) / ih
            if (distance > visibleCount / 2f + 1) continue
            // One row from the centre gives scale 0.85 and alpha 178; size stops shrinking at 40%
            // and alpha at 20%.
            val scale = (1f - distance * 0.15f).coerceAtLeast(0.4f)
            paint.textSize = ih * 0.45f * scale
            paint.color = Color.argb((255 * (1f - distance * 0.3f).coerceAtLeast(0.2f)).toInt(), 0x33, 0x33, 0x33)
            // Subtracting half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(items[i].getText(), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY += event.y - lastY
                lastY = event.y
                // toInt truncates, so the index changes only after a full row of drag; offsetY
                // keeps the remainder so the drawing does not jump.
                val steps = (offsetY / itemHeight).toInt()
                if (steps != 0) {
                    val newIndex = (selectedIndex - steps).coerceIn(0, items.size - 1)
                    offsetY -= (selectedIndex - newIndex) * itemHeight
                    selectedIndex = newIndex
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With 40px rows, a 30px offset rounds to one step and selects the previous item.
                val steps = (offsetY / itemHeight).roundToInt()
                selectedIndex = (selectedIndex - steps).coerceIn(0, items.size - 1)
                offsetY = 0f
                invalidate()
                listener?.invoke(items[selectedIndex])
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
