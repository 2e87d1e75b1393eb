package gr

import android.view.View
import gr.miratra.visibleIf

/**
 * Shows the view that fits the state and hides the other two: loadingView while Loading,
 * failureView with failure(error) on Failure, contentView with success(value, update) on Content.
 * update tells a running or failed refresh, while the old value stays shown.
 */
fun <E, A> State<E, A>.show(
    loadingView: View,
    failureView: View,
    contentView: View,
    failure: (E) -> Unit = {},
    success: (A, Update<ErrorWithMsg>?) -> Unit,
) {
    loadingView.visibleIf(this is Loading)
    failureView.visibleIf(this is Failure)
    contentView.visibleIf(this is Content)
    when (this) {
        is Loading -> Unit
        is Failure -> failure(value)
        is Content -> success(value, update)
    }
}

/**
 * The same for screens without a failure view: loading (if given) shows while Loading and content
 * on Content, with onContent(value, update); a Failure hides both and goes to onError(error), e.g.
 * to open an error dialog.
 */
fun <E, A> State<E, A>.show(
    loading: View? = null,
    content: View,
    onError: (E) -> Unit,
    onContent: (A, Update<ErrorWithMsg>?) -> Unit,
) {
    loading?.visibleIf(this is Loading)
    content.visibleIf(this is Content)
    when (this) {
        is Loading -> Unit
        is Failure -> onError(value)
        is Content -> onContent(value, update)
    }
}
