/*
 * Builds the request URLs for the app's backend and outside services, and runs JSON calls on an
 * OkHttpClient that always end in a Result<ErrorWithMsg, V>. Each request helper builds a request
 * and suspends on await(). When the response is successful, or shouldCloseRequest() allows it, the
 * helper reads and parses the body and passes the JSON through parseWithErrors, which turns a
 * server "error.exception" payload into an ApiError before the caller's parse lambda runs. Thrown
 * exceptions other than cancellation are logged, recorded to Crashlytics unless the host contains
 * "instagram", and mapped by type to an ApiError. That ApiError is then wrapped in ErrorWithMsg
 * together with the CoroutineMsg element of the calling coroutine's context. token() first needs
 * an installation id from getUniqueDeviceInstanceId, then returns the token_id the server issues.
 */
package app.core.client

import android.os.Build
import android.util.Log
import app.common.extensions.toBase64String
import app.core.getAppSupportedLocale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonBuilder
import gr.JsonMismatch
import gr.JsonRoot
import gr.Result
import gr.await
import gr.failure
import gr.get
import gr.getExists
import gr.getList
import gr.getNullList
import gr.getString
import gr.httpGet
import gr.httpPost
import gr.isContent
import gr.jsonBody
import gr.log
import gr.logErrorToCrashlytics
import gr.success
import gr.toState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Subdomain label that careCloud() puts in front of its fixed domain, so changing it moves every
 * customer-interface call, token() included, to another host.
 */
val carecloudHost = "tmr"

/**
 * User part of the Basic Authorization header. token() and customerInterfacePostWithoutToken pair
 * it with an empty password, while customerInterfacePost and customerInterfaceGet put the caller's
 * secret after the colon before Base64 encoding.
 */
val carecloudInterface = "customer_interface"

/**
 * Joins with a "/", so args should not start with one: welriRo("x") gives baseUrl + "/x", and
 * welriRo("/x") gives a double slash. toHttpUrl throws IllegalArgumentException if the result is
 * not a valid http or https URL.
 */
fun welriRo(args: String): HttpUrl = EnvironmentConfig.getBaseUrl().plus("/$args").toHttpUrl()

/**
 * Same join as welriRo with a fixed segment, so it equals welriRo("welriro-benefits").
 * getBaseUrl() is called each time rather than cached here.
 */
fun welriroBenefits(): HttpUrl = EnvironmentConfig.getBaseUrl().plus("/welriro-benefits").toHttpUrl()

fun HttpUrl.withApiKey() = toString().toHttpUrl()

/**
 * userName goes into the path as given, so a "/" inside it would add a path segment. The host
 * contains "instagram", so failures of this URL are logged briefly and not recorded to
 * Crashlytics.
 */
fun instagram(userName: String) = "https://www.instagram.com/$userName/?__a=1".toHttpUrl()

fun welriRoBlog(): HttpUrl {
    // The default locale passes through getAppSupportedLocale first and only its language code is
    // used. For example, a cs_CZ locale returned unchanged gives lang=cs.
    val language = getAppSupportedLocale(Locale.getDefault()).language
    // Asks for page 1 with three posts, newest first, with embedded data; only lang varies between
    // calls.
    return "https://blog.ticketing.example/wp-json/wp/v2/posts?page=1&per_page=3&orderby=date&order=desc&_embed&lang=$language".toHttpUrl()
}

/**
 * All three arguments are inserted into the path and query without encoding, so they must not
 * contain "&", "?" or "#". For example, acronyme "ABC" gives .../best-prices/ABC?firstDate=... The
 * price count (4), the day span (30), ticketType=1 and salesChannel=online are fixed.
 */
fun welriRoFlexiPrices(acronyme: String, firstDate: String, priceCategory: String): HttpUrl =
        "https://prices.ticketing.example/api/v2/best-prices/$acronyme?firstDate=$firstDate&countPrices=4&countDays=30&priceCategory=$priceCategory&ticketType=1&salesChannel=online".toHttpUrl()

/**
 * args is appended after /api/v1/, so "x" gives .../api/v1/x; googleWalletInterfacePost builds its
 * URL through this.
 */
fun googleWalletWisdomURL(args: String): HttpUrl =
        "https://wallet-api.ticketing.example/api/v1/$args".toHttpUrl()

/**
 * Base for every customer-interface call, built from carecloudHost; args is the endpoint under
 * v1.0, for example "tokens" in token().
 */
fun careCloud(args: String) =
        "https://$carecloudHost.carecloud.cz/webservice/rest-api/customer-interface/v1.0/$args".toHttpUrl()

