/*
 * Tap handler for a tab. It asks for a credits-overview refresh, stores the tapped route in shared
 * state, logs the tab's analytics event, and then navigates to that route.
 */
package ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import app.Msg
import app.core.analytics.logAppEvent
import app.send

/**
 * Handles bottom-navigation tab tap: refresh, logging, and [NavHostController] navigation.
 */
internal class BottomNavigationBarItemClick(
    private val item: BottomNavItem,
    private val context: Context,
    private val navController: NavHostController,
    private val currentMainRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        send(Msg.ProfileMsg.RefreshCreditsOverview)
        currentMainRoute.value = item.route
        logAppEvent(context, item.appEvent)
        // Pops back to the graph's start destination and saves the popped state. It reuses an
        // existing top copy and restores any state saved for this route, so each tab keeps its own
        // stack.
        navController.navigate(item.route) {
            val startDestinationId = navController.graph.startDestinationId
            popUpTo(startDestinationId) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
