package app.common.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.core.app.ActivityOptionsCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import gr.miratra.dimen
import gr.miratra.dp
import gr.miratra.getActivity
import gr.miratra.px
import gr.miratra.string
import java.io.File
import sk.welriro.R

inline fun <reified T> ViewBinding.dimen(@DimenRes id: Int): T {
    val result = root.context.dimen(id)
    // The when branches return different types, so their common type is Any and the result is cast
    // back to T; this suppression silences the warning about that implicit cast.
    @Suppress("IMPLICIT_CAST_TO_ANY")
    return when (T::class) {
        Float::class -> result
        // toInt truncates any fraction, so 12.7 becomes 12. Any T other than Float or Int throws
        // IllegalArgumentException.
        Int::class -> result.toInt()
        else -> throw IllegalArgumentException("Type ${T::class.simpleName} not supported")
    } as T
}

/**
 * Starts a new [Activity] using [Context]
 *
 * This is useful for starting activities that need extras or custom transitions
 * Usage
 * ```kotlin
 * start<MyActivity>(options) {
 *     putExtra("extra_info", 123)
 * }
 * ```
 */
inline fun <reified A : Activity> Context.start(
    options: ActivityOptionsCompat,
    intentBuilder: Intent.() -> Unit = {},
) {
    startActivity(Intent(this, A::class.java).apply(intentBuilder), options.toBundle())
}

/**
 * Starts a new [Activity] using [ViewBinding]
 *
 * This is useful for starting activities that need extras or custom transitions
 * Usage
 * ```kotlin
 * start<MyActivity>(options) {
 *     putExtra("extra_info", 123)
 * }
 * ```
 */
inline fun <reified A : Activity> ViewBinding.start(
    options: ActivityOptionsCompat,
    intentBuilder: Intent.() -> Unit = {},
) {
    root.context.apply {
        startActivity(Intent(this, A::class.java).apply(intentBuilder), options.toBundle())
    }
}

inline fun <reified A : Activity> ViewBinding.startAndPop() {
    root.context.run {
        startActivity(Intent(this, A::class.java))
    }
    // The next activity is started first and the current one is finished after it, so the current
    // one is not left on the back stack.
    getActivity().finish()
}

