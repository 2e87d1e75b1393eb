/*
 * Loads a value from a suspend call into an AppState slot reached through an Optional, in three
 * variants. Each first writes a pending marker (Loading, or Update.Running on existing Content),
 * awaits asyncResult, then writes the outcome together with a predicate that tests whether the
 * slot is still in that pending state. loadOrUpdate refreshes Content in place, loadOrIgnore only
 * fills an empty or failed slot, and load always starts over with Loading.
 */
package gr

import app.AppState
import zoom.Optional
import zoom.modify

suspend fun <A> Atom<AppState>.loadOrUpdate(
        ref: Optional<AppState, State<ErrorWithMsg, A>>,
        asyncResult: suspend () -> Result<ErrorWithMsg, A>
) {
    // A slot already Loading, or Content with an update running, matches no branch, so nothing is
    // fetched.
    val current = ref.get(state())
    when {
        current is Failure || current == null -> {
            update(ref, Loading)
            update(ref, asyncResult().toState(), isInLoadingState(ref))
        }
        // Content keeps its value on screen while marked Running instead of going back to Loading.
        current is Content && current.update !is Update.Running -> {
            update(updateRunning(ref))
            update(updateResult(ref, asyncResult()), isInUpdateState(ref))
        }
    }
}

suspend fun <A> Atom<AppState>.loadOrIgnore(ref: Optional<AppState, State<ErrorWithMsg, A>>,
                                            asyncResult: suspend () -> Result<ErrorWithMsg, A>
) {
    val current = ref.get(state())
    when {
        current is Failure || current == null -> {
            update(ref, Loading)
            update(ref, asyncResult().toState(), isInLoadingState(ref))
        }
        else -> log("Ignored state update", "loadOrIgnore")
    }
}

suspend fun <A> Atom<AppState>.load(ref: Optional<AppState, State<ErrorWithMsg, A>>,
                                    asyncResult: suspend () -> Result<ErrorWithMsg, A>) {
    update(ref, Loading)
    update(ref, asyncResult().toState(), isInLoadingState(ref))
}

private fun <A> isInLoadingState(ref: Optional<AppState, State<ErrorWithMsg, A>>): (AppState) -> Boolean =
        { state -> isLoading(ref.get(state)) }

private fun <A> isInUpdateState(ref: Optional<AppState, State<ErrorWithMsg, A>>): (AppState) -> Boolean =
        { state -> ref.contentState.get(state)?.update is Update.Running }

private fun <A> updateRunning(ref: Optional<AppState, State<ErrorWithMsg, A>>) =
        modify(ref.contentState) { copy(update = Update.Running) }

// Keeps the previous value on failure, takes the new one on success
private fun <A> updateResult(ref: Optional<AppState, State<ErrorWithMsg, A>>, result: Result<ErrorWithMsg, A>) =
        modify(ref.contentState) {
            // The update field comes from the result whether it failed or succeeded.
            val update = result.toUpdate()
            val onFailure = just(value)
            val onSuccess = it()
            copy(
                    value = when (result) {
                        is Result.Failure -> onFailure(result.value)
                        is Result.Success -> onSuccess(result.value)
                        else -> error("Unrecognized result type")
                    },
                    update = update
            )
        }
