/*
 * Declares a sealed type for values rendered as styled text using a context.
 */
package app.ui.home.map

import android.content.Context
import android.text.Spanned

sealed interface UnitValue {
    fun getText(context: Context): Spanned
}
