/*
 * Card-style filter tile with an icon and a label. It is set up from XML attributes or from its
 * text, icon and iconTint properties, and each setter writes straight into the inflated child
 * views. Disabling the card shows a blur overlay and disables the icon.
 */
package app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import gr.miratra.visibleIf
import sk.welriro.R

class LargeFilterItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

  var text: CharSequence = ""
    set(value) {
      field = value
      textView.text = value
    }

  var icon: Drawable? = null
    set(value) {
      field = value
      iconView
        .setImageDrawable(value)
    }

  var iconTint: ColorStateList? = null
    set(value) {
      field = value
      iconView.imageTintList = value
    }

  /**
   * These lookups are lazy, so they run on first use, which comes after inflate in init has added
   * the children.
   */
  private val textView by lazy { findViewById<TextView>(R.id.text) }
  private val iconView by lazy { findViewById<ImageView>(R.id.image) }
  private val blur by lazy { findViewById<View>(R.id.blur) }

  init {
    inflate(context, R.layout.widget_filter_item_large, this)

    // The setters run here, so each attribute reaches its child view. recycle in finally frees the
    // TypedArray even if a read fails, and the text falls back to empty when it is not set.
    context.theme.obtainStyledAttributes(attrs, R.styleable.LargeFilterItemView, 0, 0)
      .run {
        try {
          text = getText(1) ?: ""
          icon = getDrawable(0)
          iconTint = getColorStateList(2)
        } finally {
          recycle()
        }
      }

    // The background is a color state list, so its color can follow view states such as enabled.
    setCardBackgroundColor(
      context.resources
        .getColorStateList(R.color.widget_filter_item_large_background_color, context.theme)
    )
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Blur visibility follows the disabled state, and the icon gets the same enabled flag so its
    // tint can pick the matching state.
    blur.visibleIf(!enabled)
    iconView.isEnabled = enabled
  }
}
