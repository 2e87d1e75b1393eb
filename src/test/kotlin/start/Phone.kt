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
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** Launches the app from its launcher activity and follows each activity it starts. */
    fun start(): Activity = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /** Runs the main thread and the app's background work until the screen settles. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles, then opens the activity the app started, if any, and goes on until none is left. */
    fun follow(from: Activity): Activity {
        var current = from
        while (true) {
            settle()
            val next = shadowOf(app).nextStartedActivity ?: return current
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    /** The texts the screen shows: text views and Compose text, in drawing order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView).filter { it.isNotBlank() }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { texts(it) }

    /** Draws the screen into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
