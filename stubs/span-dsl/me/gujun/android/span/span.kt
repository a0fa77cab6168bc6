// Stand-in for the span DSL library (me.gujun.android.span): the builder functions the app calls.
package me.gujun.android.span

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ImageSpan

fun span(init: Span.() -> Unit): Span = Span().apply(init).build()

fun Span.span(text: CharSequence = "", init: Span.() -> Unit = {}): Span {
    val child = Span()
    child.append(text)
    child.init()
    append(child.build())
    return this
}

fun Span.image(drawable: Drawable, init: Span.() -> Unit = {}): Span {
    if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val child = Span()
    child.append(" ")
    child.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    child.init()
    append(child.build())
    return this
}
