package gr

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import zoom.Setter
import zoom.rem

/**
 * Updates the value pointed to by a [zoom.Setter] to [value] and notifies observers.
 */
inline fun <A, AS: Any> Atom<AS>.update(setter: Setter<AS, A>, value: A, noinline onlyIf: (AS) -> Boolean = { true }) =
  update(rem(setter, value), onlyIf)

/**
 * Convert the atom into a flow that gets updated when it changes
 */
val <A: Any> Atom<A>.flow: Flow<A>
  get() = callbackFlow {
    // One lambda instance, so unwatch removes exactly this watcher.
    val sendToStream: (A) -> Unit = {
      trySend(it)
    }
    // watch emits the current value at once, so collectors start from present state.
    this@flow.watch(sendToStream)
    awaitClose { this@flow.unwatch(sendToStream) }
  }
    // Conflated, so a slow collector skips to the newest state instead of trySend dropping values
    // once a buffer fills, which could leave it on a stale one.
    .conflate()
