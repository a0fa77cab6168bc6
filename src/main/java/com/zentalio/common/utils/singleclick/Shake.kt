package com.zentalio.common.utils.singleclick

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Shakes the view sideways a few times, to point at a field the user must fill in. */
fun View.shake() {
    val animation = TranslateAnimation(0f, 10f, 0f, 0f)
    animation.interpolator = CycleInterpolator(3f)
    animation.duration = 500
    startAnimation(animation)
}
