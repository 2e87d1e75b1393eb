/*
 * Maps locales onto five supported languages, stores the chosen language in shared preferences,
 * and builds a context configured with the stored or fallback locale.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.LocaleList
import gr.miratra.preferences
import java.util.Locale

private const val LOCALE_KEY = "_app_locale"

val Locale.appSupportedLocale: Locale
    get() = let {
        // Other languages fall back to English; a supported locale keeps its region.
        if (it.language in listOf("sk", "cs", "pl", "en", "de")) it
        else Locale.ENGLISH
    }

@JvmName("appSupportedLocaleOf")
fun Locale.getAppSupportedLocale(): Locale = appSupportedLocale

@JvmName("appSupportedLocaleFor")
fun getAppSupportedLocale(locale: Locale): Locale = locale.appSupportedLocale

/**
 * A stored language also becomes the JVM default; otherwise the device default is filtered without
 * being saved.
 */
fun SharedPreferences.getLocale(): Locale =
    getString(LOCALE_KEY, null)?.let(::Locale)?.also { Locale.setDefault(it) }
        ?: Locale.getDefault().appSupportedLocale

fun SharedPreferences.setAppLocale(locale: Locale) {
    // Only the language code is kept; commit writes synchronously.
    edit().putString(LOCALE_KEY, locale.language).commit()
}

fun Context.loadAppLocal(): Context =
    preferences.getLocale().let { locale ->
        resources.configuration.run {
            LocaleList(locale).also {
                LocaleList.setDefault(it)
                setLocales(it)
            }
            setLocale(locale)

            LocalizedContextWrapper(createConfigurationContext(this))
        }
    }
