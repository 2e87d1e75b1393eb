/*
 * Replacement for the `zoom` lens library, which no registry serves: a small working version with
 * only what the app calls. A Getter reads a part of S, a Setter writes it back into a new S; a Lens
 * always finds its part, an Optional may find none (null). Both are functions from S, so they can
 * stand where the app expects a selector `AppState.() -> A`.
 */
package zoom

interface Getter<S, A> : (S) -> A {
    val get: (S) -> A
    override fun invoke(s: S): A = get(s)
}

interface Setter<S, A> {
    val set: (S, A) -> S
}

class Lens<S, A>(override val get: (S) -> A, override val set: (S, A) -> S) : Getter<S, A>, Setter<S, A>

class Optional<S, A>(override val get: (S) -> A?, override val set: (S, A?) -> S) : Getter<S, A?>, Setter<S, A?>

fun <S, A> lens(get: (S) -> A, set: (S, A) -> S): Lens<S, A> = Lens(get, set)

fun <S, A> nullableOptional(get: (S) -> A?, set: (S, A?) -> S): Optional<S, A> = Optional(get, set)

fun <A, B, C> compose(lens: Lens<A, B>, other: Lens<B, C>): Lens<A, C> =
    Lens({ other.get(lens.get(it)) }, { a, c -> lens.set(a, other.set(lens.get(a), c)) })

fun <A, B, C> compose(lens: Lens<A, B>, other: Optional<B, C>): Optional<A, C> =
    Optional({ other.get(lens.get(it)) }, { a, c -> lens.set(a, other.set(lens.get(a), c)) })

// Writing through an Optional whose outer part is missing leaves the whole unchanged.
@Suppress("UNCHECKED_CAST")
fun <A, B, C> compose(optional: Optional<A, B>, other: Lens<B, C>): Optional<A, C> =
    Optional({ optional.get(it)?.let(other.get) }, { a, c ->
        optional.get(a)?.let { b -> optional.set(a, other.set(b, c as C)) } ?: a
    })

fun <A, B, C> compose(optional: Optional<A, B>, other: Optional<B, C>): Optional<A, C> =
    Optional({ optional.get(it)?.let(other.get) }, { a, c ->
        optional.get(a)?.let { b -> optional.set(a, other.set(b, c)) } ?: a
    })

@JvmName("composeLensLens")
infix fun <A, B, C> Lens<A, B>.compose(other: Lens<B, C>): Lens<A, C> = compose(lens = this, other = other)

@JvmName("composeLensOptional")
infix fun <A, B, C> Lens<A, B>.compose(other: Optional<B, C>): Optional<A, C> = compose(lens = this, other = other)

@JvmName("composeOptionalLens")
infix fun <A, B, C> Optional<A, B>.compose(other: Lens<B, C>): Optional<A, C> = compose(optional = this, other = other)

@JvmName("composeOptionalOptional")
infix fun <A, B, C> Optional<A, B>.compose(other: Optional<B, C>): Optional<A, C> = compose(optional = this, other = other)

/**
 * The change gets the focus both as receiver and as argument, so `{ copy(..) }` and
 * `{ it.copy(..) }` both work. Through an Optional that finds nothing, the whole stays as it is.
 */
fun <S, A> modify(lens: Lens<S, A>, f: A.(A) -> A): (S) -> S = { s -> lens.get(s).let { lens.set(s, f(it, it)) } }

fun <S, A> modify(optional: Optional<S, A>, f: A.(A) -> A): (S) -> S =
    { s -> optional.get(s)?.let { optional.set(s, f(it, it)) } ?: s }

@JvmName("modifyLens")
fun <S, A> Lens<S, A>.modify(f: A.(A) -> A): (S) -> S = modify(this, f)

@JvmName("modifyOptional")
fun <S, A> Optional<S, A>.modify(f: A.(A) -> A): (S) -> S = modify(this, f)

/** `setter % value`: the change that writes value. */
fun <S, A> rem(setter: Setter<S, A>, value: A): (S) -> S = { setter.set(it, value) }

/** The entry of a map under key; writing null removes it. */
fun <S, K, V> Lens<S, Map<K, V>>.at(key: K): Optional<S, V> =
    Optional({ get(it)[key] }, { s, v -> set(s, if (v == null) get(s) - key else get(s) + (key to v)) })