inline fun <reified A : Activity> Context.startAsRoot(
    intentBuilder: Intent.() -> Unit = {},
) {
    startActivity(
        Intent(this, A::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK. The existing task is cleared,
            // so A becomes its only activity and Back leaves the app. intentBuilder runs after the
            // flags are set, so it can change them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.apply(intentBuilder),
    )
}

inline fun <reified A : Activity> ViewBinding.startAsRoot(
    intentBuilder: Intent.() -> Unit = {},
) {
    root
        .context
        .run {
            Intent(this, A::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.apply(intentBuilder)
                .let(::startActivity)
        }
}

inline fun <reified A : Activity> ViewBinding.popTo() {
    root.context.apply {
        Intent(this, A::class.java).apply {
            // If A is already in the task, every activity above it is finished. Otherwise a new A
            // is started on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.let(::startActivity)
    }
}

fun ViewBinding.startIntent(intentBuilder: Intent.() -> Unit) {
    getActivity()
        .startActivity(
            Intent().apply(intentBuilder),
        )
}

/**
 * Open a map app to show the location
 */
fun loadMap(
    context: Context,
    query: String? = null,
    lat: Double? = null,
    lng: Double? = null,
) {
    // A query wins over coordinates. Both lat and lng must be present; having only one of them
    // ends in the not-available toast.
    if (query != null) {
        // use query if provided
        startIntentOrShowError(
            context,
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(query)}")),
        )
    } else if (lat != null && lng != null) {
        // use lat, lng if query isn't provided
        startIntentOrShowError(
            context,
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")),
        )
    } else {
        // if query is null or no lat, lng exists then show error
        Toast.makeText(
            context,
            context.getString(R.string.error_action_not_available),
            Toast.LENGTH_SHORT,
        ).show()
    }
}

/**
 * Start intent if there's an app that can handle it, otherwise show error
 */
private fun startIntentOrShowError(
    context: Context,
    intent: Intent,
) {
    // This variant catches ActivityNotFoundException rather than checking resolveActivity first,
    // and always shows the location-specific error.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // show error message if no app to open the location exists
        Toast
            .makeText(
                context,
                context.getString(R.string.error_no_app_to_open_location),
                Toast.LENGTH_SHORT,
            ).show()
    }
}

/**
 * Open a dial screen in the phone app
 */
fun dial(
    context: Context,
    number: String?,
) {
    // A null or empty number never opens the dialer; it shows the not-available toast instead.
    if (!number.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        val errorMessage = context.getString(R.string.error_no_app_to_dial)
        startIntentOrErrorToast(context, intent, errorMessage)
    } else {
        Toast
            .makeText(
                context,
                context.getString(R.string.error_action_not_available),
                Toast.LENGTH_SHORT,
            ).show()
    }
}

/**
 * Start intent if there's an app that can handle it, otherwise show error
 */
fun startIntentOrErrorToast(
    context: Context,
    intent: Intent,
    errorMessage: String,
) {
    // The activity is started only when some activity resolves for the intent; otherwise the
    // caller's message is shown.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Downloads an image from a [Uri] into the [dirPath] folder, [Environment.DIRECTORY_DOWNLOADS] by default
 * @param uri of the image you wish to download
 * @param dirPath path of the directory where the image will be downloaded. For example [Environment.DIRECTORY_DOWNLOADS]
 * @param subPath the name of the file inside the [dirPath] directory
 */
fun ViewBinding.downloadImage(
    uri: Uri,
    dirPath: String = Environment.DIRECTORY_DOWNLOADS,
    mime: String = "image/png",
    subPath: String = "${System.currentTimeMillis()}.jpg",
) {
    getActivity()
        .run {
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }.apply {
            val request =
                DownloadManager
                    .Request(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setMimeType(mime)
            // subPath gets a leading separator. The default subPath is evaluated on every call, so
            // each download is named from the current time in milliseconds.
            request.setDestinationInExternalPublicDir(dirPath, "${File.separator}$subPath")
            enqueue(request)
        }
}

/**
 * Starts activity displays a chooser dialog so the user can select which app he wants to use
 */
fun share(
    activity: Activity,
    intent: Intent,
    chooserText: String = activity.getString(R.string.event_detail_share_label),
) {
    activity.startActivity(Intent.createChooser(intent, chooserText))
}

inline fun <reified A : Activity> ViewBinding.startForResult(intentBuilder: Intent.() -> Unit = {}) {
    getActivity().run {
        // The request code is always 1, so results come back to onActivityResult with requestCode
        // 1.
        startActivityForResult(Intent(root.context, A::class.java).apply(intentBuilder), 1)
    }
}

fun intent(builder: Intent.() -> Unit): Intent {
    return Intent().apply(builder)
}

fun shareText(
    activity: Activity,
    text: String,
    chooserText: String = activity.getString(R.string.poi_share_via),
) {
    share(
        activity = activity,
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        },
        chooserText = chooserText,
    )
}

fun ViewBinding.onBackPressed() {
    getActivity().onBackPressed()
}

fun ViewBinding.screenWidth() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = getActivity().windowManager.currentWindowMetrics
        val insets: Insets =
            windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        // This subtracts the left and right system-bar insets from the window bounds. For example,
        // 2400 wide with a 126 px bar on the right gives 2274.
        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        getActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

/**
 * Creates a [MaterialAlertDialogBuilder] dialog with all the needed components
 */
fun ViewBinding.materialAlert(
    title: Int,
    message: Int? = null,
    positiveTextId: Int? = null,
    neutralTextId: Int? = null,
    negativeTextId: Int? = null,
    onPositive: () -> Unit = {},
    onNeutral: () -> Unit = {},
    onNegative: () -> Unit = {},
    cancellable: Boolean = false,
) {
    MaterialAlertDialogBuilder(getActivity())
        .apply {
            setTitle(this@materialAlert.string(title))
            message?.let { this.setMessage(it) }
            // Each button is added only when its text id is given.
            positiveTextId?.let {
                setPositiveButton(it) { _, _ ->
                    onPositive()
                }
            }
            neutralTextId?.let {
                setNeutralButton(it) { _, _ ->
                    onNeutral()
                }
            }
            negativeTextId?.let {
                setNegativeButton(it) { _, _ ->
                    onNegative()
                }
            }
            // With the default false, Back and outside taps do not dismiss the dialog, so
            // dismissal depends on the buttons passed.
            setCancelable(cancellable)
        }.show()
}

/**
 * Creates a [Snackbar]
 */
fun ViewBinding.snackbar(
    messageText: String,
    showLong: Boolean = false,
) = Snackbar
    .make(
        root,
        messageText,
        if (showLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT,
    ).show()

/**
 * Converts density independent pixels to system pixels
 */
fun ViewBinding.px(dp: Int) = root.px(dp)

/**
 * This is the inverse of px, converting pixels back to density independent pixels.
 */
fun ViewBinding.dp(px: Int) = root.dp(px)