/**
 * Base for foxEntryRequest; args is the whole path after the host.
 */
fun foxEntry(args: String) =
        "https://production.api.foxentry.com/$args".toHttpUrl()

/**
 * Runs a GET and returns parse's value, or an ApiError wrapped in ErrorWithMsg. The default header
 * expression is evaluated on each call, so the lang header follows the current default locale.
 * store receives the whole JSON root, not the parsed value, and runs only when the parse result's
 * toState() reports isContent.
 */
suspend inline fun <reified V> OkHttpClient.get(
        url: HttpUrl,
        headers: Headers = headersOf("Content-Type", "application/json", "lang", getAppSupportedLocale(Locale.getDefault()).language),
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    // response and text are declared outside try so the catch can report whatever status, headers
    // and body were reached before the failure. Both stay null when await() throws, which gives
    // code 0, empty headers and the text "null".
    val request = httpGet(url, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        // await() suspends until the call completes; connection and timeout problems arrive as
        // exceptions handled by the catch below.
        response = newCall(request).await()

        // A response that fails isSuccessful still takes this path when shouldCloseRequest()
        // returns true, which lets its body reach parseWithErrors.
        if (response.isSuccessful || (response.shouldCloseRequest())) {
            // string() reads the whole body into memory. Malformed text then makes JsonParser
            // throw JsonSyntaxException, which the catch maps to BadResponse carrying this text.
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            // parseWithErrors checks for a server error payload first, so parse only sees bodies
            // without error.exception.
            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            // The body is not read on this branch, so the response is closed here to release its
            // connection. The failure keeps the status code and headers, with "null" as text and
            // an empty message.
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops; turning it into a Failure would let a
        // cancelled caller carry on with an error result.
        if (e is CancellationException) throw e
        // Failures on a host containing "instagram" get only a short log line. All other failures
        // are logged with their stack trace and recorded to Crashlytics.
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        // Branch order matters: SocketTimeoutException is an IOException, so it is tested first to
        // become Timeout. A body cut off as {"data": throws JsonSyntaxException and yields
        // BadResponse(path, 200, headers, that text, the exception string). An exception thrown by
        // parse, such as NoSuchElementException, falls to the last branch.
        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        // DNS failures and refused connections count as no connection and keep
                        // only the message, with no path or code.
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            // The unwrapped ApiError failure is passed to log under the "http execute error"
            // label.
            log(it, "http execute error")
        }
    }

    // Both branches rebuild the Result so the error type widens from ApiError to ErrorWithMsg. The
    // message comes from the caller's CoroutineMsg element and is null when the caller set none.
    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Same flow and error mapping as get, for a POST. Unlike get, the default header list is empty, so
 * no Content-Type or lang header is added here, and the default body is an empty string.
 */
suspend inline fun <reified V> OkHttpClient.post(
        url: HttpUrl,
        headers: Headers = headersOf(),
        body: RequestBody = "".toRequestBody(),
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val request = httpPost(url, body, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Registers this device with the customer interface and returns the token_id from the answer. If
 * the installation id cannot be obtained, it returns FirebaseInstallationFailed before any network
 * call.
 */
suspend fun OkHttpClient.token(): Result<ErrorWithMsg, String> {
    val uniqueInstanceId = try {
        // The id is also set as a Crashlytics custom key, so later reports carry it.
        getUniqueDeviceInstanceId().also {
            log(it, "Unique device id")
            FirebaseCrashlytics.getInstance().setCustomKey("uniqueInstanceId", it)
        }
    } catch (e: Exception) {
        // Only the exception's message is sent to Crashlytics, and nothing is sent when the
        // message is null. The early return leaves token() with a failure that still carries the
        // caller's CoroutineMsg.
        if (e is CancellationException) throw e
        e.message?.let {
            logErrorToCrashlytics(it)
        }

        return Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, ApiError.FirebaseInstallationFailed))
    }

    // The device and setup objects are each built and turned into a string with toString() before
    // being set. push_token is sent empty, and GPS and notification permissions are always
    // reported as false.
    val body = jsonBody {
        "device" .. JsonBuilder().apply {
            "device_id" .. uniqueInstanceId
            "device_system" .. "Android ${Build.VERSION.SDK_INT}"
            "device_name" .. Build.MODEL
            "device_type" .. Build.MANUFACTURER
        }.toString()
        "setup" .. JsonBuilder().apply {
            "language_id" .. getAppSupportedLocale(Locale.getDefault()).language
            "allowed_gps" .. false
            "allowed_notifications" .. false
        }.toString()
        "push_token" .. ""
    }

    val url = careCloud("tokens")

    // Basic auth uses the interface name with an empty password. Accept-Language lists the app
    // language first, with en-gb as a fallback at weight 0.8, for example "cs, en-gb;q=0.8".
    val headers = headersOf(
            "Accept-Language", "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:".toBase64String()}"
    )
    var response: Response? = null
    var text: String? = null
    val request = httpPost(url, body, headers)

    // Same response handling and exception mapping as get, but with no store callback.
    val res: Result<ApiError, String> = try {
        response = newCall(request).await()

        when {
            response.isSuccessful || (response.shouldCloseRequest()) -> {
                text = response.body!!.string()
                val data = JsonParser.parseString(text).let(::JsonRoot)

                // The token is read from data.token_id, and only after parseWithErrors has ruled
                // out an error payload.
                parseWithErrors(data) { it.get("data").get("token_id").getString() }
            }
            else -> {
                response.close()
                Result.Failure(
                        ApiError.BadResponse(
                                request.url.encodedPath,
                                response.code,
                                response.headers,
                                "null",
                                ""
                        )
                )
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        val res = Result.Failure(when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    text ?: "null",
                    e.toString()
            )
            is SocketTimeoutException -> ApiError.Timeout(
                    e.message ?: ""
            )
            is IOException -> if (e is UnknownHostException || e is ConnectException)
                ApiError.NoConnection(
                        e.message ?: ""
                )
            else ApiError.IOException(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    text ?: "null",
                    e.toString()
            )
            else -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    text ?: "null",
                    e.toString()
            )
        })

        res.also {
            log(it, "http execute error")
        }
    }

    return when (res) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, res.value))
        is Result.Success -> success(res.value)
    }
}

