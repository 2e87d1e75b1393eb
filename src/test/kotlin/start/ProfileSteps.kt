package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/**
 * Taps the [n]-th (from 0) Compose node showing [text] or described by it (e.g. the card screen's
 * two detail buttons, both "Logo"), dialog in front first, and follows the app.
 */
fun Phone.tapNth(text: String, n: Int): Activity {
    val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, screen.window.decorView)
        .flatMap { composeRoots(it) }
    val node = roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it.shows(text) }.getOrNull(n)
        ?: error("No ${n + 1}. \"$text\" on the screen: ${allTexts()}")
    var target: SemanticsNode? = node
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    target!!.config[SemanticsActions.OnClick].action!!.invoke()
    return follow(screen)
}

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

private fun composeRoots(view: View): List<ViewRootForTest> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
