/*
 * Pairs a target alpha with the view animator that reaches it.
 */
package app

import android.view.ViewPropertyAnimator

data class AnimatedTransition(
    val toAlpha: Float,
    val transition: ViewPropertyAnimator,
)
