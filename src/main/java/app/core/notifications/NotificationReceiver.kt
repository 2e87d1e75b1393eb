/*
 * Carries push-message data from the SDK into the app's message loop and from there to navigation.
 * receiveNotifications hooks up two sources, the SDK's data callback and a local broadcast, and
 * both feed handleNotificationData, which parses the map and sends one message per known kind.
 * While OpenNotifications is composed, it collects the slot S.notification.root and navigates for
 * each value it sees. The slots are shared state: root holds the pending notification, and home
 * and map receive dashboard and map notifications through PassOn, so those screens can act on them
 * themselves.
 */
package app.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavHostController
import app.Msg
import app.S
import app.SelectedResort
import app.home
import app.map
import app.notNullFlow
import app.notification
import app.root
import app.send
import app.ui.Screen
import app.ui.events.openAccommodations
import app.ui.events.openEvents
import app.ui.events.openRestaurants
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.NotificationData

/**
 * Turns the data of a push message into the app's messages: personal banners are processed at
 * once, every other known kind waits in S.notification.root until home opens its screen.
 */
fun handleNotificationData(data: Map<String, Any?>) {
    // Unknown kinds are dropped. A personal banner skips the root slot, so it does not wait for
    // OpenNotifications to be composed.
    when (val notification = data.asExponeaNotificationModel) {
        is ExponeaNotification.AlwaysActive.PersonalBanner -> send(Msg.NotificationMsg.Process(notification))
        is ExponeaNotification.Unknown -> Unit
        else -> send(Msg.NotificationMsg.Handle(S.notification.root, notification))
    }
}

/**
 * Receives the data of Exponea's push messages and the stories NotificationService broadcasts.
 */
fun Context.receiveNotifications() {
    // This is a plain assignment, so calling this again replaces the earlier callback instead of
    // adding a second one.
    Exponea.notificationDataCallback = ::handleNotificationData
    // Only intents with the EXPONEA_NOTIFICATION_DATA_RECEIVED action reach this receiver, and an
    // intent without a notificationData extra is ignored.
    LocalBroadcastManager.getInstance(this).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<NotificationData>("notificationData")?.let { handleNotificationData(it.attributes) }
        }
    }, IntentFilter(EXPONEA_NOTIFICATION_DATA_RECEIVED))
}

/**
 * Opens the screen of each notification that reaches S.notification.root while home is shown.
 * Dashboard and map notifications are passed on to the screens that read them.
 */
@Composable
fun OpenNotifications(navController: NavHostController) {
    val context = LocalContext.current
    // Keyed on navController, so collection restarts with a new controller and stops when this
    // composable leaves the composition.
    LaunchedEffect(navController) {
        S.notification.root.notNullFlow.collect { notification ->
            fun selectTempResort(resortId: Int) {
                send(Msg.Resorts.SelectTempResort(SelectedResort(resortId), true))
                send(Msg.Home.LoadTempResort)
            }
            // Every other kind is consumed before navigating, so root is cleared before the screen
            // opens. The two excluded kinds leave root through PassOn below instead.
            if (notification !is ExponeaNotification.ResortDashboard && notification !is ExponeaNotification.MapScreen) {
                send(Msg.NotificationMsg.Consume(S.notification.root))
            }
            when (notification) {
                is ExponeaNotification.Stories -> navController.navigate(Screen.WelriroStoriesScreen.route)
                is ExponeaNotification.NotificationsList -> navController.navigate(Screen.NewsScreen.route)
                is ExponeaNotification.Profile -> navController.navigate(Screen.ProfileScreen.route)
                is ExponeaNotification.ShopScreen -> navController.navigate(Screen.ShopScreen.route)
                is ExponeaNotification.HomeScreen -> navController.navigate(Screen.HomeScreen.createRoute(notification.itemType))
                is ExponeaNotification.EventDetail -> openEvents(context, notification.itemId, navController)
                is ExponeaNotification.RestaurantDetail -> openRestaurants(context, notification.itemId, navController)
                is ExponeaNotification.AccommodationDetail -> openAccommodations(context, notification.itemId, navController)
                is ExponeaNotification.CameraDetail -> notification.liveCam?.let { cam ->
                    selectTempResort(notification.resortId)
                    // createRoute also selects the cam in the player as a side effect. Passing
                    // true opens the list for the temporary resort chosen just above.
                    navController.navigate(Screen.LiveCamsScreen.createRoute(cam, true))
                }
                is ExponeaNotification.ResortStats -> {
                    selectTempResort(notification.resortId)
                    navController.navigate(Screen.ResortsStatsScreen.createRoute(true))
                }
                is ExponeaNotification.ResortSwitch -> {
                    send(Msg.Resorts.SelectResortId(notification.resortId))
                    // Unlike the temporary selections, this changes the selected resort itself. It
                    // then pops back to the existing home entry and keeps it (false), instead of
                    // opening a new one.
                    navController.popBackStack(Screen.HomeScreen.route, false)
                }
                // The dashboard's weather widget and the map read these from their own slots.
                is ExponeaNotification.ResortDashboard -> {
                    send(Msg.NotificationMsg.PassOn(S.notification.root, S.notification.home))
                    navController.popBackStack(Screen.HomeScreen.route, false)
                }
                is ExponeaNotification.MapScreen -> {
                    send(Msg.NotificationMsg.PassOn(S.notification.root, S.notification.map))
                    navController.navigate(Screen.MapScreen.route)
                }
                else -> Unit
            }
        }
    }
}
