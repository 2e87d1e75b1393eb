/*
 * Reads values out of a Gson tree through lazy key paths, and builds JSON request bodies. Indexing
 * a JsonElement or a Json with a key only records a JsonPath chain; nothing is looked up until a
 * reader resolves element, which walks down from the JsonRoot through each object key. The strict
 * readers throw JsonMismatch with the slash-joined path and the actual value. The null-prefixed
 * readers return null on any failure, and exists reports false.
 */
package gr

import com.google.gson.JsonElement
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal operator fun JsonElement.get(key: String): Json = JsonPath(parent = JsonRoot(element = this), key = key)

internal operator fun Json.get(key: String): Json = JsonPath(parent = this, key = key)

/** The same lookup, in the call form some parsers use: get(json, "key"). */
@JvmName("getAt") internal fun get(json: Json, key: String): Json = json[key]

/**
 * Any Gson failure is turned into JsonMismatch, whether the key is missing or the value is of the
 * wrong kind; the int, long, bool, double, list and keys readers below repeat this pattern.
 */
internal val Json.string: String get() = try {

    element.asString
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

internal val Json.int: Int get() = try {

    element.asInt
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

internal val Json.long: Long get() = try {

    element.asLong
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

internal val Json.bool: Boolean get() = try {

    element.asBoolean
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

internal val Json.double: Double get() = try {

    element.asDouble
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

/**
 * Each array item becomes a fresh JsonRoot, so error paths for lookups inside an item start from
 * that item, not from the document root.
 */
internal val Json.list: List<Json> get() = try {

    element.asJsonArray
        .map { JsonRoot(element = it) }

} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

internal val Json.keys: List<String> get() = try {

    element.asJsonObject
        .entrySet()
        .map { it.key }
} catch (e: Exception) {

    throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}")
}

/**
 * A missing or non-array value maps to an empty list instead of throwing.
 */
internal fun <A> Json.mapItems(f: (Json) -> A): List<A> = nullList?.map { f(it) } ?: emptyList()

/**
 * Unlike mapItems, f runs with each item as its receiver.
 */
internal fun <A> Json.mapNonEmptyItems(f: Json.() -> A): List<A> = nullList
    ?.run { if (isEmpty()) null else this }
    ?.map { f(it) } ?: emptyList()


/**
 * Every exception is caught, so a missing key, a JSON null and a wrong type all give null alike.
 */
internal val Json.nullString: String? get() {

    return try { element.asString } catch (e: Exception) { return null }
}

internal val Json.nullDouble: Double? get() {

    return try { element.asDouble } catch (e: Exception) { return null }
}

internal val Json.nullInt: Int? get() {

    return try { element.asInt } catch (e: Exception) { return null }
}

internal val Json.nullBool: Boolean? get() {

    return try { element.asBoolean } catch (e: Exception) { return null }
}

internal val Json.nullList: List<Json>? get() {

    return try { list } catch (e: Exception) { return null }
}

internal val Json.nullLong: Long? get() {

    return try { element.asLong } catch (e: Exception) { return null }
}

/**
 * True only when the path resolves and the value is not JSON null; a failure while resolving
 * counts as absent.
 */
internal val Json.exists: Boolean get() {

    return try { !element.isJsonNull } catch (e: Exception) { false }
}

/** The same reads, in the getter form some parsers call them by. */
@JvmName("readString") internal fun Json.getString() = string
@JvmName("readInt") internal fun Json.getInt() = int
@JvmName("readLong") internal fun Json.getLong() = long
@JvmName("readBool") internal fun Json.getBool() = bool
@JvmName("readDouble") internal fun Json.getDouble() = double
@JvmName("readList") internal fun Json.getList() = list
@JvmName("readNullString") internal fun Json.getNullString() = nullString
@JvmName("readNullInt") internal fun Json.getNullInt() = nullInt
@JvmName("readNullBool") internal fun Json.getNullBool() = nullBool
@JvmName("readNullDouble") internal fun Json.getNullDouble() = nullDouble
@JvmName("readNullList") internal fun Json.getNullList() = nullList
@JvmName("readExists") internal fun Json.getExists() = exists

internal fun <A> Json.ifExists(action: (Json) -> A): A? {

    return if (exists) action(this) else null
}

/**
 * Items for which f returns null are dropped, and a missing array gives an empty list.
 */
internal fun <A : Any> Json.mapNonNullItems(f: (Json) -> A?): List<A> {

    return nullList?.run { if(isEmpty()) emptyList() else mapNotNull { f(it) } } ?: emptyList()
}

/**
 * Resolves recursively: each JsonPath resolves its parent, requires it to be an object and takes
 * the member under key. A non-object parent throws, and the readers above catch that.
 */
internal val Json.element: JsonElement get() {

    return when(this) {

        is JsonPath -> parent.element
            .asJsonObject
            .get(key)
        is JsonRoot -> element
    }
}

private fun <R> Json.check(parse: JsonElement.() -> R): R {

    return try { parse(element) } catch (e: Exception) { throw JsonMismatch(message = "Failed to parse key '${keyPath()}', actual value: ${elementToString()}", ) }
}

/**
 * Falls back to fixed text when the path cannot be resolved, so building an error message never
 * throws itself.
 */
private fun Json.elementToString(): String {

    return try { element.toString() } catch (e: Exception) { "element not found" }
}

/**
 * Collects keys leaf-first by prepending them, so root["a"]["b"] gives "a/b"; a bare JsonRoot
 * gives an empty string.
 */
private tailrec fun Json.keyPath(keys: List<String> = emptyList()): String {

    return when(this) {

        is JsonPath -> parent.keyPath(listOf(key) + keys)
        is JsonRoot -> keys.joinToString(separator = "/")
    }
}

/**
 * Gives the same output as json, wrapped as an OkHttp request body with a UTF-8 JSON media type.
 */
internal fun jsonBody(block: JsonBuilder.() -> Unit) =
    JsonBuilder()
        .apply(block)
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

internal fun json(block: JsonBuilder.() -> Unit): String {

    val b = JsonBuilder()
    block(b)
    return b.toString()
}
