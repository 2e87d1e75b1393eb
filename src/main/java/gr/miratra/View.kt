/*
 * Extension helpers for Android views, view bindings, contexts and text fields: visibility
 * switches, resource and activity lookups through a binding's root context, keyboard and
 * fullscreen control, and wrappers that reduce Android listener interfaces to one lambda. The
 * visibility pairs differ in what they hide: visibleIf and goneIf use GONE, which frees the layout
 * space, while invisibleIf keeps it.
 */
package gr.miratra

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleIf(condition: Boolean) = if (condition) visible() else gone()

fun View.goneIf(condition: Boolean) = if (condition) gone() else visible()

fun View.invisibleIf(condition: Boolean) = if (condition) invisible() else visible()

/**
 * Only VISIBLE counts; INVISIBLE and GONE both give false, and it reads the view's own flag, so a
 * child of a hidden parent can still give true.
 */
val View.isVisible: Boolean get() = visibility == View.VISIBLE

/**
 * A list built from the indexes at the time of the call; children added or removed later are not
 * in it.
 */
val ViewGroup.children: List<View> get() = (0 until childCount).map { getChildAt(it) }

/** Shows the child with that id and hides the others. */
fun ViewGroup.visibleChild(id: Int) = children.forEach { it.visibleIf(it.id == id) }

/** Clicks closer together than the debounce time of [DebouncingOnClickListener] count once. */
fun View.debounceClick(action: (View) -> Unit) = setOnClickListener(object : DebouncingOnClickListener {
    override fun doClick(v: View) = action(v)
})

fun View.px(dp: Int): Int = context.toPx(dp)

fun View.dp(px: Int): Int = context.toDp(px)

inline fun View.color(id: Int): Int = context.color(id)

inline fun View.string(id: Int): String = context.string(id)

inline fun ViewBinding.string(id: Int): String = root.context.string(id)

inline fun ViewBinding.string(id: Int, vararg params: Any): String = root.context.string(id, *params)

inline fun ViewBinding.drawable(id: Int) = root.context.drawable(id)

inline fun ViewBinding.color(id: Int): Int = root.context.color(id)

inline fun ViewBinding.dimen(id: Int): Float = root.context.dimen(id)

val ViewBinding.context: Context
    /**
     * The JVM name keeps this getter from clashing with getContext() below, which would have the
     * same JVM signature.
     */
    @JvmName("contextOf") get() = root.context

fun ViewBinding.getContext(): Context = root.context

/** The activity the context belongs to, looking through context wrappers. */
val Context.activity: Activity
    get() = this as? Activity ?: (this as ContextWrapper).baseContext.activity

val View.activity: Activity get() = context.activity

val ViewBinding.activity: Activity
    /**
     * Renamed for the same reason as context: the getter would clash with getActivity().
     */
    @JvmName("activityOf") get() = root.context.activity

fun ViewBinding.getActivity(): Activity = root.context.activity

/** The intent that started the activity this binding is shown in. */
val ViewBinding.intent: Intent
    get() = root.context.activity.intent

fun Context.getPreferences(): SharedPreferences = preferences

fun View.hideKeyboard() {
    // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so a keyboard opened explicitly
    // is hidden too.
    context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The focused view's window token is used, and the decor view's when nothing has focus; both
 * belong to the activity's window.
 */
fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

fun Activity.fullscreen() {
    // From API 30 the status bar is hidden through the insets controller; a swipe shows it
    // briefly, then it hides again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(WindowInsets.Type.statusBars())
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out as if the status bar were absent,
        // so it does not shift when FULLSCREEN hides the bar.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun TextView.underline() {
    // OR keeps the flags already set on the paint; a second call changes nothing.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Empty or missing text hides the view. */
fun TextView.setTextOrGone(value: CharSequence?) {
    // Null and zero-length text both hide the view; the text is assigned either way.
    goneIf(value.isNullOrEmpty())
    text = value
}

fun TextView.setTextOrInvisible(value: CharSequence?) {
    // The view keeps its space while hidden, so the layout around it does not move when text
    // appears.
    invisibleIf(value.isNullOrEmpty())
    text = value
}

/**
 * Legacy mode separates block elements with blank lines, as fromHtml did before API 24.
 */
fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/** The text shown, as a String. */
val TextView.string: String
    @JvmName("stringOf") get() = text.toString()

fun EditText.getString(): String = text.toString()

/**
 * Only zero length counts as empty; text of spaces does not.
 */
fun EditText.isEmpty(): Boolean = text.isNullOrEmpty()

fun EditText.onTextChange(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // action gets the whole current text after each edit; the listener is added, so earlier
    // watchers keep running.
    override fun afterTextChanged(s: Editable?) = action(s.toString())
})

/**
 * SimpleOnPageChangeListener supplies empty scroll callbacks, so only selection is overridden.
 */
fun ViewPager.onPageSelected(action: (Int) -> Unit) = addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) = action(position)
})
