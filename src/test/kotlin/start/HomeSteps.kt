package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog

/**
 * The texts on the screen, also those of classic Views that a Compose screen hosts (AndroidView),
 * which Phone.texts() does not reach.
 */
fun Phone.allTexts(): List<String> =
    listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, screen.window.decorView)
        .flatMap { allTexts(it) }.filter { it.isNotBlank() }

private fun allTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (if (view is ViewRootForTest) semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
        (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun semanticsTexts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        node.children.flatMap { semanticsTexts(it) }

/**
 * An activity that finishes (back, or a choice that closes it) hands the screen back to the one
 * below it, as the phone shows it.
 */
fun Phone.backTo(below: Activity): Activity {
    if (screen.isFinishing) screen = below
    return follow(screen)
}
