/*
 * Defines the fixed set of analytics events, each a singleton carrying the exact name string that
 * logAppEvent sends to Firebase as the event name.
 */
package app.core.analytics

sealed class AppEvent(val eventName: String) {
    object PageViewApp : AppEvent("pageview_app")

    /**
     * Names are passed as-is and are case-sensitive, so these two keep their capital R unlike the
     * others.
     */
    object RegistrationStart : AppEvent("Registration_start")
    object RegistrationCompleted : AppEvent("Registration_completed")

    object ClickHome : AppEvent("click_home")
    object ClickWhereToGo : AppEvent("click_where_to_go")
    object ClickCredit : AppEvent("click_credit")
    object ClickShop : AppEvent("click_shop")
    object ClickProfile : AppEvent("click_profile")
    object ClickCreateAccount : AppEvent("click_create_account")

    object ClickLogin : AppEvent("click_login")
    object ClickLostPassword : AppEvent("click_lost_password")

    object ClickNotification : AppEvent("click_notification")
    object ClickWelriroCard : AppEvent("click_welriro_card")
}
