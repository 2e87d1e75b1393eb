package start

import android.view.View
import android.view.ViewGroup

/** The shown views of the front screen with that id name, in drawing order. */
fun Phone.shownViews(idName: String): List<View> {
    val id = app.resources.getIdentifier(idName, "id", app.packageName)
    fun walk(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(screen.window.decorView)
}

/** The first shown view of the front screen with that id name. */
inline fun <reified T : View> Phone.shown(idName: String): T =
    shownViews(idName).firstOrNull() as? T ?: error("No shown ${T::class.simpleName} $idName on the screen")

/** Settles until the screen no longer shows text (e.g. the screen left behind ends its exit), for at most timeoutMillis. */
fun Phone.waitGone(text: String, timeoutMillis: Long = 20000) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (texts().contains(text) && System.currentTimeMillis() < end) settle(250)
}
