package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal val LANGS = listOf("en", "cs", "sk", "pl", "de")

/** One request as the handlers see it. */
internal class Req(val method: String, val host: String, val url: HttpUrl, val headers: Headers, val body: String) {
    val segs: List<String> = url.pathSegments.filter { it.isNotEmpty() }
    fun q(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotBlank() }
    fun qInt(name: String, default: Int): Int = q(name)?.toIntOrNull() ?: default
    fun qList(name: String): List<String> = q(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /** App language from the `lang` header, else the first Accept-Language tag; unknown ones give English. */
    val lang: String
        get() = (headers["lang"] ?: headers["Accept-Language"]?.substringBefore(',')?.substringBefore(';'))
            ?.trim()?.take(2)?.lowercase()?.takeIf { it in LANGS } ?: "en"

    /** Body as a JSON object; values sent as JSON text inside strings are read by [o]. Lenient, like Gson's parser. */
    val json: JsonObject by lazy {
        if (body.isBlank()) JsonObject() else try {
            JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        } catch (e: Exception) {
            throw HttpError(json(400, obj("error" to obj("exception" to "bad_request_exception", "message" to "body is not JSON"))))
        }
    }

    /** Password part of `Authorization: Basic user:password`, or null. */
    val basic: Pair<String, String>? get() = headers["Authorization"]?.takeIf { it.startsWith("Basic ", true) }?.let {
        try {
            val s = String(Base64.getDecoder().decode(it.substring(6).trim()))
            s.substringBefore(':') to s.substringAfter(':', "")
        } catch (e: IllegalArgumentException) { null }
    }

    companion object {
        fun of(r: RecordedRequest): Req {
            // HTTP/1.1 sends Host; HTTP/2 sends the :authority pseudo-header.
            val host = (r.getHeader("Host") ?: r.getHeader(":authority") ?: "localhost").substringBefore(':').lowercase()
            val url = ("https://$host" + (r.path ?: "/")).toHttpUrl()
            val body = r.body.clone().readUtf8()
            return Req(r.method ?: "GET", host, url, r.headers, body)
        }
    }
}

/** Thrown by handlers to answer at once. */
internal class HttpError(val response: MockResponse) : RuntimeException()

private val gson = Gson()

internal fun json(code: Int, body: Any?, vararg headers: Pair<String, String>): MockResponse =
    MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .apply { headers.forEach { setHeader(it.first, it.second) } }
        .setBody(gson.toJson(toJson(body)))

internal fun ok(body: Any?) = json(200, body)

internal fun bytes(type: String, data: ByteArray): MockResponse =
    MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(Buffer().write(data))

internal fun html(title: String, bodyHtml: String): MockResponse =
    MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!doctype html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body>$bodyHtml</body></html>")

internal fun notFound(what: String) = json(404, obj("error" to obj("exception" to "not_found_exception", "message" to what)))

internal fun fail(code: Int, exception: String, message: String = ""): Nothing =
    throw HttpError(json(code, obj("error" to obj("exception" to exception, "message" to message))))

// ---- JSON building and reading -------------------------------------------------------------

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Char -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), toJson(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(toJson(it)) } }
    is Array<*> -> toJson(v.toList())
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg p: Pair<String, Any?>): JsonObject = JsonObject().also { o -> p.forEach { o.add(it.first, toJson(it.second)) } }

private fun JsonObject.el(k: String): JsonElement? = get(k)?.takeUnless { it.isJsonNull }
internal fun JsonObject.s(k: String): String? = el(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.i(k: String): Int? = el(k)?.takeIf { it.isJsonPrimitive }?.let { try { it.asInt } catch (e: Exception) { null } }
internal fun JsonObject.d(k: String): Double? = el(k)?.takeIf { it.isJsonPrimitive }?.let { try { it.asDouble } catch (e: Exception) { null } }
internal fun JsonObject.b(k: String): Boolean? = el(k)?.takeIf { it.isJsonPrimitive }?.let {
    val p = it.asJsonPrimitive
    if (p.isBoolean) p.asBoolean else if (p.isNumber) p.asInt != 0 else p.asString.lowercase() in setOf("1", "true", "yes")
}
internal fun JsonObject.a(k: String): List<JsonElement> = o2(el(k))?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
internal fun JsonObject.objs(k: String): List<JsonObject> = a(k).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.strs(k: String): List<String> = a(k).filter { it.isJsonPrimitive }.map { it.asString }

/** A nested object, also when the app sent it as a JSON string. */
internal fun JsonObject.o(k: String): JsonObject? = o2(el(k))?.takeIf { it.isJsonObject }?.asJsonObject

private fun o2(e: JsonElement?): JsonElement? =
    if (e != null && e.isJsonPrimitive && e.asJsonPrimitive.isString) {
        val t = e.asString.trim()
        if (t.startsWith("{") || t.startsWith("[")) try { JsonParser.parseString(t) } catch (x: Exception) { e } else e
    } else e

/** A text in the asked language: either a plain string or an object of language -> text. */
internal fun tr(e: JsonElement?, lang: String): String = when {
    e == null || e.isJsonNull -> ""
    e.isJsonObject -> e.asJsonObject.let { o -> (o.s(lang) ?: o.s("en") ?: o.entrySet().firstOrNull()?.value?.asString).orEmpty() }
    e.isJsonPrimitive -> e.asString
    else -> e.toString()
}

internal fun JsonObject.t(k: String, lang: String) = tr(get(k), lang)

/** Lower case without diacritics, for searching. */
internal fun norm(s: String): String =
    Normalizer.normalize(s, Normalizer.Form.NFD).replace("\\p{M}+".toRegex(), "").lowercase()

// ---- dates ---------------------------------------------------------------------------------

internal val zone: ZoneId get() = ZoneId.systemDefault()
internal fun today(): LocalDate = LocalDate.now(zone)
internal val DAY_DOTS: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
internal val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun epochSeconds(t: LocalDateTime) = t.atZone(zone).toEpochSecond()

/** Parses the date forms a client may send: 2024-12-31, 31.12.2024, 31/12/2024, 31-12-2024. */
internal fun parseDay(s: String?): LocalDate? {
    if (s.isNullOrBlank()) return null
    for (p in listOf("yyyy-MM-dd", "dd.MM.yyyy", "d.M.yyyy", "dd/MM/yyyy", "dd-MM-yyyy")) {
        try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p)) } catch (e: Exception) { }
    }
    return null
}

/** Stable small number from a text, for weather and colours. */
internal fun hash(vararg parts: Any): Int = parts.joinToString("|").hashCode() and 0x7fffffff
