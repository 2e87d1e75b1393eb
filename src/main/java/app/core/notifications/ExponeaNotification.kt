/*
 * Defines a closed set of notification cases: singleton objects for cases that carry no data, and
 * data classes that carry the ids, banners or strings each case needs. Because the interface is
 * sealed, a `when` over it can be checked as exhaustive. Cases tied to a resort also implement
 * ResortSpecific, so callers can read resortId without matching the exact case.
 */
package app.core.notifications

import app.models.Banner
import app.models.LiveCam

sealed interface ExponeaNotification {

    object NotificationsList : ExponeaNotification

    object Profile : ExponeaNotification

    object ShopScreen : ExponeaNotification

    /**
     * Nesting RateApp and the banner cases under one sealed parent lets a `when` handle all of
     * them through a single branch.
     */
    sealed class AlwaysActive : ExponeaNotification {

        object RateApp : AlwaysActive()

        sealed class PersonalBanner : AlwaysActive() {

            /**
             * SaveResort applies to one resort, while SaveAll carries no resortId.
             */
            data class SaveResort(
                override val resortId: Int,
                val banner: Banner,
            ) : PersonalBanner(), ResortSpecific

            data class SaveAll(val banner: Banner) : PersonalBanner()

            /**
             * ClearResort needs only the resort id, and ClearAll needs no data at all.
             */
            data class ClearResort(override val resortId: Int) : PersonalBanner(), ResortSpecific

            object ClearAll : PersonalBanner()
        }
    }

    data class MapScreen(
        override val resortId: Int,
        val itemType: String,
    ) : ExponeaNotification, ResortSpecific

    data class EventDetail(
        override val resortId: Int,
        val itemId: Int,
    ) : ExponeaNotification, ResortSpecific

    data class CameraDetail(
        override val resortId: Int,
        val itemId: Int,
        val liveCam: LiveCam?,
    ) : ExponeaNotification, ResortSpecific

    data class ResortSwitch(override val resortId: Int) : ExponeaNotification, ResortSpecific

    data class ResortDashboard(override val resortId: Int) : ExponeaNotification, ResortSpecific

    data class ResortStats(override val resortId: Int) : ExponeaNotification, ResortSpecific

    /**
     * Info overrides resortId as Int?, so the property in ResortSpecific must be nullable, and
     * every reader of it must handle null.
     */
    data class Info(override val resortId: Int?) : ExponeaNotification, ResortSpecific

    data class Stories(val attributes: String) : ExponeaNotification

    data class HomeScreen(val itemType: String) : ExponeaNotification

    data class AccommodationDetail(
        val itemId: Int,
    ) : ExponeaNotification

    data class RestaurantDetail(
        val itemId: Int,
    ) : ExponeaNotification

    data class Unknown(val properties: String) : ExponeaNotification
}
