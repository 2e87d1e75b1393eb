/*
 * Sends Exponea events enriched with the stored resort and language, and fetches a one-shot device
 * location. getLocation turns a LocationManager listener into a cancellable coroutine that resumes
 * with the first fix. It resumes with null when permission or a provider is missing.
 * getLocationWithTimeout bounds that wait and relies on cancellation to unregister the listener.
 */
package app.core

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import app.AppState
import app.Msg
import app.S
import app.storage
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gr.Atom
import gr.log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

fun Atom<AppState>.trackExponea(msg: Msg.TrackMsg) {
    val data = S.storage.get(state())
    // This writes into the caller's message map and overwrites any existing resort keys.
    data.selectedResort?.let { message ->
        msg.propertiesMap["resort_id"] = message.resortId
        msg.propertiesMap["resort_name"] = message.resortName
    }

    // An empty language is skipped, so "en" is sent as "EN".
    val language = data.appLanguage.takeIf { it.isNotEmpty() }
    language?.let { msg.propertiesMap["language"] = it.uppercase() }

    track(PropertiesList(msg.propertiesMap), msg.eventName)
    log(msg.eventName, "Track Exponea Event")
}

private fun track(
    propertiesList: PropertiesList,
    eventType: String?
) = Exponea.trackEvent(properties = propertiesList, eventType = eventType)

/**
 * After 5000 ms getLocation is cancelled, which removes the listener. Null then means either a
 * timeout or a failed lookup.
 */
suspend fun getLocationWithTimeout(
    locationManager: LocationManager
): Location? = withTimeoutOrNull(5_000) { getLocation(locationManager) }

suspend fun getLocation(locationManager: LocationManager): Location? =
    suspendCancellableCoroutine { c ->
        try {
            // GPS is preferred over network; if neither is enabled, the throw lands in the catch
            // below.
            val provider = when {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                else -> throw NoProviderEnabledException
            }

            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Unregistering on the first fix makes this one-shot. The isActive check stops
                    // a resume after cancellation.
                    locationManager.removeUpdates(this)
                    if (c.isActive) {
                        c.resume(location)
                    }
                }
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }

            // Registered before requesting updates so a cancellation at any later point still
            // unregisters the listener.
            c.invokeOnCancellation { locationManager.removeUpdates(listener) }

            // A 500 ms interval with 0 metres minimum distance accepts the first fix whatever the
            // movement.
            locationManager.requestLocationUpdates(provider, 500, 0f, listener)

        } catch (e: Exception) {
            // A missing permission or provider is expected and only warned about; anything else
            // goes to Crashlytics.
            when (e) {
                is SecurityException,
                is NoProviderEnabledException -> Log.w("Analytics", "Location (ACCESS_FINE_LOCATION) not permitted or no provider enabled!")
                else -> {
                    log(e, "Analytics")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Every failure resumes with null instead of propagating the exception.
            c.resume(null)
        }
    }
