/*
 * A NestedScrollView whose height is capped at a pixel maximum taken from XML or setMaxHeight,
 * where -1 means no cap. onMeasure clamps the offered height, turns it into an AT_MOST spec and
 * writes the same size into layoutParams.height before delegating to super. The companion adds a
 * helper that ties one view's scroll offset to another view's alpha.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import sk.welriro.R

class NestedScrollViewWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(
    context,
    attrs,
    defStyle
) {

    private var maxHeight: Int = WITHOUT_MAX_HEIGHT_VALUE

    init {
        val attributeArray = context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.NestedScrollViewWithMaxHeight,
                0,
                0
            )

        // When the attribute is not set, setMaxHeight receives the no-limit value.
        try {
            setMaxHeight(attributeArray.getDimensionPixelSize(0, WITHOUT_MAX_HEIGHT_VALUE))

        } finally {
            // Recycling in finally releases the array even if reading the dimension throws.
            attributeArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecResult: Int = heightMeasureSpec
        try {
            var heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE) {
                if (heightSize > maxHeight) {
                    heightSize = maxHeight
                }
            }

            // For example, a parent offering 1000 px with maxHeight 400 gives AT_MOST 400. Without
            // a cap, the parent's size passes through as AT_MOST.
            heightMeasureSpecResult = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
            layoutParams.height = heightSize

        } catch (e: Exception) {

        } finally {
            // Any exception above is swallowed, and super.onMeasure always runs. If the spec was
            // already computed before the failure, the clamped spec is used; otherwise the
            // original one is.
            super.onMeasure(widthMeasureSpec, heightMeasureSpecResult)
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    companion object {
        fun headerBannerScroll(scrollView: FrameLayout, root: LinearLayoutCompat) {
            // Alpha rises linearly over the first 600 px of scroll. For example, scrollY 300 gives
            // alpha 0.5; at or below 0 the view is transparent, and from 600 up it is opaque.
            scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                when {
                    scrollY <= 0 -> root.alpha = 0f
                    scrollY >= 600 -> root.alpha = 1f
                    else -> root.alpha = scrollY / 600f
                }
            }
        }

        private const val WITHOUT_MAX_HEIGHT_VALUE: Int = -1
    }
}
