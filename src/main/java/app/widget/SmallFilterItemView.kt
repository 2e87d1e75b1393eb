/*
 * A card-style filter chip that inflates its own layout, then reads a label and a dot color from
 * XML attributes. Its setters write straight into the lazily found child views, so inflation must
 * happen first, as the constructor does.
 */
package app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import gr.miratra.gone
import gr.miratra.visible
import sk.welriro.R

class SmallFilterItemView : CardView {

    var text: CharSequence = ""
        set(value) {
            field = value
            textView.text = field
        }

    var dotColor: Int = Color.WHITE
        set(value) {
            field = value
            // White means no dot: Color.WHITE hides it, and any other color shows it tinted, e.g.
            // Color.RED shows a red dot.
            when (field) {
                Color.WHITE -> dotView.gone()
                else -> {
                    dotView.visible()
                    dotView.backgroundTintList = ColorStateList.valueOf(field)
                }
            }
        }

    private val textView: TextView by lazy {
        findViewById<TextView>(R.id.text)
    }

    private val dotView: View by lazy {
        findViewById<View>(R.id.dot)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0
    ) : super(context, attributeSet, defaultStyle) {
        inflate(context, R.layout.widget_filter_item_small, this)

        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.SmallFilterItemView,
            0,
            0
        ).apply {
            try {
                // Missing attributes fall back to empty text and to white, which hides the dot;
                // recycle in finally frees the array even if a read throws.
                text = getText(1) ?: ""
                dotColor = getColor(0, Color.WHITE)
            } finally {
                recycle()
            }
        }
        setCardBackgroundColor(
            context.resources.getColorStateList(
                R.color.widget_filter_item_large_background_color,
                context.theme
            )
        )
    }
}
