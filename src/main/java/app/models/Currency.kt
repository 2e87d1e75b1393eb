/*
 * Maps an id or the device locale to one of three currencies. The companion also holds file
 * helpers: they fetch a URL through DownloadManager, write a base64 data URL into public
 * Downloads, and open the downloads screen. Saved files are named from the current time in
 * milliseconds plus an extension looked up from the MIME type.
 */
package app.models

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.core.getAppSupportedLocale
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

enum class Currency(val id: String) {
    PLN("8fd73167342d06899c4c015320"),
    EUR("86e05affc7a7abefcd513ab400"),
    CZK("8bed991c68a470e7aaeffbf048");

    companion object {
        /**
         * Looks up a constant by exact id match, and any unknown ref falls back to EUR instead of
         * failing.
         */
        fun get(ref: String) = values().firstOrNull { it.id == ref } ?: EUR

        fun getCurrencyByLocale(): Currency {
            val locale = Locale.getDefault()
            // The device locale is first narrowed by getAppSupportedLocale, and only its language
            // decides the result: cs gives CZK, pl gives PLN and anything else gives EUR.
            val appLocale = getAppSupportedLocale(locale)

            return when {
                appLocale.language.equals("cs", ignoreCase = true) -> CZK
                appLocale.language.equals("pl", ignoreCase = true) -> PLN
                else -> EUR
            }
        }

        /**
         * Only enqueues the request and returns at once. The system service performs the transfer
         * and shows a notification when it completes.
         */
        fun downloadFile(
            activity: Context,
            url: String,
            dirPath: String = Environment.DIRECTORY_DOWNLOADS,
            mime: String = "application/pdf",
            userAgent: String?
        ) {
            val ext = getFileExtensionFromMimeType(mime)
            val fileName = "${System.currentTimeMillis()}.$ext"
            val request = DownloadManager.Request(Uri.parse(url))

            request.apply {
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setTitle(fileName)
                // The WebView's cookies for this URL and the caller's user agent are forwarded, so
                // the download runs with the same session as the page.
                val cookies = CookieManager.getInstance().getCookie(url)
                addRequestHeader("cookie", cookies)
                addRequestHeader("User-Agent", userAgent)
                setDescription("Downloading file...")
                setMimeType(mime)
                allowScanningByMediaScanner()
                setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                )
                setDestinationInExternalPublicDir(dirPath, File.separator + fileName)
            }
            val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            dm.enqueue(request)
        }

        fun saveBase64Image(activity: Activity, base64Url: String) {
            try {
                // For input such as data:image/png;base64, followed by the payload, the text after
                // base64, is decoded and the MIME becomes image/png, taken between data: and
                // ;base64.
                val encodeString = base64Url.substringAfter("base64,")
                val mime = base64Url.substringAfter("data:").substringBefore(";base64")
                val ext = getFileExtensionFromMimeType(mime)
                val fileName = "${System.currentTimeMillis()}.$ext"

                val decodedByteArray = Base64.decode(encodeString, Base64.DEFAULT)
                val filePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
                            File.separator + fileName

                FileOutputStream(File(filePath)).use {
                    it.write(decodedByteArray)
                }

                // The scan broadcast lets the media store index the new file before the downloads
                // screen opens.
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(filePath))))
                openDownloadsFolder(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Failed to save image: ${e.message}", Toast.LENGTH_LONG)
                    .show()
            }
        }

        fun openDownloadsFolder(activity: Activity) {
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            activity.startActivity(intent)
        }

        fun getFileExtensionFromMimeType(mimeType: String) = MimeTypeMap
            .getSingleton()
            .getExtensionFromMimeType(mimeType)
    }
}
