/*
 * Recolors the drawable with one color, keeping only its alpha outline through SRC_IN.
 */
package gr.miratra

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.tintColor(color: Int) {
    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
}
