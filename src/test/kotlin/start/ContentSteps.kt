package start

import android.view.View
import app.core.notifications.NotificationService
import org.robolectric.Robolectric
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Scrolls the screen's Compose list down row by row, as a user swipes, until it shows text;
 * returns what the screen shows then.
 */
fun Phone.scrollTo(text: String): List<String> {
    val list = composeNodes(screen.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        ?: error("No list on the screen: ${texts()}")
    val rows = list.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount?.takeIf { it > 0 } ?: 50
    for (index in 0 until rows) {
        if (text in texts()) break
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        settle(300)
    }
    return texts()
}

private fun composeNodes(view: View): List<SemanticsNode> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> Phone.nodes(view.semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** A push message reaches the app's FCM service, as Firebase delivers it; then the app goes on. */
fun Phone.receivePush(data: Map<String, String>) {
    val bundle = android.os.Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
    Robolectric.buildService(NotificationService::class.java).create().get()
        .onMessageReceived(com.google.firebase.messaging.RemoteMessage(bundle))
    settle()
}

/** An Exponea push message carrying the app's own data (its "attributes"). */
fun Phone.receiveExponeaPush(vararg attributes: Pair<String, Any>) =
    receivePush(mapOf("source" to "xnpe_platform", "title" to "Welriro", "message" to "News for you",
        "attributes" to org.json.JSONObject(attributes.toMap()).toString()))

/** Taps the bell on the home header: the one button there that shows no text. */
fun Phone.tapBell() {
    val header = composeNodes(screen.window.decorView)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }
        .minBy { it.boundsInRoot.top }
    header.config[SemanticsActions.OnClick].action!!.invoke()
    follow(screen)
}
