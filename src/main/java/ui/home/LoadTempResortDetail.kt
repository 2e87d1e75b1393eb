/*
 * Loads the detail of the temporarily selected resort, read from storage's selectedTempResort,
 * through the same home/resorts request as the regular resort loader. The URL gets the API key,
 * and the headers set a JSON content type and a lang value from the device's app-supported locale.
 * The body is parsed with parseResortDetailResults. Network, HTTP and parse exceptions are
 * classified into ApiError values, logged, and then wrapped with the coroutine's message in an
 * ErrorWithMsg. The resulting Result is unwrapped through the ResultScope to yield the
 * ResortDetail.
 */
package ui.home

import android.util.Log
import app.AppState
import app.S
import app.selectedTempResort
import app.storage
import app.common.core.ResultScope
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.withApiKey
import app.core.getAppSupportedLocale
import app.models.ResortDetail
import app.models.parseResortDetailResults
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.await
import gr.httpGet
import gr.isContent
import gr.log
import gr.success
import gr.toState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response

suspend fun ResultScope<ErrorWithMsg>.loadTempResortDetail(
    client: OkHttpClient,
    appStateAtom: Atom<AppState>
): ResortDetail {

    // Reading happens against the atom's current state. With no temporary resort selected, the id
    // segment of the path becomes the text null.
    val resort = S.storage.selectedTempResort.get(appStateAtom.state())
    val requestUrl = "home/resorts/${resort?.resortId.toString()}"

    val url = welriRo(requestUrl).withApiKey()

    val request = httpGet(
        url,
        Headers.headersOf(
            "Content-Type",
            "application/json",
            "lang",
            Locale.getDefault().getAppSupportedLocale().language
        )
    )

    // These are kept outside the try so error values built in the catch can carry what was
    // received. If nothing arrived yet, they fall back to code 0, an empty header set and the body
    // "null".
    var body: String? = null
    var resp: Response? = null

    val result = try {
        resp = client.newCall(request).await()
        // An unsuccessful response is closed and turned into a bodyless BadResponse only when
        // shouldCloseRequest returns false. For example, a 500 gives BadResponse(path, 500,
        // headers, "null", ""). All other responses have their body read and parsed.
        if (!resp.isSuccessful && !resp.shouldCloseRequest()) {
            resp.close()
            Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    resp.code,
                    resp.headers,
                    "null",
                    ""
                )
            )
        } else {
            // The body text is stored first, so a parse exception still has the body to attach to
            // the error.
            body = resp.body!!.string()
            val root = JsonRoot(JsonParser.parseString(body))
            val parsed = root.parseWithErrors { json: Json -> parseResortDetailResults(json) }
            if (parsed.toState().isContent()) {
                // content needs no further handling
                val json: Json = root
            }
            parsed
        }
    } catch (t: Exception) {
        // CancellationException must propagate, or cancelling the caller would be swallowed and
        // reported as a request error.
        if (t is CancellationException) throw t

        // For instagram hosts, only a short fixed line is logged. Every other host also gets the
        // full stack trace and a Crashlytics record.
        if (!request.url.host.contains("instagram")) {
            val errorMessage = t.cause
            val unwrappedError = t.message
            Log.e("error", "$errorMessage - $unwrappedError \n ${t.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(t)
        } else {
            Log.e(
                "error",
                "Failed to load Instagram posts. Error is to long to display"
            )
        }
        // SocketTimeoutException is an IOException, so its branch sits before the IOException
        // branch to keep timeouts reported as Timeout.
        val error: ApiError = when (t) {
            is JsonSyntaxException -> {
                ApiError.BadResponse(
                    request.url.encodedPath,
                    resp?.code ?: 0,
                    resp?.headers ?: Headers.headersOf(),
                    body ?: "null",
                    t.toString()
                )
            }

            is SocketTimeoutException -> {
                ApiError.Timeout(
                    t.message ?: ""
                )
            }

            is IOException -> {

                // UnknownHostException and ConnectException map to NoConnection with just the
                // message. Other I/O failures keep the request path and whatever response data was
                // captured.
                if (t is UnknownHostException || t is ConnectException) {
                    ApiError.NoConnection(
                        t.message ?: ""
                    )
                } else {
                    ApiError.IOException(
                        request.url.encodedPath,
                        resp?.code ?: 0,
                        resp?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        t.toString()
                    )
                }
            }

            else -> {
                ApiError.BadResponse(
                    request.url.encodedPath,
                    resp?.code ?: 0,
                    resp?.headers ?: Headers.headersOf(),
                    body ?: "null",
                    t.toString()
                )
            }
        }
        Result.Failure(error).also { it.log("http execute error") }
    }

    val mapped = when (result) {
        is Result.Failure -> {
            // This is taken from a CoroutineMsg in the current coroutine context when present, and
            // otherwise is null.
            val error = coroutineContext[CoroutineMsg]?.msg
            Result.Failure(
                ErrorWithMsg(
                    error,
                    result.value
                )
            )
        }
        is Result.Success -> result.value.success()
    }
    // The not operator of ResultScope unwraps mapped into the returned ResortDetail. Failure
    // handling is left to that scope.
    return !mapped
}
