/*
 * Click handler that forces the nav bar's default route to the route of the third entry in items.
 */
package ui.home

import androidx.compose.runtime.MutableState

class SelectDefaultNavBarRouteAction(
    private val forcedDefaultNavBarRoute: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        forcedDefaultNavBarRoute.value = items[2].route
    }
}
