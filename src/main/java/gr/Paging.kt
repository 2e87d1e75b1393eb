/*
 * Loads a list page by page into a Content slot holding Paging data. loadWithPaging fetches a page
 * at an offset, then emitPageResult writes it and suspends until the Resume message stored in
 * NextPage.Available or NextPage.Error is dispatched, so each later page is fetched only on
 * request. The first page replaces the state or marks a refresh as Update.Running; later pages set
 * next to Loading and are merged with append. The loop stops once hasNext returns false.
 */
package gr

import androidx.compose.runtime.Stable
import app.AppState
import zoom.Optional
import zoom.modify
import kotlin.coroutines.suspendCoroutine

@Stable
data class Paging<A>(
        val data: A,
        val next: NextPage
)

suspend fun <A> Atom<AppState>.loadWithPaging(
    ref: Optional<AppState, State<ErrorWithMsg, Paging<A>>>,
    limit: Int = 10,
    initOffset: Int = 0,
    hasNext: (prev: A?, curr: A) -> Boolean,
    append: (prev: A, curr: A) -> A,
    asyncResult: suspend (Int) -> Result<ErrorWithMsg, A>
) {
    /**
     * Starts nothing while the slot is Loading, a refresh is running, or a next page is loading.
     */
    if (notLoading(ref.get(state()))) {
        val initialOffset = initOffset
        var offset = initialOffset

        emitPageLoading(this, ref, offset == initialOffset)

        var result = asyncResult(offset)

        while (true) {
            val hasNextPage = when (val r = result) {
                is Result.Success -> {
                    // Previous data for hasNext, null when no content exists yet.
                    val paging = getContent(ref).get(state())?.data
                    hasNext(paging, r.value)
                }
                is Result.Failure -> true
            }

            emitPageResult(
                this,
                ref,
                result,
                append,
                offset == initialOffset,
                hasNextPage
            )

            // Offset advances only on success: with limit 10 and initOffset 0, page 0 succeeds and
            // the next request uses 10; if that fails, offset stays 10 and resuming retries 10.
            when (result) {
                is Result.Success -> offset += limit
                is Result.Failure -> {
                }
            }

            if (hasNextPage) {
                emitPageLoading(this, ref, offset == initialOffset)

                result = asyncResult(offset)
            } else {
                break
            }
        }
    }
}

private fun <A> notLoading(state: State<ErrorWithMsg, Paging<A>>?): Boolean {
    return state !is Loading && (state !is Content || (state.update !is Update.Running && state.value.next !is NextPage.Loading))
}

private fun <A> emitPageLoading(atom: Atom<AppState>, optional: Optional<AppState, State<ErrorWithMsg, Paging<A>>>, isRefresh: Boolean) {
    when (val current = optional.get(atom.state())) {
        is Content<Paging<A>> -> {
            if (isRefresh) {
                atom.update(getContentState(optional).modify { it.copy(update = Update.Running) })
            } else {
                atom.update(getContent(optional).modify { it.copy(next = NextPage.Loading) })
            }
        }
        is Failure,
        null,
        -> {
            atom.update(optional, Loading)
        }
        else -> {
        }
    }
}

// Suspends until the continuation is resumed through the Resume message of the next page or error.
private suspend fun <A> emitPageResult(
    atom: Atom<AppState>,
    optional: Optional<AppState, State<ErrorWithMsg, Paging<A>>>,
    result: Result<ErrorWithMsg, A>,
    append: (prev: A, curr: A) -> A,
    isRefresh: Boolean,
    isNext: Boolean,
) = suspendCoroutine<Unit> { cont ->
    val next = if (isNext) {
        NextPage.Available(Resume(cont))
    } else {
        NextPage.None
    }

    val state = optional.get(atom.state())
    // First load or refresh: the whole state is replaced with the result wrapped in Paging.
    if (state is Loading || isRefresh) {
        atom.update(optional, result.map { Paging(it, next) }.toState())
    } else if (state is Content && state.update !is Update.Running) {
        atom.update(getContent(optional).modify {
            when (result) {
                is Result.Failure -> {
                    // The error's message is replaced with Resume(cont), so sending it retries the
                    // failed page while the loaded data stays.
                    it.copy(next = NextPage.Error(result.value.copy(msg = Resume(cont))))
                }
                is Result.Success -> {
                    it.copy(data = append(it.data, result.value), next = next)
                }
            }
        })
    }
}
