package app.ui

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.Msg
import app.core.gson
import app.models.Accommodation
import app.models.Benefit
import app.models.Establishment
import app.models.Event
import app.models.LiveCam
import app.models.NewsItem
import app.models.ResortType
import app.send

/**
 * The destinations of the home NavHost. route is the pattern a destination is registered under;
 * navArguments lists its placeholders in route order, so a destination reads its first argument
 * through navArguments.first(). Objects (models) travel as JSON and URLs as plain strings, both
 * URI-encoded by createRoute, and the navigation library decodes them again.
 */
sealed class Screen(
    val route: String,
    val navArguments: List<NamedNavArgument> = emptyList()
) {

    /**
     * itemType is optional, so the bare "home" (the bottom bar) and "home?itemType=BLOG" (a push
     * message that scrolls to a section) both open the dashboard.
     */
    object HomeScreen : Screen(
        "home?$ITEM_TYPE={$ITEM_TYPE}",
        listOf(navArgument(ITEM_TYPE) { type = NavType.StringType; defaultValue = "" })
    ) {
        fun createRoute(itemType: String) = "home?$ITEM_TYPE=${Uri.encode(itemType)}"
    }

    object ResortsScreen : Screen("resorts")

    object ResortsStatsScreen : Screen(
        "resorts_stats/{$IS_TEMP_RESORT}",
        listOf(navArgument(IS_TEMP_RESORT) { type = NavType.BoolType })
    ) {
        fun createRoute(isTempResort: Boolean) = "resorts_stats/$isTempResort"
    }

    object ShopScreen : Screen("shop")

    object DeveloperScreen : Screen("developer")

    object BenefitScreen : Screen(
        "benefit/{$BENEFIT}",
        listOf(navArgument(BENEFIT) { type = NavType.StringType })
    ) {
        fun createRoute(benefit: Benefit) = "benefit/${encodeJson(benefit)}"
    }

    object BenefitListScreen : Screen(
        "benefit_list/{$BENEFITS}",
        listOf(navArgument(BENEFITS) { type = NavType.StringType })
    ) {
        fun createRoute(benefits: ArrayList<Benefit>) = "benefit_list/${encodeJson(benefits)}"
    }

    /**
     * The list screen plays whatever cam the player holds, so the cam to show is selected here,
     * before the screen opens; entry tells whether the cams are those of the temporary resort.
     */
    object LiveCamsScreen : Screen(
        "live_cams/{$IS_TEMP_RESORT}",
        listOf(navArgument(IS_TEMP_RESORT) { type = NavType.BoolType })
    ) {
        fun createRoute(camToShow: LiveCam, entry: Boolean): String {
            send(Msg.Player.SelectedLiveCam(camToShow, true))
            return "live_cams/$entry"
        }
    }

    object WelriroCardScreen : Screen("welriro_card")

    /**
     * The resort type comes last, so a destination reads it through navArguments.last().
     */
    object AccommodationDetailScreen : Screen(
        "accommodation_detail/{$ACCOMMODATION}/{$RESORT_TYPE}",
        listOf(
            navArgument(ACCOMMODATION) { type = NavType.StringType },
            navArgument(RESORT_TYPE) { type = NavType.StringType },
        )
    ) {
        fun createRoute(accommodation: Accommodation, type: ResortType) =
            "accommodation_detail/${encodeJson(accommodation)}/${type.name}"
    }

    object EstablishmentDetailScreen : Screen(
        "establishment_detail/{$ESTABLISHMENT}",
        listOf(navArgument(ESTABLISHMENT) { type = NavType.StringType })
    ) {
        fun createRoute(establishment: Establishment) = "establishment_detail/${encodeJson(establishment)}"
    }

    object ProfileScreen : Screen("profile")

    object WelriroStoriesScreen : Screen("welriro_stories")

    object LiftsSlopesScreen : Screen(
        "lifts_slopes/{$IS_TEMP_RESORT}",
        listOf(navArgument(IS_TEMP_RESORT) { type = NavType.BoolType })
    ) {
        fun createRoute(isTempResort: Boolean) = "lifts_slopes/$isTempResort"
    }

    object AboutAppScreen : Screen("about_app")

    object SettingsScreen : Screen("settings")

    object MapScreen : Screen("map")

    object NewsScreen : Screen("news")

    object NewsListScreen : Screen("news_list")

    object NewsDetailScreen : Screen(
        "news_detail/{$NEWS_EVENT}",
        listOf(navArgument(NEWS_EVENT) { type = NavType.StringType })
    ) {
        fun createRoute(newsEvent: NewsItem.NewsEvent) = "news_detail/${encodeJson(newsEvent)}"
    }

    object EventScreen : Screen(
        "event/{$EVENT}",
        listOf(navArgument(EVENT) { type = NavType.StringType })
    ) {
        fun createRoute(event: Event) = "event/${encodeJson(event)}"
    }

    object WebViewScreen : Screen(
        "webview/{$URL}",
        listOf(navArgument(URL) { type = NavType.StringType })
    ) {
        fun createRoute(url: String) = "webview/${Uri.encode(url)}"
    }

    /**
     * The detail screens read the selected and the temporary resort from the app state, so their
     * routes carry no arguments.
     */
    object ResortDetailScreen : Screen("resort_detail")

    object ResortExternalDetailScreen : Screen("resort_external_detail")

    private companion object {
        const val ITEM_TYPE = "itemType"
        const val IS_TEMP_RESORT = "isTempResort"
        const val BENEFIT = "benefit"
        const val BENEFITS = "benefits"
        const val ACCOMMODATION = "accommodation"
        const val RESORT_TYPE = "resortType"
        const val ESTABLISHMENT = "establishment"
        const val NEWS_EVENT = "newsEvent"
        const val EVENT = "event"
        const val URL = "url"

        fun encodeJson(value: Any): String = Uri.encode(gson.toJson(value))
    }
}
