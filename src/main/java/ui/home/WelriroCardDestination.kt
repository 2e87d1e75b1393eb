/*
 * Builds the card screen for the navigation graph. It gets a WelriroCardViewModel, wraps wallet
 * saving, image download and nav bar route selection in action objects, and passes them with that
 * model to WelriroCardScreenViewModel. Both wallet actions and the screen share one model
 * instance.
 */
package ui.home

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.home.profile.WelriroCardScreenViewModel
import app.ui.home.profile.gopasscard.WelriroCardViewModel

class WelriroCardDestination(
    private val navController: NavHostController,
    private val context: Context,
    private val forcedDefaultNavBarRoute: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val viewModel = viewModel<WelriroCardViewModel>()
        val saveWelriroCardToGoogleWallet = SaveWelriroCardToWalletAction(viewModel, context)
        val onDownloadCardImageButtonClick = DownloadCardImageAction(context)
        val saveTicketToGoogleWallet = SaveTicketToWalletAction(viewModel, context)
        // Only this action is remembered, so it keeps its identity across recompositions, while
        // the other three are new objects on each recomposition.
        val selectDefaultNavBarRoute = remember {
            SelectDefaultNavBarRouteAction(forcedDefaultNavBarRoute)
        }
        WelriroCardScreenViewModel(
            navController,
            saveWelriroCardToGoogleWallet,
            onDownloadCardImageButtonClick,
            saveTicketToGoogleWallet,
            selectDefaultNavBarRoute,
            viewModel,
        )
    }
}
