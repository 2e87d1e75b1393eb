/*
 * A capacity figure shown as bold text.
 */
package app.ui.home.map

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import sk.welriro.R

data class Capacity(
    val value: Int,
    val unit: String
) : UnitValue {

    /**
     * The unit is passed as a format argument to the label resource, then the value is appended in
     * bold tags and the result parsed as legacy HTML.
     */
    override fun getText(context: Context): Spanned {
        return context.getString(R.string.lifts_slopes_list_capacity, unit)
            .let { "$it <b>$value</b>" }
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
