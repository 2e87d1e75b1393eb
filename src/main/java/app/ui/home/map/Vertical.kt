/*
 * Renders a vertical value as HTML: a localized label filled with the unit, then the number.
 */
package app.ui.home.map

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import sk.welriro.R

data class Vertical(val value: Int, val unit: String) : UnitValue {
    /**
     * With value 350, the label is followed by " <b>350</b>", shown bold.
     */
    override fun getText(context: Context): Spanned =
        HtmlCompat.fromHtml(
            context.getString(R.string.lifts_slopes_list_vertical, unit) +
                " <b>$value</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
}
