/*
 * Lift tile made of a tinted shape, a separately tinted background layer, an icon and a label,
 * inflated from its own layout. Every property setter pushes its value into the matching child
 * view. The constructor reads all four values from XML attributes, so the views get tinted even
 * when no attributes are given.
 */
package app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import sk.welriro.R

class LiftView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The hex literal is too large for an Int, so it is written as a Long and converted, and toInt
   * keeps the ARGB bits.
   */
  @ColorInt
  var color: Int = 0xFF5694AA.toInt()
    set(value) {
      field = value
      backgroundView.backgroundTintList = ColorStateList.valueOf(value)
    }

  /**
   * The default of 0 is a fully transparent ARGB color.
   */
  @ColorInt
  var background: Int = 0
    set(value) {
      field = value
      backgroundColorView.backgroundTintList = ColorStateList.valueOf(value)
    }

  var text: CharSequence = ""
    set(value) {
      field = value
      textView.text = value
    }

  var icon: Drawable? = null
    set(value) {
      field = value
      iconView.setImageDrawable(value)
    }

  /**
   * These lookups are lazy, so they resolve only after inflate in init has added the children.
   */
  private val backgroundColorView by lazy { findViewById<View>(R.id.lift_background_color) }
  private val backgroundView by lazy { findViewById<View>(R.id.lift_background) }
  private val iconView by lazy { findViewById<ImageView>(R.id.lift_icon) }
  private val textView by lazy { findViewById<TextView>(R.id.lift_text) }

  init {
    inflate(context, R.layout.widget_lift_view, this)

    // The initial field values never reach the views by themselves, because only a setter call
    // applies them. Reading the attributes here, with defaults that match those initial values,
    // makes sure every view gets tinted.
    context.theme.obtainStyledAttributes(attrs, R.styleable.LiftView, 0, 0)
      .run {
        try {
          background = getColor(0, 0)
          color = getColor(1, 0xFF5694AA.toInt())
          text = getText(3) ?: ""
          icon = getDrawable(2)
        } finally {
          recycle()
        }
      }
  }
}
