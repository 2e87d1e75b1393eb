/*
 * Drives the dashboard screen from observed app state. Resort detail content feeds the weather
 * sections, and the same state switches between the loading, content and failure views and the
 * refresh spinner. Profile content sets the welcome text, and storage toggles the choose-resort
 * view. On setup it also asks for notification permission if notifications are off and may show
 * the consent first layer. A private helper watches the session and logs the user out when the
 * profile fails with invalid credentials.
 */
package app.ui.home.dashboard

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.navigation.NavHostController
import app.Msg
import app.S
import app.core.client.parseApiError
import app.notNullFlow
import app.profile
import app.resort
import app.resortDetail
import app.send
import app.session
import app.storage
import app.ui.home.home.resortWeatherStats
import app.ui.home.home.show
import app.ui.home.home.showWeather
import app.ui.register.showFirstLayer
import app.ui.register.startLoginActivityExt
import app.ui.resort.selectResortsModal
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.usercentrics.sdk.Usercentrics
import gr.ApiError
import gr.bind
import gr.contentOrNull
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.invisible
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.failureOrNull
import gr.isContent
import gr.isFailure
import gr.isLoading
import gr.isUpdateRunning
import gr.logErrorToCrashlytics
import sk.welriro.R
import sk.welriro.databinding.ContentDashboardBinding
import ui.home.loadResort

/**
 * scrollItemType is compared case-insensitively with "BLOG". With the empty default, the blog flag
 * passed to show is false.
 */
fun ContentDashboardBinding.dashboard(
    activity: ComponentActivity,
    navController: NavHostController,
    scrollItemType: String = ""
) {
    setupProfile()

    // Only the content state reaches the weather sections. Loading and failure states make no call
    // here.
    bind(S.resort.resortDetail.notNullFlow) { resortDetailState ->
        resortDetailState.contentOrNull?.let {
            homeContent.resortWeatherStats(
                it.resort,
                it.resortStats,
                it.resort.isSummerSeason,
                navController,
                false
            )
            homeContent.sectionWeather.showWeather(
                it.resort,
                it.resortStats,
                it.weatherForecast,
                navController,
                false
            )
        }
    }

    homeChooseResortLayout.chooseResort.debounceClick {
        selectResortsModal()
    }

    // Retry and pull-to-refresh both call loadResort. Cancel is hidden, so retry is the only
    // action offered on the failure view.
    failure.retryButton.debounceClick { loadResort() }
    failure.cancelButton.invisible()

    homeContent.show(
        activity,
        navController, contentScrollView, "BLOG".equals(scrollItemType, true)
    )

    swipeRefreshLayout.setOnRefreshListener { loadResort() }

    // A second subscription to the same resort detail flow. Exactly one of loading, content or
    // failure is made visible, and the spinner runs while an update is running.
    bind(S.resort.resortDetail.notNullFlow) { resortState ->

        loading.visibleIf(resortState.isLoading())
        homeContent.root.visibleIf(resortState.isContent())
        failure.root.visibleIf(resortState.isFailure())

        swipeRefreshLayout.isRefreshing = resortState.isUpdateRunning()

        // Any failure is turned into a title and message through parseApiError. The retry button
        // is then shown.
        resortState.failureOrNull?.let {
            parseApiError(it).run {
                failure.errorTitle.text = title
                failure.errorExplanation.text = message
            }
            failure.retryButton.visible()
        }
    }

    bind(S.session.profile.notNullFlow) { state ->

        state.contentOrNull?.let { data ->
            homeChooseResortLayout.welcomeText2.text = string(
                R.string.home_dashboard_welcome_text_long,
                data.name
            )
        }
    }

    // Shows or hides the choose-resort view from the showChooseResort flag in storage.
    bind(S.storage) {
        homeChooseResort.isVisible = it.showChooseResort
    }

    // App notifications
    val notificationManager = NotificationManagerCompat.from(context)
    // The permission is requested on every call while notifications are disabled. 8 is the request
    // code that comes back in the activity's permission result.
    if (!notificationManager.areNotificationsEnabled()) {

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            ),
            8
        )
    }

    // The consent first layer is shown only when Usercentrics reports that consent must be
    // collected. A failure only prints its stack trace.
    Usercentrics.isReady(
        onSuccess = {
            if (it.shouldCollectConsent) {
                showFirstLayer()
            }

        },
        onFailure = {
            it.printStackTrace()
        }
    )
}

private fun ContentDashboardBinding.setupProfile() {
    // Only an InvalidCredentials profile failure acts here. It records diagnostic keys, logs the
    // error, clears the session and opens login, and other failures are ignored.
    bind(S.session) { session ->

        session.profile.contentOrNull?.let { }

        val profileFailure = session.profile.failureOrNull
        if (profileFailure != null) {
            if (profileFailure.error is ApiError.InvalidCredentials) {
                // Only whether a token exists is recorded, never its value
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "UserToken",
                    if (session.userLogin.contentOrNull?.userToken != null) "HAS TOKEN" else "NO TOKEN"
                )
                // The user id is recorded, or "NO ID" when there is no login content.
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "UserId",
                    session.userLogin.contentOrNull?.userId ?: "NO ID"
                )
                profileFailure.error.toString().logErrorToCrashlytics()
                // The session is cleared before the login activity starts, so login opens with no
                // stored session.
                send(Msg.Login.ClearSession)
                startLoginActivityExt()
            }
        }
    }
}
