/*
 * Describes the screens reported in page-view analytics: each screen has a fixed base name, and
 * detail screens also carry the viewed item's name as extra text. fullScreenName joins the two for
 * logPageViewApp.
 */
package app.core.analytics

/**
 * extraText defaults to null; only the data-class screens pass one, always the item name they
 * hold.
 */
sealed class AppScreen(val screenName: String, val extraText: String? = null) {
    object ProfileScreen : AppScreen("profile")
    object NotificationScreen : AppScreen("notification")

    object CurrentConditionScreen : AppScreen("current condition")
    object WhereToGoScreen : AppScreen("where to go")
    object HomeScreen : AppScreen("homescreen")
    object MyCardScreen : AppScreen("my card")

    // Other screens
    object AppOptionsScreen : AppScreen("app options")
    object AboutAppScreen : AppScreen("about app")
    object WelriroBenefitsScreen : AppScreen("welriro benefits")

    // Detail screens
    data class DetailAdventureScreen(val name: String) : AppScreen("detail adventure", name)
    data class DetailResortScreen(val name: String) : AppScreen("detail resort", name)
    data class DetailHotelScreen(val name: String) : AppScreen("detail hotel", name)
    data class DetailRestaurantScreen(val name: String) : AppScreen("detail restaurant", name)

    data class DetailBenefitScreen(val benefitName: String) : AppScreen("detail benefit", benefitName)

    data class DetailProductScreen(val name: String) : AppScreen("detail product", name)

    object DetailCardScreen : AppScreen("detail card")

    /**
     * Возвращает полное название экрана
     * */
    val fullScreenName: String
        get() {
            // Example: DetailHotelScreen("Alpine") gives "detail hotel Alpine", while a screen
            // with null extraText gives only its base name, such as "homescreen".
            return "$screenName${if (extraText == null) "" else " $extraText"}"
        }
}
