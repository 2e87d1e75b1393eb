/*
 * Shows one language choice built from a locale code given in XML. The label is the language's
 * capitalized display name, with a flag drawable looked up by name. The view is marked activated
 * when it matches the device's default language. Callers pass a handler to onSelect, which
 * receives the locale on a debounced click.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import gr.miratra.debounceClick
import java.util.Locale
import sk.welriro.R
import sk.welriro.databinding.WidgetLanguageButtonBinding

class LanguageButton(context: Context, attributeSet: AttributeSet) :
  RelativeLayout(context, attributeSet) {
  private val binding = WidgetLanguageButtonBinding.inflate(LayoutInflater.from(context), this, true)
  private val locale: Locale

  init {
    val typedArray =
      context.obtainStyledAttributes(attributeSet, R.styleable.LanguageButton)
    // The first styleable attribute must be set, because a missing code makes the !! throw while
    // the view is being inflated.
    val code = typedArray.getString(0)!!
    typedArray.recycle()

    val locale = Locale(code)
    // displayLanguage is written in the default locale, so the code "de" gives "German" on an
    // English device.
    binding.label.text = locale.displayLanguage.capitalize(Locale.ROOT)
    // Flag drawable is resolved by name from the locale
    val icon = "lang_flag_$locale"
    binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
      ContextCompat.getDrawable(
        context,
        context.resources.getIdentifier(icon, "drawable", context.packageName)
      ),
      null, null, null
    )
    this.locale = locale
    // Only the language part is compared, so a default of en_US activates the button whose code is
    // "en".
    binding.root.isActivated = Locale.getDefault().language == this.locale.language
  }

  fun onSelect(block: (Locale) -> Unit) {
    binding.root.debounceClick { block(locale) }
  }
}
