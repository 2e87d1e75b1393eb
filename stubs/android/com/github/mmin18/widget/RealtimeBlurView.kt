// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview), not the real library.
// It blurs nothing: it only fills itself with the overlay colour (translucent by default).
package com.github.mmin18.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

open class RealtimeBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // Kept only so callers and tests can read them back; the radius is in pixels.
    private var radius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
    private var overlay: Int = Color.argb(0xAA, 0xFF, 0xFF, 0xFF)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun getBlurRadius(): Float = radius

    fun setBlurRadius(radius: Float) {
        if (this.radius != radius) {
            this.radius = radius
            invalidate()
        }
    }

    fun getOverlayColor(): Int = overlay

    fun setOverlayColor(color: Int) {
        if (overlay != color) {
            overlay = color
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = overlay
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
