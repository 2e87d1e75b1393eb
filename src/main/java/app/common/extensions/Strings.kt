package app.common.extensions

import android.net.Uri
import android.util.Base64
import java.text.Normalizer

// Extension function to convert a string to Base64 encoding
fun String.toBase64String(): String {
    val data: ByteArray = toByteArray(charset("UTF-8"));
    return Base64.encodeToString(data, Base64.NO_WRAP)
}

// Extension function to ensure that the string starts with "http://" or "https://"
fun String.makeHttp(): String {
    return if(!startsWith("https://") && !startsWith("http://")) {
        "https://$this"
    } else this
}

fun String.getPrettyUrl(): String {
    val uri = Uri.parse(this)

    val scheme = uri.scheme
    val host = uri.host

    // Handle null or empty cases
    if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) {
        // Text with no scheme, such as "host/path", parses with no host, so the result is empty.
        return ""
    }

    return "$scheme://$host"
}

/**
 * NFD splits accented letters into a base letter plus marks, which are then removed. For example,
 * "é" becomes "e". All whitespace is also stripped.
 */
fun String.normalizeMe() =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .replace("\\s".toRegex(), "")
