/*
 * Context extensions that give typed getters for system services, the default preferences and
 * package version info. They also convert between dp and px using the screen density, look up
 * resources through ContextCompat, and start an activity chosen by its reified type parameter.
 */
package gr.miratra

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager.getDefaultSharedPreferences
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat

/**
 * Each service getter casts without a null check, so if getSystemService returns null, the cast
 * throws instead of yielding null.
 */
inline val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

inline val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

inline val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

inline val Context.locationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

inline val Context.preferences: SharedPreferences
    get() = getDefaultSharedPreferences(this)

inline val Context.appVersionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName

/**
 * Goes through PackageInfoCompat so the version code comes back as a Long on every API level.
 */
val Context.appVersionCode: Long
    get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

fun Context.toPx(dp: Int): Int {
    // Scale is relative to the 160 dpi baseline: 480 dpi gives 3.0, so toPx(10) returns 30 and
    // toDp(31) truncates 10.33 to 10.
    val scale = resources.displayMetrics.densityDpi / 160f
    return (dp * scale).toInt()
}

fun Context.toDp(px: Int): Int {
    val scale = resources.displayMetrics.densityDpi / 160f
    return (px / scale).toInt()
}

inline fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

inline fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

inline fun Context.dimen(id: Int): Float = resources.getDimension(id)

inline fun Context.string(id: Int): String = resources.getString(id)

/**
 * Fetches the raw string, then fills its placeholders with Kotlin's String.format in the default
 * locale.
 */
inline fun Context.string(id: Int, vararg params: Any): String = resources.getString(id).format(*params)

inline fun Context.bitmap(img: Int): Bitmap? = BitmapFactory.decodeResource(resources, img)

inline fun <reified A : Activity> Context.start() {
    startActivity(Intent(this, A::class.java))
}

/**
 * Lets the caller add extras or flags to the intent before the activity launches.
 */
inline fun <reified T : Activity> Context.start(onIntent: (Intent) -> Unit) {
    val intent = Intent(this, T::class.java)
    onIntent(intent)
    startActivity(intent)
}
