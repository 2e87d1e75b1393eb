package app.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

fun View.animateAlpha(
    toValue: Float,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
): ViewPropertyAnimator {
    val duration = 500L

    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    }

    // The returned animator starts by itself and runs a fixed 500 ms. The listener is attached to
    // the view's animator, so a later setListener call replaces it.
    return animate()
        .alpha(toValue)
        .setDuration(duration)
        .setListener(listener)
}

// Runs the block only when the layout params are of the expected type, to avoid a cast crash.
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: (T) -> Unit) {
    if (this.layoutParams is T) block(this.layoutParams as T)
}
