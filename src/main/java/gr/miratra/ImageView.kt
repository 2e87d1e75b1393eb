/*
 * Sets the color resolved from colorId as the image's color filter.
 */
package gr.miratra

import android.widget.ImageView

inline fun ImageView.tint(colorId: Int) = setColorFilter(color(colorId))
