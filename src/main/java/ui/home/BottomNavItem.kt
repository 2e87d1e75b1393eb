/*
 * Describes one bottom navigation tab: its label, outline and filled icon resources, route, and
 * associated analytics event.
 */
package ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.analytics.AppEvent

data class BottomNavItem(
    @StringRes val titleRes: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val iconFilled: Int,
    val route: String,
    val appEvent: AppEvent
)
