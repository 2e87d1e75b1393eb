/*
 * Holds a numeric precipitation value and unit, rendered as one unspaced string.
 */
package app.ui.home.map

import android.content.Context
import android.text.SpannedString

data class Precipitation(val value: Int, val unit: String) : UnitValue {
    override fun getText(context: Context): SpannedString =
        SpannedString("$value$unit")
}
