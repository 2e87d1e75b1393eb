package ui.home

import androidx.navigation.NavOptionsBuilder

import app.ui.Screen

/**
 * inclusive removes WelriroCardScreen itself from the back stack, not just entries above it.
 */
internal val headerSectionNavigate: NavOptionsBuilder.() -> Unit = {
    popUpTo(Screen.WelriroCardScreen.route) { inclusive = true }
    launchSingleTop = true
}
