package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.notifications.NotificationService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric

/** Starts the app, logs the demo customer in and returns home. */
fun Phone.home(): Activity {
    prepare()
    start()
    return logIn()
}

private fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsNodes(it) }

private fun composeRoots(view: View): List<ViewRootForTest> = when {
    view is ViewRootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the topmost Compose button that shows no text (an icon button, such as home's bell). */
fun Phone.tapTopIcon(): Activity {
    val node = composeRoots(screen.window.decorView)
        .flatMap { semanticsNodes(it.semanticsOwner.rootSemanticsNode) }
        .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(n).none { it.config.getOrNull(SemanticsProperties.Text) != null } }
        .minBy { it.boundsInRoot.top }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    return follow(screen)
}

/** Delivers a push message to the app's FCM service, as Firebase does, and follows the app. */
fun Phone.push(data: Map<String, String>): Activity {
    Robolectric.buildService(NotificationService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("welriro@fcm.googleapis.com").setData(data).build())
    return follow(screen)
}
