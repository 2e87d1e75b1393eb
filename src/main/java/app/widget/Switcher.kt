/*
 * A two-option toggle whose selection lives in the labels' isSelected flags. One indicator view is
 * re-constrained onto the selected label. A click asks its listener first, and a false result
 * keeps the current choice.
 */
package app.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import sk.welriro.R

class Switcher : ConstraintLayout {

    var firstText: CharSequence = ""
        set(value) {
            field = value
            firstTextView.text = value
        }

    var secondText: CharSequence = ""
        set(value) {
            field = value
            secondTextView.text = value
        }

    var textColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
        set(value) {
            field = value
            firstTextView.setTextColor(field)
            secondTextView.setTextColor(field)
        }

    var indicatorBackground: Drawable? = null
        set(value) {
            field = value
            indicatorView.background = field
        }

    private val firstTextView: TextView by lazy {
        findViewById<TextView>(R.id.switch_first)
    }

    private val secondTextView: TextView by lazy {
        findViewById<TextView>(R.id.switch_second)
    }

    private val indicatorView: View by lazy {
        findViewById<View>(R.id.indicator)
    }

    /**
     * Return true to let a click on the first label select it, or false to veto; the default
     * always allows.
     */
    var onFirstItemClickListener: () -> Boolean = { true }

    var onSecondItemClickListener: () -> Boolean = { true }

    var isFirstSelected: Boolean = true
        set(value) {
            // Sets both labels so one stays selected, e.g. false selects the second, then moves
            // the indicator.
            field = value
            firstTextView.isSelected = value
            secondTextView.isSelected = !value
            updateIndicator()
        }

    var isSecondSelected: Boolean = false
        set(value) {
            field = value
            firstTextView.isSelected = !value
            secondTextView.isSelected = value
            updateIndicator()
        }

    @JvmOverloads
    constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defaultStyle: Int = 0
    ) : super(context, attributes, defaultStyle) {
        inflate(context, R.layout.widget_switch, this)
        context.theme.obtainStyledAttributes(attributes, R.styleable.Switcher, 0, 0).apply {
            try {
                // A missing text becomes empty, a missing color transparent and a missing drawable
                // null.
                firstText = getText(1) ?: ""
                secondText = getText(2) ?: ""
                textColor = getColorStateList(3) ?: ColorStateList.valueOf(Color.TRANSPARENT)
                indicatorBackground = getDrawable(0)
            } finally {
                recycle()
            }
        }
        // Set directly, not through isFirstSelected, so the indicator stays where the layout puts
        // it until selection changes.
        firstTextView.isSelected = true
        secondTextView.isSelected = false

        firstTextView.setOnClickListener {
            if (onFirstItemClickListener()) {
                firstTextView.isSelected = true
                secondTextView.isSelected = false
                updateIndicator()
            }
        }
        secondTextView.setOnClickListener {
            if (onSecondItemClickListener()) {
                firstTextView.isSelected = false
                secondTextView.isSelected = true
                updateIndicator()
            }
        }
        layoutTransition = LayoutTransition()
    }

    private fun updateIndicator() {
        // Reads the labels' flags, so callers must set them before calling this.
        val selectedView = if (firstTextView.isSelected) R.id.switch_first else R.id.switch_second
        ConstraintSet().apply {
            // Cloning keeps every other child's constraints; only the indicator is cleared and
            // pinned on all four sides to the selected label, matching its bounds.
            clone(this@Switcher)

            clear(R.id.indicator)
            connect(R.id.indicator, LEFT, selectedView, LEFT, 0)
            connect(R.id.indicator, TOP, selectedView, TOP, 0)
            connect(R.id.indicator, RIGHT, selectedView, RIGHT, 0)
            connect(R.id.indicator, BOTTOM, selectedView, BOTTOM, 0)
        }.applyTo(this)
    }
}
