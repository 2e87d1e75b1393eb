/*
 * Ties each notification kind to a function that builds an ExponeaNotification from a raw
 * string-keyed payload map, kept in the constant's parse property.
 */
package app.core.notifications

enum class Type(val parse: (Map<String, Any?>) -> ExponeaNotification) {
    RESORT_SWITCH(::parseResortSwitch),
    RESORT_DASHBOARD(::parseResortDashboard),
    PROFILE(::parseProfile),
    CAMERA_DETAIL(::parseLiveCamDetail),
    INFO(::parseInfo),
    RATE_APP(::parseRateApp),
    PERSONAL_BANNER(::parsePersonalBanner),
    /**
     * STORIES and WELRIRO_STORIES share one parser, so only the constant itself tells them apart.
     */
    STORIES(::parseStories),
    // The stories NotificationService stores and broadcasts under this type.
    WELRIRO_STORIES(::parseStories),
    EVENT_DETAIL(::parseEventDetail),
    RESTAURANT_DETAIL(::parseRestaurantDetail),
    ACCOMMODATION_DETAIL(::parseAccommodationDetail),
    HOME_SCREEN(::parseHomeScreen),
    RESORT_STATS(::parseResortStats),
    NOTIFICATIONS_LIST(::parseNotificationsList),
    SHOP_SCREEN(::parseShopScreen),
    MAP_SCREEN(::parseMap);
}
