/*
 * Paints text with a vertical linear gradient from startColor through white at the midpoint to
 * endColor. The colors come from attributes and default to the current text color, but stay 0 when
 * no attributes are given. setGradientColors replaces both colors and rebuilds the shader.
 */
package com.zentalio.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.zentalio.common.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor = 0
    private var endColor = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientTextView, defStyleAttr, 0)
            startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, currentTextColor)
            endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, currentTextColor)
            typedArray.recycle()
        }
        applyGradient()
    }

    private fun applyGradient() {
        val colorArray = intArrayOf(startColor, Color.WHITE, endColor)
        val positionArray = floatArrayOf(0.0f, 0.5f, 1.0f)
        // The gradient runs from y 0 to y textSize, and CLAMP holds the end colors beyond that
        // range. The shader is only rebuilt here, so a later textSize change keeps the old span.
        val shader = LinearGradient(0f, 0f, 0f, textSize, colorArray, positionArray, Shader.TileMode.CLAMP)
        paint.shader = shader
    }

    fun setGradientColors(@ColorInt start: Int, @ColorInt end: Int) {
        startColor = start
        endColor = end
        applyGradient()
    }
}
