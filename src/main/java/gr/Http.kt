/*
 * Bridges OkHttp callbacks to coroutines, builds requests for each HTTP verb, and runs them so
 * that a JSON reply or any exception becomes a Result. Every builder goes through request, which
 * sets the URL and headers before a verb-specific step. execute suspends on await, parses the body
 * through the caller's parseJson against a JsonRoot, and only then calls store.
 */
package gr

import android.util.Log
import app.core.client.shouldCloseRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Suspends until OkHttp calls back: a transport failure resumes with that exception, and any HTTP
 * response, including error codes, resumes normally.
 */
suspend fun Call.await(): Response =
    suspendCancellableCoroutine { conD ->
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                conD.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                conD.resume(response)
            }
        })

        // Cancelling the waiting coroutine cancels the OkHttp call, so the request does not keep
        // running for a caller that has gone away.
        conD.invokeOnCancellation { cancel() }
    }

fun request(
    url: HttpUrl,
    headers: Headers,
    config: (Request.Builder) -> Request.Builder
): Request {
    // config gets a builder that already has the URL and headers, and whatever builder it returns
    // is the one built.
    return config(Request.Builder().url(url).headers(headers)).build()
}

fun httpGet(url: HttpUrl, headers: Headers = headersOf()): Request {
    return request(url, headers) {
        it.get()
    }
}

fun httpPost(url: HttpUrl, body: RequestBody, headers: Headers = headersOf()): Request {
    return request(url, headers) {
        it.post(body)
    }
}

fun httpPut(url: HttpUrl, body: RequestBody, headers: Headers = headersOf()): Request {
    return request(url, headers) {
        it.put(body)
    }
}

/**
 * body is nullable and is passed to delete as is, so a DELETE can be sent with or without a body.
 */
fun httpDelete(url: HttpUrl, headers: Headers = headersOf(), body: RequestBody?): Request {
    return request(url, headers) {
        it.delete(body)
    }
}

fun OkHttpClient.Builder.logger(
    enableIf: Boolean,
    level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.HEADERS
): OkHttpClient.Builder {
    val interceptor = HttpLoggingInterceptor()

    // The interceptor is added even when logging is disabled; it just runs at level NONE.
    interceptor.level =
        if (enableIf) {
            level
        } else {
            HttpLoggingInterceptor.Level.NONE
        }

    return addInterceptor(interceptor)
}

/**
 * Runs the request and parses its JSON body; [store] is only called when parsing yields content.
 * Any exception other than cancellation is mapped to an [ApiError] failure and logged.
 */
suspend fun <V> OkHttpClient.execute(
    request: Request,
    parseJson: Json.() -> Result<ApiError, V>,
    store: Json.() -> Unit = {}
): Result<ApiError, V> {
    // Declared outside try so the catch can still report the status, headers and body text that
    // were reached before the failure; null means that step never happened.
    var response: Response? = null
    var content: String? = null
    return try {
        response = newCall(request).await()

        // Fails early only when the response is unsuccessful and shouldCloseRequest is false; an
        // unsuccessful response where it is true still goes on to be read and parsed.
        if (!response.isSuccessful && !response.shouldCloseRequest()) {
            response.close()
            return Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    response.code,
                    response.headers,
                    "null",
                    "",
                )
            )
        }

        val body = response.body
        // Reads the whole body as text; a null body throws here and is mapped by the catch's else
        // branch.
        content = body!!.string()

        val jsonElement = JsonParser.parseString(content)
        val jsonObject = JsonRoot(jsonElement)

        val result = jsonObject.parseJson()

        if (result.toState().isContent) {
            jsonObject.store()
        }

        result
    } catch (e: Exception) {
        // Cancellation is rethrown so that the coroutine is still cancelled instead of returning a
        // Failure.
        if (e is CancellationException) throw e
        // For hosts containing "instagram", only a short message is logged and no crash report is
        // recorded.
        if (request.url.host.contains("instagram")) {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        } else {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // SocketTimeoutException is a subclass of IOException, so its branch must come first. For
        // example, an UnknownHostException becomes NoConnection, while a parse error keeps the raw
        // content.
        Result.Failure(
            when (e) {
                is JsonSyntaxException -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    content ?: "null",
                    e.toString(),
                )

                is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")

                is IOException -> if (e is UnknownHostException || e is ConnectException) {
                    ApiError.NoConnection(e.message ?: "")
                } else {
                    ApiError.IOException(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        content ?: "null",
                        e.toString(),
                    )
                }

                else -> {
                    ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        content ?: "null",
                        e.toString(),
                    )
                }
            }
        ).also {
            log(it, "http execute error")
        }
    }
}