/**
 * Turns the asynchronous installation-id task into a suspend call: the coroutine waits until the
 * completion listener resumes it once, with either the id or an exception.
 */
suspend fun getUniqueDeviceInstanceId(): String = suspendCancellableCoroutine { continuation ->
    FirebaseInstallations.getInstance()
            .id
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    // isSuccessful is checked before task.result because reading the result of a
                    // failed task throws; the null check is what lets the !! hold.
                    continuation.resume(task.result!!)
                } else {
                    // On failure it resumes with the cause of the task's exception, not the
                    // exception itself. It uses IllegalAccessException only when there is no
                    // cause. token() maps any of these to FirebaseInstallationFailed.
                    val error = task.exception?.cause
                            ?: IllegalAccessException("Failed to acquire unique FirebaseInstallations instance ID")

                    continuation.resumeWithException(error)
                }
            }
}

/**
 * Posts to a customer-interface endpoint with the same credentials as token(), the interface name
 * with an empty password, for calls that have no secret. The response handling matches get.
 */
suspend inline fun <reified V> OkHttpClient.customerInterfacePostWithoutToken(
        args: String,
        body: RequestBody,
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val url = careCloud(args)

    val headers = headersOf(
            "Accept-Language", "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:".toBase64String()}"
    )

    val request = httpPost(url, body, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Like customerInterfacePostWithoutToken, except that secret goes after the colon in the Basic
 * credentials, so secret "s" encodes "$carecloudInterface:s". An empty secret sends the same
 * header as the token-less variant.
 */
suspend inline fun <reified V> OkHttpClient.customerInterfacePost(
        secret: String,
        args: String,
        body: RequestBody,
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val url = careCloud(args)

    val headers = headersOf(
            "Accept-Language", "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:$secret".toBase64String()}"
    )

    val request = httpPost(url, body, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Posts to the wallet API with only Accept-Language and Content-Type headers; no Authorization
 * header is added here.
 */
suspend inline fun <reified V> OkHttpClient.googleWalletInterfacePost(
        args: String,
        body: RequestBody,
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val url = googleWalletWisdomURL(args)

    val headers = headersOf(
            "Accept-Language", "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type", "application/json"
    )

    val request = httpPost(url, body, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * GET counterpart of customerInterfacePost: same URL base, Accept-Language and Basic header with
 * the secret. Content-Type is still sent although the GET carries no body.
 */
suspend inline fun <reified V> OkHttpClient.customerInterfaceGet(
        secret: String,
        args: String,
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val url = careCloud(args)

    val headers = headersOf(
            "Accept-Language", "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:$secret".toBase64String()}"
    )

    val request = httpGet(url, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Posts to the foxEntry host with API version 2.0, JSON content and accept headers, and the
 * request-details header set to "true". The authorization value is fixed in this header list
 * rather than passed in.
 */
suspend inline fun <reified V> OkHttpClient.foxEntryRequest(
        args: String,
        body: RequestBody,
        crossinline parse: (Json) -> V,
        store: (Json) -> Unit = {}
): Result<ErrorWithMsg, V> {
    val url = foxEntry(args)

    val headers = headersOf(
            "Api-Version", "2.0",
            "Content-Type", "application/json",
            "accept", "application/json",
            "Foxentry-Include-Request-Details", "true",
            "authorization", "Bearer FOXENTRY_API_KEY"
    )

    val request = httpPost(url, body, headers)
    var response: Response? = null
    var text: String? = null

    val result: Result<ApiError, V> = try {
        response = newCall(request).await()

        if (response.isSuccessful || (response.shouldCloseRequest())) {
            text = response.body!!.string()
            val json = JsonParser.parseString(text).let(::JsonRoot)

            parseWithErrors(json) { parse(it) }.also {
                if (it.toState().isContent) {
                    store(json)
                }
            }
        } else {
            response.close()
            Result.Failure(ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    ""
            ))
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else Log.e("error", "Failed to load Instagram posts. Error is to long to display")

        Result.Failure(
                when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(
                            e.message ?: ""
                    )
                    is IOException -> if (e is UnknownHostException || e is ConnectException)
                        ApiError.NoConnection(
                                e.message ?: ""
                        )
                    else ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                    else -> ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            text ?: "null",
                            e.toString()
                    )
                }
        ).also {
            log(it, "http execute error")
        }
    }

    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Reads data.customer_id as a string. It can serve as the parse lambda of any helper above, which
 * call it only once no error payload was found.
 */
fun parseUserId(json: Json): String =
        json.get("data").get("customer_id").getString()

/**
 * Passes a missing list or an empty list, and throws JsonMismatch only for a list with at least
 * one element. getNullList()?.isNotEmpty() gives null, false or true, and only true throws, so []
 * passes and [1] throws.
 */
fun parseEmpty(json: Json) {
    val notEmpty = json.getNullList()
            ?.isNotEmpty()

    if (notEmpty == true) {
        throw JsonMismatch("Not empty")
    }
}

// Maps an "error.exception" payload to an ApiError, otherwise parses the content
fun <A> parseWithErrors(json: Json, parse: (Json) -> A): Result<ApiError, A> {
    // An error payload is recognised only by error.exception existing. When it exists the result
    // is a failure even if the body also holds data, and parse is never called.
    return if (json.get("error").get("exception").getExists()) {
        val exception = json.get("error").get("exception").getString()

        // There are three cases. invalid_credentials_exception maps to InvalidCredentials, and
        // bad_request_exception is refined from its first invalid parameter. Any other name passes
        // through, so "foo_exception" gives ServerErrorMessage("foo_exception").
        failure(when {
            exception == "invalid_credentials_exception" -> ApiError.InvalidCredentials
            exception == "bad_request_exception" -> {
                // Only the first entry of invalid_params is examined. first() throws
                // NoSuchElementException on an empty list, and inside the request helpers that
                // exception reaches the catch's last branch and becomes BadResponse.
                json.get("error").get("error_data")
                        .get("invalid_params")
                        .getList()
                        .first()
                        .let { error ->
                            val name = error.get("name").getString()
                            val reason = error.get("reason").getString()

                            // Each case needs both name and reason to match. For example,
                            // {name:"email", reason:"already_exists", value:"v"} gives
                            // AlreadyRegistered("v"), while {name:"phone", reason:"too_long"}
                            // gives ServerErrorMessage("phone -> too_long").
                            when {
                                name == "email" && reason == "already_exists" -> ApiError.AlreadyRegistered(
                                        error.get("value").getString()
                                )
                                name == "email" && reason == "not_found" -> ApiError.EmailDoesNotExist
                                name == "phone" && reason == "invalid_value_format" -> ApiError.InvalidPhoneNumber
                                name == "password" && reason == "not_allowed_value" -> ApiError.WeakPassword
                                else -> ApiError.ServerErrorMessage(
                                        "$name -> $reason"
                                )
                            }
                        }
            }
            else -> ApiError.ServerErrorMessage(exception)
        })

    } else success(parse(json))
}

/** The same, in the receiver form some callers use: json.parseWithErrors { ... }. */
@JvmName("parseWithErrorsOf")
fun <A> Json.parseWithErrors(parse: (Json) -> A): Result<ApiError, A> = parseWithErrors(this, parse)
