/*
 * Routes each app message to the code that changes the shared app state. A state-changing message
 * applies its own function to the current value, and each settings message writes one fixed value
 * into a stored setting. Every other message group is passed to its feature's update function with
 * only the dependencies that function takes: the HTTP client, preferences, cache directory or
 * timed storage.
 */
package app

import android.content.SharedPreferences
import app.core.client.TimedFileStorage
import app.core.notifications.updateNotification
import app.core.trackExponea
import app.ui.cams.updateLiveCams
import app.ui.cams.updatePlayer
import app.ui.events.updateEvents
import app.ui.home.map.updateMap
import app.ui.home.profile.updateProfile
import app.ui.news.updateNewsResults
import app.ui.register.updateForgotPwd
import app.ui.register.updateLogin
import app.ui.register.updateRegister
import app.ui.resort.updateResortActivity
import gr.Atom
import gr.update
import java.io.File
import okhttp3.OkHttpClient
import ui.home.updateFeed
import ui.home.updateHome

/**
 * The receiver atom holds the state that each branch updates, and this call returns only after the
 * chosen branch's handler returns.
 */
suspend fun Atom<AppState>.update(
    httpClient: OkHttpClient,
    preferences: SharedPreferences,
    cacheDir: File,
    storage: TimedFileStorage,
    msg: Msg
) {
    // Showing and hiding the resort chooser write to one field, so the latest message wins; hiding
    // the invest dialog stores the current epoch milliseconds rather than a flag.
    when (msg) {
        is Msg.ChangeState -> update { msg.action(it) }
        is Msg.TrackMsg -> trackExponea(msg)

        is Msg.Settings.FirstStart -> update(S.storage.firstAppStart, true)
        is Msg.Settings.ChangeLanguage -> update(S.storage.appLanguage, msg.language)
        is Msg.Settings.ChooseResortHide -> update(S.storage.showChooseResort, false)
        is Msg.Settings.ChooseResortShow -> update(S.storage.showChooseResort, true)
        is Msg.Settings.WelcomeTextHide -> update(S.storage.showWelcomeText, false)
        is Msg.Settings.HideInvestDialog -> update(S.storage.investDialogCloseTime, System.currentTimeMillis())

        is Msg.Login -> updateLogin(httpClient, cacheDir, msg)
        is Msg.ResetPassword -> updateForgotPwd(httpClient, msg)
        is Msg.Register -> updateRegister(httpClient, msg)

        is Msg.Resorts -> updateResortActivity(httpClient, msg)
        is Msg.Home -> updateHome(httpClient, storage, msg)
        is Msg.Feed -> updateFeed(httpClient, storage, msg)
        is Msg.MapMsg -> updateMap(httpClient, msg)
        is Msg.LiveCams -> updateLiveCams(httpClient, msg)
        is Msg.Events -> updateEvents(httpClient, msg)
        is Msg.News -> updateNewsResults(httpClient, msg)

        is Msg.ProfileMsg -> updateProfile(httpClient, preferences, storage, msg)
        is Msg.Player -> updatePlayer(msg)
        is Msg.NotificationMsg -> updateNotification(httpClient, preferences, msg)
    }
}
