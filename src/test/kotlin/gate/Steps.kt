package gate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.robolectric.shadows.ShadowDialog
import sk.welriro.R
import start.Phone
import start.waitOutDebounce

/** The register step in front: the pager's child that is scrolled into view. */
fun Phone.page(): View {
    val pager = screen.findViewById<ViewPager>(R.id.registerFragmentPager)
    return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
}

private fun View.find(match: (View) -> Boolean): View? = when {
    match(this) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
    else -> null
}

/** Taps the view showing text on the register step in front (every step has its own "Continue"). */
fun Phone.tapOnPage(text: String): Activity {
    val view = page().find { it.isShown && it is TextView && it.text.toString() == text }
        ?: error("Step ${page()} shows no \"$text\": ${texts()}")
    view.performClick()
    return follow(screen).also { waitOutDebounce() }
}

/** Taps a view by its id name (a label-less control, e.g. a check box), dialog in front first. */
fun Phone.tapId(idName: String): Activity {
    val id = app.resources.getIdentifier(idName, "id", app.packageName)
    val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, page())
    val view = roots.firstNotNullOfOrNull { r -> r.find { it.id == id && it.isShown } } ?: error("No $idName shown")
    view.performClick()
    return follow(screen).also { waitOutDebounce() }
}
