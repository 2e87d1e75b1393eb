package app.common.extensions

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import gr.miratra.preferences

private fun WindowInsets.getRect() =
    Rect(leftInset, topInset, rightInset, bottomInset)
private fun View.getPaddingRect() =
    Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

// Function to add padding to a view and resize the view accordingly
fun View.addPaddingAndResize(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val width = this.layoutParams.width
    val height = this.layoutParams.height

    // Resize the view if it has a fixed width or height
    if (width >= 0 || height >= 0) {
        val layoutParams = this.layoutParams
        // A fixed width grows by the added padding so the content area keeps its size. For
        // example, width 100 with 16 on each side becomes 132.
        layoutParams.width =
            if (width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT) width + left + right else width
        layoutParams.height =
            if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) height + bottom + top else height
        this.layoutParams = layoutParams
    }

    // Update the padding of the view
    this.updatePadding(
        left = this.paddingLeft + left,
        top = this.paddingTop + top,
        right = this.paddingRight + right,
        bottom = this.paddingBottom + bottom
    )
}

// Function to add margin to a view
fun View.addMargin(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(
            left + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
            top + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
            right + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            bottom + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        )
        this.requestLayout()
    }
}

// Function to set margin to a view
fun View.setMargin(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(left, top, right, bottom)
        this.requestLayout()
    }
}

// Function to update padding on a view
fun View.updatePadding(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    this.setPadding(left, top, right, bottom)
}

// Function to resize a view by a given width and height
fun View.resizeBy(
    byWidth: Int = 0, byHeight: Int = 0
) {
    // Only fixed dimensions change, because resizeTo checks the current value and not the sum.
    resizeTo(this.layoutParams.width + byWidth, this.layoutParams.height + byHeight)
}

// Function to resize a view to a given width and height
fun View.resizeTo(newWidth: Int, newHeight: Int) {
    val width = this.layoutParams.width
    val height = this.layoutParams.height
    if (width >= 0 || height >= 0) {
        val layoutParams = this.layoutParams
        layoutParams.width = if (width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT) newWidth else width
        layoutParams.height = if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) newHeight else height
        this.layoutParams = layoutParams
    }
}

// Function to update margin on a view
fun View.updateMargin(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(left, top, right, bottom)
        // Asks the parent to lay out again when the view is attached, and the view itself
        // otherwise.
        this.parent?.requestLayout() ?: this.requestLayout()
    }
}

// Keys for shared preferences
private const val PREFERENCE_LAST_KNOWN_PADDING_LEFT = "insets_PL"
/**
 * These keys are shared by every view, so the stored insets are the latest ones seen anywhere in
 * the app.
 */
private const val PREFERENCE_LAST_KNOWN_PADDING_TOP = "insets_PT"
private const val PREFERENCE_LAST_KNOWN_PADDING_RIGHT = "insets_PR"
private const val PREFERENCE_LAST_KNOWN_PADDING_BOTTOM = "insets_PB"

// Function to get the last known insets from shared preferences
private fun Context.getLastKnownInsets(): Rect =
    Rect(
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_LEFT , 0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_TOP , 0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_RIGHT , 0),
        preferences.getInt(PREFERENCE_LAST_KNOWN_PADDING_BOTTOM , 0)
    )

// Function to set the last known insets in shared preferences
private fun Context.setLastKnownInsets(rect: Rect) {
    // apply writes in the background, so a read right after may still see the old values.
    preferences.edit()
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_LEFT , rect.left)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_TOP , rect.top)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_RIGHT , rect.right)
        .putInt(PREFERENCE_LAST_KNOWN_PADDING_BOTTOM , rect.bottom)
        .apply()
}

