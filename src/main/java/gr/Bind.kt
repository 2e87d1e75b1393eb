package gr

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.AppState
import app.select
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import zoom.Lens
import zoom.Optional

/**
 * Runs block on the main thread while the view is attached to a window: it starts at each attach
 * and is cancelled at detach.
 */
fun View.attachedScope(block: suspend CoroutineScope.() -> Unit) {
    var job: Job? = null
    val start = { job?.cancel(); job = CoroutineScope(Dispatchers.Main.immediate).launch(block = block) }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            job?.cancel()
            job = null
        }
    })
    if (isAttachedToWindow) start()
}

fun ViewBinding.attachedScope(block: suspend CoroutineScope.() -> Unit) = root.attachedScope(block)

/** Shows each value of the flow while the view is attached. */
fun <A> View.bind(flow: Flow<A>, block: (A) -> Unit) = attachedScope { flow.collect { block(it) } }

fun <A> View.bind(lens: Lens<AppState, A>, block: (A) -> Unit) = bind(select(lens), block)

fun <A> View.bind(optional: Optional<AppState, A>, block: (A?) -> Unit) = bind(select(optional), block)

fun <A> View.bind(selector: AppState.(AppState) -> A, block: (A) -> Unit) =
    bind(select { selector(this, this) }, block)

fun <A> ViewBinding.bind(flow: Flow<A>, block: (A) -> Unit) = root.bind(flow, block)

fun <A> ViewBinding.bind(lens: Lens<AppState, A>, block: (A) -> Unit) = root.bind(lens, block)

fun <A> ViewBinding.bind(optional: Optional<AppState, A>, block: (A?) -> Unit) = root.bind(optional, block)

fun <A> ViewBinding.bind(selector: AppState.(AppState) -> A, block: (A) -> Unit) = root.bind(selector, block)

/** Shows each value of the flow for as long as the owner (an activity) lives. */
fun <A> LifecycleOwner.bind(flow: Flow<A>, block: (A) -> Unit) {
    lifecycleScope.launch(Dispatchers.Main.immediate) { flow.collect { block(it) } }
}

fun <A> LifecycleOwner.bind(lens: Lens<AppState, A>, block: (A) -> Unit) = bind(select(lens), block)

fun <A> LifecycleOwner.bind(optional: Optional<AppState, A>, block: (A?) -> Unit) = bind(select(optional), block)

fun <A> LifecycleOwner.bind(selector: AppState.(AppState) -> A, block: (A) -> Unit) =
    bind(select { selector(this, this) }, block)

/** The latest value of each, together, whenever one of them changes. */
fun <A, B> latest(a: Flow<A>, b: Flow<B>): Flow<Pair<A, B>> = combine(a, b, ::Pair)

fun <A, B, C> latest(a: Flow<A>, b: Flow<B>, c: Flow<C>): Flow<Triple<A, B, C>> = combine(a, b, c, ::Triple)

fun <A, B, C, D> latest(a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>): Flow<Quarto<A, B, C, D>> =
    combine(a, b, c, d, ::Quarto)

fun <A, B> latest(a: (AppState) -> A, b: (AppState) -> B): Flow<Pair<A, B>> = select { Pair(a(this), b(this)) }
