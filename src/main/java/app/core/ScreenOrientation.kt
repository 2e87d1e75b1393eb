/*
 * Ties each orientation to the ActivityInfo constant used to request it.
 */
package app.core

import android.content.pm.ActivityInfo

enum class ScreenOrientation(val activityInfoOrientation: Int) {
    Portrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    Landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    LandscapeReversed(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
}