// Function to add padding to a view based on the window insets
fun View.addInsetPadding(direction: Int, once: Boolean = false, resize: Boolean = true) {
    // The padding is captured when this is called, and every callback adds the insets to that
    // captured value. This way repeated dispatches don't stack: top padding 8 with a top inset of
    // 24 always gives 32.
    onInsetsChanged(once, this.getPaddingRect()) { view, originalValue, rect ->
        if(resize) {
            // The inner size is kept and all four insets are added, whatever the direction. For
            // example, width 100 with right inset 48 becomes 148. After layout, 148 - 48 + 48
            // stays 148. resizeTo changes only fixed dimensions.
            view.resizeTo(
                view.layoutParams.width - view.paddingLeft - view.paddingRight +
                        rect.left + rect.right + originalValue.left + originalValue.right,
                view.layoutParams.height - view.paddingTop - view.paddingBottom +
                        rect.top + rect.bottom + originalValue.top + originalValue.bottom
            )
        }

        view.updatePadding(
            originalValue.left + (if (direction and INSET_DIRECTION_LEFT > 0) rect.left else 0),
            originalValue.top + (if (direction and INSET_DIRECTION_TOP > 0) rect.top else 0),
            originalValue.right + (if (direction and INSET_DIRECTION_RIGHT > 0) rect.right else 0),
            originalValue.bottom + (if (direction and INSET_DIRECTION_BOTTOM > 0) rect.bottom else 0)
        )
    }
}

// Function to add margin to a view based on the window insets
fun View.addInsetMargin(direction: Int, once: Boolean = false) {
    // A view whose params don't support margins starts from zeros, and updateMargin leaves it
    // unchanged.
    val originalValue = Rect(
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    onInsetsChanged(once, originalValue) { view, originalValue, rect ->
        view.updateMargin(
            originalValue.left + (if (direction and INSET_DIRECTION_LEFT > 0) rect.left else 0),
            originalValue.top + (if (direction and INSET_DIRECTION_TOP > 0) rect.top else 0),
            originalValue.right + (if (direction and INSET_DIRECTION_RIGHT > 0) rect.right else 0),
            originalValue.bottom + (if (direction and INSET_DIRECTION_BOTTOM > 0) rect.bottom else 0)
        )
    }
}

/**
 * These are bit flags combined with or. For example, INSET_DIRECTION_TOP or INSET_DIRECTION_BOTTOM
 * is 0b01010.
 */
const val INSET_DIRECTION_LEFT = 0b00001
const val INSET_DIRECTION_TOP = 0b00010
const val INSET_DIRECTION_RIGHT = 0b00100
const val INSET_DIRECTION_BOTTOM = 0b01000

// Function to handle window insets changes for a view
fun <T> View.onInsetsChanged(once: Boolean = false, originalValue: T, onChange: (view: View, T, Rect) -> Unit) {
    // Runs once at once with the insets stored from the last dispatch, so the view does not jump
    // from zero to the real insets. It then asks for a fresh dispatch.
    onChange(this, originalValue, context.getLastKnownInsets())
    requestApplyInsets()
    setOnApplyWindowInsetsListener { v, windowInsets ->
        onChange(this, originalValue, windowInsets.getRect())
        // With once set, the first real dispatch swaps in a listener that returns the insets
        // untouched, so later changes are ignored.
        if(once) setOnApplyWindowInsetsListener { _, insets -> insets }
        v.context.setLastKnownInsets(windowInsets.getRect())
        // The insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
}

// Property to get the left inset of the window
val WindowInsets.leftInset: Int
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) getInsets(WindowInsets.Type.systemBars()).left else systemWindowInsetLeft

// Property to get the top inset of the window
val WindowInsets.topInset: Int
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) getInsets(WindowInsets.Type.systemBars()).top else systemWindowInsetTop

// Property to get the right inset of the window
val WindowInsets.rightInset: Int
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) getInsets(WindowInsets.Type.systemBars()).right else systemWindowInsetRight

// Property to get the bottom inset of the window
val WindowInsets.bottomInset: Int
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) getInsets(WindowInsets.Type.systemBars()).bottom else systemWindowInsetBottom
