package ui.home

import androidx.compose.runtime.MutableState

/**
 * Clears the forced default navigation-bar route.
 */
internal class ClearForcedDefaultNavBarRoute(
    private val forcedDefaultNavBarRoute: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The state is nullable, and null, not an empty string, marks no forced route.
        forcedDefaultNavBarRoute.value = null
    }
}
