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
    forcedDefaultNavBarRoute: MutableState<String>
): NavGraphBuilder.() -> Unit = {
    composable(Screen.HomeScreen.route, arguments = Screen.HomeScreen.navArguments) {
        // The NavHost runs this builder, and every destination below shares the one navController
        // passed in.
        HomeContent(navController)
    }
    composable(Screen.ResortsScreen.route) {
        ResortsContent(navController)
    }
    composable(Screen.ResortsStatsScreen.route, arguments = Screen.ResortsStatsScreen.navArguments) {
        ResortsStatsContent(
            navController = navController
        )
    }
    composable(Screen.ShopScreen.route) {
        ShopContent(navController)
    }
    composable(Screen.DeveloperScreen.route) {
        DeveloperContent(navController)
    }
    composable(Screen.BenefitScreen.route, arguments = Screen.BenefitScreen.navArguments) {
        // Unlike the other destinations, no navController is passed to this screen.
        BenefitContent()
    }
    composable(
        route = Screen.BenefitListScreen.route,
        arguments = Screen.BenefitListScreen.navArguments,
    ) {
        BenefitListContent(navController)
    }
    composable(
        route = Screen.LiveCamsScreen.route,
        arguments = Screen.LiveCamsScreen.navArguments,
    ) {
        LiveCamsContent(navController)
    }
    composable(route = Screen.WelriroCardScreen.route) {
        // This is the only destination given the Context and the shared forcedDefaultNavBarRoute
        // state, so any value it writes is seen by every holder of that MutableState.
        WelriroCardContent(navController, context, forcedDefaultNavBarRoute)
    }
    composable(
        route = Screen.AccommodationDetailScreen.route,
        arguments = Screen.AccommodationDetailScreen.navArguments
    ) {
        AccommodationDetailContent(navController)
    }
    composable(
        route = Screen.EstablishmentDetailScreen.route,
        arguments = Screen.EstablishmentDetailScreen.navArguments
    ) {
        EstablishmentDetailContent(navController)
    }
    composable(route = Screen.ProfileScreen.route) {
        ProfileContent(navController)
    }
    composable(route = Screen.WelriroStoriesScreen.route) {
        WelriroStoriesContent(navController)
    }
    composable(
        route = Screen.LiftsSlopesScreen.route,
        arguments = Screen.LiftsSlopesScreen.navArguments
    ) {
        LiftsSlopesContent(
            navController = navController
        )
    }
    composable(route = Screen.AboutAppScreen.route) {
        AboutAppContent(navController)
    }
    composable(route = Screen.SettingsScreen.route) {
        SettingsContent(navController = navController)
    }
    composable(route = Screen.MapScreen.route) {
        MapContent(navController = navController)
    }
    composable(route = Screen.NewsScreen.route) {
        NewsContent(navController)
    }
    composable(route = Screen.NewsListScreen.route) {
        NewsListContent(navController)
    }
    composable(
        route = Screen.NewsDetailScreen.route,
        arguments = Screen.NewsDetailScreen.navArguments
    ) {
        NewsDetailContent(navController)
    }
    composable(
        route = Screen.EventScreen.route,
        arguments = Screen.EventScreen.navArguments
    ) {
        EventContent(
            navController = navController
        )
    }
    composable(
        route = Screen.WebViewScreen.route,
        arguments = Screen.WebViewScreen.navArguments,
    ) {
        // The credits panel reaches this screen by building the route with
        // Screen.WebViewScreen.createRoute and a URL string.
        WebViewContent(navController = navController)
    }
    composable(route = Screen.ResortDetailScreen.route) {
        // No arguments list is declared, so any placeholders in this route are parsed as plain
        // strings.
        ResortDetailContent(
            navController = navController
        )
    }
    composable(route = Screen.ResortExternalDetailScreen.route) {
        // As with the resort detail route, no arguments list is declared here.
        ResortExternalDetailContent(
            navController = navController
        )
    }
}
