package app

import gr.Atom
import gr.BaseMsg
import gr.getFlow as getAtomFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

private val privateAppState: Atom<AppState> = Atom(AppState())
/**
 * Holds at most 512 messages; once full, send throws instead of waiting or dropping.
 */
private val messageInbox = Channel<BaseMsg>(capacity = 512)

val appState: Flow<AppState> = privateAppState.getAtomFlow()

fun send(msg: BaseMsg) {
    // trySend never suspends; a full buffer is treated as a fatal error
    if (!messageInbox.trySend(msg).isSuccess) {
        throw RuntimeException("Armageddon, message channel is full!")
    }
}

// Emits the selected part of the app state, only when it changes
fun <A> select(getter: AppState.() -> A): Flow<A> = appState
    .map { getter(it) }
    .distinctUntilChanged()

val <B> (AppState.() -> B).flow: Flow<B>
    get() = select(this)

/**
 * Null selections are skipped, so a change back to null emits nothing.
 */
val <B> (AppState.() -> B?).notNullFlow: Flow<B>
    get() = flow.filterNotNull()
