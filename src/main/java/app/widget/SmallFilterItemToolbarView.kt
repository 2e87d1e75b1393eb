/*
 * A toolbar filter chip that inflates its layout into itself and takes its text and selected state
 * from XML attributes.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import sk.welriro.R

class SmallFilterItemToolbarView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy because this initialiser runs before init inflates the layout; the first read comes
     * from init's text assignment, after inflation.
     */
    private val textView: TextView by lazy { findViewById<TextView>(R.id.text) }

    var text: CharSequence = ""
        set(value) {
            field = value
            textView.setText(field)
        }

    init {
        inflate(context, R.layout.widget_filter_item_toolbar, this)
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SmallFilterItemToolbarView,
            0,
            0
        )
        try {
            text = attributes.getText(R.styleable.SmallFilterItemToolbarView_text_toolbar) ?: ""
            isSelected =
                attributes.getBoolean(R.styleable.SmallFilterItemToolbarView_selected_toolbar, false)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            attributes.recycle()
        }
    }
}
