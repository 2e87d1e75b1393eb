/*
 * Sends app events to Firebase Analytics; logPageViewApp adds the screen's full name and delegates
 * to logAppEvent, which adds the language and logs.
 */
package app.core.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * Дополнительные параметры:
 *
 * • typename_pageview_app
 * */
fun logPageViewApp(context: Context, screen: AppScreen, params: Bundle = Bundle()) {
    params.run {
        putString("typename_pageview_app", screen.fullScreenName)
    }
    logAppEvent(context, AppEvent.PageViewApp, params)
}

fun logAppEvent(context: Context, event: AppEvent, params: Bundle = Bundle()) {
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    // Writes into the caller's Bundle, so a passed-in Bundle keeps the Language entry afterwards.
    params.putString("Language", Locale.getDefault().language)
    firebaseAnalytics.logEvent(event.eventName, params)
}
