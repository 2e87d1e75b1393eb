package start

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.welriro.R

/** Opens the "Where to go" tab and waits for the resorts. */
fun Phone.openWhereToGo(vararg resorts: String): List<String> {
    tap(app.getString(R.string.menu_where_to_go))
    return waitFor(*resorts)
}

/** The texts of the dialog in front of the screen only. */
fun Phone.dialogTexts(): List<String> = texts().let { it.take(it.size - texts(screen).size) }

/** Scrolls the lists on the screen to their last rows, as a user swipes up, and waits for wanted. */
fun Phone.scrollToEnd(vararg wanted: String): List<String> {
    fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }
    lists(screen.window.decorView).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
    return waitFor(*wanted)
}
