package start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import android.app.Dialog
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import app.core.client.EnvironmentConfig
import app.ui.walkthrought.SplashActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer

/**
 * The phone the app runs on here: Robolectric's, online on Wi-Fi, with the app's servers replaced
 * by the stand-in server of stubs/server. The start command and the tests both go through it.
 */
object Phone {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the stand-in server, points the content API setting at it and goes online. */
    fun prepare() {
        StandInServer.start()
        EnvironmentConfig.saveBaseUrl(StandInServer.contentBaseUrl)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** The screen in front: the last activity the app opened. */
    lateinit var screen: Activity

    /** Launches the app from its launcher activity and follows each activity it starts. */
    fun start(): Activity = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().also { open += it }.get())

    /** The activities the app has open, oldest first. */
    private val open = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** No screen of the app is open any more: back on its last screen left it, as on a phone. */
    val closed: Boolean get() = open.all { it.get().isFinishing }

    /** The dialog in front of the screen, if one is showing. */
    private val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private val windows: List<View> get() = listOfNotNull(dialog?.window?.decorView, screen.window.decorView)

    /** Taps the view or Compose node that shows text (a dialog in front first), then follows the app. */
    fun tap(text: String): Activity {
        val view = windows.firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } }
        if (view != null) {
            // A label inside a clickable row: the row takes the tap.
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            press(target)
        } else {
            val node = windows.firstNotNullOfOrNull { composeNode(it) { n -> n.shownTexts().contains(text) } }
                ?: error("Nothing on the screen shows \"$text\": ${windows.flatMap { texts(it) }}")
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            if (target == null || SemanticsProperties.Disabled in target.config) println("(disabled: nothing happens)")
            else target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        return follow(screen)
    }

    /** Taps the view with that id name (a dialog in front first), then follows the app. */
    fun tapId(idName: String): Activity {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        val view = windows.firstNotNullOfOrNull { find(it) { v -> v.id == id && id != 0 } } ?: error("No view $idName on the screen")
        press(view)
        return follow(screen)
    }

    /** A disabled view takes no tap, as on a phone. */
    private fun press(view: View) {
        if (view.isEnabled) view.performClick() else println("(disabled: nothing happens)")
    }

    /** The URL the web view on the screen last loaded. */
    fun webViewUrl(): String? =
        windows.firstNotNullOfOrNull { find(it) { v -> v is WebView } }?.let { shadowOf(it as WebView).lastLoadedUrl }

    /** The user allows the permissions the screen last asked for. */
    fun allow(): Activity {
        val request = shadowOf(screen).lastRequestedPermission ?: error("No permission was asked for")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        return follow(screen)
    }

    /** Types text into the field with that view id name, or into the Compose field showing label. */
    fun type(field: String, text: String) {
        val id = app.resources.getIdentifier(field, "id", app.packageName)
        val view = windows.firstNotNullOfOrNull { find(it) { v -> v is EditText && v.id == id && id != 0 } }
        if (view != null) {
            (view as EditText).setText(text)
        } else {
            val node = windows.firstNotNullOfOrNull { composeNode(it) { n -> n.shownTexts().contains(field) && n.config.getOrNull(SemanticsActions.SetText) != null } }
                ?: error("No field $field on the screen")
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        settle(300)
    }

    /** Presses the back button. */
    fun back(): Activity {
        dialog?.onBackPressed() ?: screen.onBackPressed()
        return follow(screen)
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        !view.isShown -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun composeNode(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = when {
        !view.isShown -> null
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull(match)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeNode(view.getChildAt(it), match) }
        else -> null
    }

    /** A Compose node and all nodes below it. */
    internal fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun SemanticsNode.shownTexts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text, config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString())

    /** The texts the screen shows now, with a dialog in front first. */
    fun texts(): List<String> = windows.flatMap { texts(it) }.filter { it.isNotBlank() }

    /** Runs the main thread and the app's background work until the screen settles. */
    fun settle(millis: Long = 1500) {
        var last = System.currentTimeMillis()
        val end = last + millis
        // The phone's clock moves with the real one, also when the work takes longer, so delayed
        // posts (e.g. the click debounce) run.
        do {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last))
            last = now
        } while (last < end)
        // Compose lays out only when it draws, which Robolectric never does: lay out what arrived.
        if (::screen.isInitialized) windows.forEach { layOut(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /** Settles until the screen shows all of wanted, for at most timeoutMillis; returns what it shows. */
    fun waitFor(vararg wanted: String, timeoutMillis: Long = 20000): List<String> {
        val end = System.currentTimeMillis() + timeoutMillis
        var shown = texts()
        while (!shown.containsAll(wanted.toList()) && System.currentTimeMillis() < end) {
            settle(250)
            shown = texts()
        }
        return shown
    }

    /** Follows the app until it shows a screen of that type, for at most timeoutMillis. */
    fun waitForScreen(type: Class<out Activity>, timeoutMillis: Long = 20000): Activity {
        val end = System.currentTimeMillis() + timeoutMillis
        while (screen.javaClass != type && System.currentTimeMillis() < end) follow(screen)
        return screen
    }

    /** Settles, then opens the activity the app started, if any, and goes on until none is left. */
    fun follow(from: Activity): Activity {
        var current = from
        while (true) {
            settle()
            // A screen that finished goes: the last one still open below it is in front, as on a phone.
            if (current.isFinishing) open.lastOrNull { !it.get().isFinishing }?.let { current = it.get() }
            screen = current
            val next = shadowOf(app).nextStartedActivity ?: return current
            // A screen of the phone's own (system settings, a browser) is not the app's to open.
            val component = next.component ?: continue
            val type = Class.forName(component.className).asSubclass(Activity::class.java)
            // A new task that clears the old one ends the activities in it, as on a phone.
            if (next.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                open.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                open.clear()
            }
            current = Robolectric.buildActivity(type, next).setup().also { open += it }.get()
        }
    }

    /** The texts the screen shows: text views and Compose text, in drawing order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView).filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Compose text, and the classic views a Compose screen hosts.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode) +
            (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> = nodes(node).flatMap { it.shownTexts() }

    /** Draws the screen, with a dialog in front centred over it, into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(0x66000000)
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
