/*
 * Builds one navigation destination for each Screen route on the home NavHost's graph builder.
 * Every destination is built from the shared navController and rendered with the entry's animation
 * scope and back stack entry. Routes that declare navArguments have typed arguments, while the
 * others get none. Only the Welriro card destination also receives the context and the forced
 * default nav-bar route state.
 */
package ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui.Screen

/**
 * Registers all composable navigation destinations for the home NavHost.
 */
internal fun homeNavGraph(
    navController: NavHostController,
    context: Context,
    forcedDefaultNavBarRoute: MutableState<String?>
): NavGraphBuilder.() -> Unit = {
    composable(Screen.HomeScreen.route, arguments = Screen.HomeScreen.navArguments) {
        // Inside with, the route object is the receiver and invoke gets the back stack entry,
        // while the outer animation scope is still available as an implicit receiver.
        with(MyAppHomeRoute(navController)) { invoke(it) }
    }
    composable(Screen.ResortsScreen.route) {
        // The factory runs each time this entry composes, and its result is called with the scope
        // and the entry, the same as the other plain destinations.
        ResortListRoute(navController)(this, it)
    }
    composable(Screen.ResortsStatsScreen.route, arguments = Screen.ResortsStatsScreen.navArguments) {
        ResortsStatsDestination(navController = navController)(this, it)
    }
    composable(Screen.ShopScreen.route) {
        ShopDestination(navController)(this, it)
    }
    composable(Screen.DeveloperScreen.route) {
        DeveloperDestination(navController)(this, it)
    }
    composable(Screen.BenefitScreen.route, arguments = Screen.BenefitScreen.navArguments) {
        // Unlike the entries around it, this destination gets neither navController nor context,
        // only the scope and the entry.
        ComposableSingletonsHomeActivityKt.lambda1(this, it)
    }
    composable(
        route = Screen.BenefitListScreen.route,
        arguments = Screen.BenefitListScreen.navArguments,
    ) {
        BenefitListDestination(navController)(this, it)
    }
    composable(
        route = Screen.LiveCamsScreen.route,
        arguments = Screen.LiveCamsScreen.navArguments,
    ) {
        LiveCamsDestination(navController)(this, it)
    }
    composable(route = Screen.WelriroCardScreen.route) {
        // Passing the shared MutableState lets this destination read or change the forced default
        // nav-bar route that homeNavGraph's caller holds.
        WelriroCardDestination(navController, context, forcedDefaultNavBarRoute)(this, it)
    }
    composable(
        route = Screen.AccommodationDetailScreen.route,
        arguments = Screen.AccommodationDetailScreen.navArguments
    ) {
        AccommodationDetailDestination(navController)(this, it)
    }
    composable(
        route = Screen.EstablishmentDetailScreen.route,
        arguments = Screen.EstablishmentDetailScreen.navArguments
    ) {
        with(MyAppEstablishmentRoute(navController)) { invoke(it) }
    }
    composable(route = Screen.ProfileScreen.route) {
        with(MyAppProfileRoute(navController)) { invoke(it) }
    }
    composable(route = Screen.WelriroStoriesScreen.route) {
        with(MyAppStoriesRoute(navController)) { invoke(it) }
    }
    composable(
        route = Screen.LiftsSlopesScreen.route,
        arguments = Screen.LiftsSlopesScreen.navArguments
    ) {
        with(MyAppLiftsSlopesRoute(navController = navController)) { invoke(it) }
    }
    composable(route = Screen.AboutAppScreen.route) {
        AboutAppRoute(navController)(this, it)
    }
    composable(route = Screen.SettingsScreen.route) {
        SettingsRoute(navController = navController)(this, it)
    }
    composable(route = Screen.MapScreen.route) {
        MapRoute(navController = navController)(this, it)
    }
    composable(route = Screen.NewsScreen.route) {
        NewsRoute(navController)(this, it)
    }
    composable(route = Screen.NewsListScreen.route) {
        NewsListRoute(navController)(this, it)
    }
    composable(
        route = Screen.NewsDetailScreen.route,
        arguments = Screen.NewsDetailScreen.navArguments
    ) {
        // Because arguments are declared for this route, the back stack entry carries typed values
        // for the detail screen to read.
        NewsDetailRoute(navController)(this, it)
    }
    composable(
        route = Screen.EventScreen.route,
        arguments = Screen.EventScreen.navArguments
    ) {
        EventRoute(navController = navController)(this, it)
    }
    composable(
        route = Screen.WebViewScreen.route,
        arguments = Screen.WebViewScreen.navArguments,
    ) {
        // creditsOverviewContent reaches this entry through Screen.WebViewScreen.createRoute with
        // the credit_url string.
        WebViewRoute(navController = navController)(this, it)
    }
    composable(route = Screen.ResortDetailScreen.route) {
        // No navArguments are declared here, so any placeholders in this route are read as plain
        // string arguments.
        ResortDetailRoute(navController = navController)(this, it)
    }
    composable(route = Screen.ResortExternalDetailScreen.route) {
        ResortExternalDetailRoute(navController = navController)(this, it)
    }
}
