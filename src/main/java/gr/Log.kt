package gr

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Writes msg to the Android log under tag; the value form hands the value back, so it can sit in
 * a chain.
 */
@JvmName("logValue")
fun <A> A.log(tag: String = "log"): A = also { log(it, tag) }

fun log(msg: Any?, tag: String) {
    Log.d(tag, msg.toString())
}

fun logErrorToCrashlytics(error: Any?) {
    FirebaseCrashlytics.getInstance().recordException(RuntimeException(error.toString()))
}

@JvmName("logErrorToCrashlyticsOf")
fun String.logErrorToCrashlytics() = logErrorToCrashlytics(this as Any?)

/** An HTML page (e.g. a proxy's error page) rather than a message worth logging. */
fun isHtml(text: String?): Boolean = text?.trimStart()?.startsWith("<", ignoreCase = true) == true &&
    text.contains("<html", ignoreCase = true)

/** Adds the item when it is missing, removes it when it is there. */
fun <A> List<A>.toggle(item: A): List<A> = if (item in this) this - item else this + item

fun <A> Set<A>.toggle(item: A): Set<A> = if (item in this) this - item else this + item
