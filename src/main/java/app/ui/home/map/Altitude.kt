/*
 * A bold numeric value placed after a string resource label.
 */
package app.ui.home.map

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

data class Altitude(
    val value: Int,
    @StringRes val res: Int
) : UnitValue {

    /**
     * For example, a label of "Top" and a value of 1500 give "Top <b>1500</b>", parsed so that
     * 1500 shows in bold.
     */
    override fun getText(context: Context): Spanned {
        return context.getString(res)
            .let { "$it <b>$value</b>" }
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
