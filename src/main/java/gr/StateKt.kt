package gr

import zoom.Optional

/**
 * Questions about a State that may be absent. Each is a property and, as some callers write it, a
 * function of the same meaning.
 */
val State<*, *>?.isContent: Boolean get() = this is Content

@JvmName("isContentOf")
fun State<*, *>?.isContent(): Boolean = this is Content

val State<*, *>?.isFailure: Boolean get() = this is Failure

@JvmName("isFailureOf")
fun State<*, *>?.isFailure(): Boolean = this is Failure

val State<*, *>?.isLoading: Boolean get() = this is Loading

@JvmName("isLoadingOf")
fun State<*, *>?.isLoading(): Boolean = this is Loading

@JvmName("isLoadingState")
fun isLoading(state: State<*, *>?): Boolean = state is Loading

/** Content whose refresh is in flight. */
val State<*, *>?.isUpdateRunning: Boolean get() = (this as? Content)?.update.isRunning

@JvmName("isUpdateRunningOf")
fun State<*, *>?.isUpdateRunning(): Boolean = isUpdateRunning

val Update<*>?.isRunning: Boolean get() = this is Update.Running

@JvmName("isRunningOf")
fun Update<*>?.isRunning(): Boolean = isRunning

val <V> State<*, V>?.contentOrNull: V? get() = (this as? Content<V>)?.value

@JvmName("contentOrNullOf")
fun <V> State<*, V>?.contentOrNull(): V? = contentOrNull

@JvmName("contentOrNullGet")
fun <V> State<*, V>?.getContentOrNull(): V? = contentOrNull

val <E> State<E, *>?.failureOrNull: E? get() = (this as? Failure<E>)?.value

@JvmName("failureOrNullGet")
fun <E> State<E, *>?.getFailureOrNull(): E? = failureOrNull

fun <E, V> Result<E, V>.toState(): State<E, V> = when (this) {
    is Result.Success -> Content(value)
    is Result.Failure -> Failure(value)
}

/** No update after a success; the error of a failed refresh. */
fun <E, V> Result<E, V>.toUpdate(): Update<E>? = when (this) {
    is Result.Success -> null
    is Result.Failure -> Update.Error(value)
}

fun <E, A, B> Result<E, A>.map(f: (A) -> B): Result<E, B> = when (this) {
    is Result.Success -> Result.Success(f(value))
    is Result.Failure -> this
}

fun <A> success(value: A): Result<Nothing, A> = Result.Success(value)

@JvmName("successOf")
fun <A> A.success(): Result<Nothing, A> = Result.Success(this)

fun <E> failure(error: E): Result<E, Nothing> = Result.Failure(error)

@JvmName("failureOf")
fun <E> E.failure(): Result<E, Nothing> = Result.Failure(this)

/** A function that always gives value, whatever it is given. */
fun <A> just(value: A): (Any?) -> A = { value }

/** Invoked, a Content gives the function that keeps a new value of its type as it is. */
operator fun <V> Content<V>.invoke(): (V) -> V = { it }

/** The Content in the slot, if that is what it holds; writing puts the Content in. */
val <S, E, V> Optional<S, State<E, V>>.contentState: Optional<S, Content<V>>
    get() = Optional({ get(it) as? Content<V> }, { s, c -> if (c == null) s else set(s, c) })

/** The value of the Content in the slot; writing keeps the Content's update as it was. */
val <S, E, V> Optional<S, State<E, V>>.content: Optional<S, V>
    get() = Optional({ get(it).contentOrNull }, { s, v ->
        if (v == null) s else set(s, Content(v, (get(s) as? Content<V>)?.update))
    })

@JvmName("contentStateOf")
fun <S, E, V> getContentState(optional: Optional<S, State<E, V>>): Optional<S, Content<V>> = optional.contentState

@JvmName("contentOf")
fun <S, E, V> getContent(optional: Optional<S, State<E, V>>): Optional<S, V> = optional.content
