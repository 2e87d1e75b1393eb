/*
 * A bold elevation value after a label formatted with its unit.
 */
package app.ui.home.map

import android.content.Context
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

data class Elevation(
    val value: Int,
    val unit: String,
    @StringRes val res: Int
) : UnitValue {

    /**
     * For example, a label of "Base (%s)", a unit of "m" and a value of 900 render as "Base (m)"
     * followed by 900 in bold.
     */
    override fun getText(context: Context): Spanned {
        return context.getString(res, unit)
            .let { "$it <b>$value</b>" }
            .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
