/*
 * Fetches the detail of the resort selected in app state from the home/resorts endpoint and
 * returns it as a ResortDetail from inside a ResultScope. The request carries the API key and a
 * lang header taken from the device locale, mapped to an app-supported locale. A readable response
 * body is parsed with parseResortDetailResults. Rejected responses and thrown exceptions become an
 * ApiError, which is logged. Any failure is wrapped in an ErrorWithMsg together with the
 * coroutine's message before the result is unwrapped through the scope.
 */
package ui.home

import android.util.Log
import app.AppState
import app.S
import app.selectedResort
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

suspend fun ResultScope<ErrorWithMsg>.loadResortDetail(
    client: OkHttpClient,
    appStateAtom: Atom<AppState>
): ResortDetail {

    // The resort is read from the current atom state at call time. If none is selected, the
    // null-safe chain plus toString puts the text null into the path.
    val resort = S.storage.selectedResort.get(appStateAtom.state())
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

    // These are declared outside the try so the catch can still report the status, headers and raw
    // body. They stay null when the failure happens before the call returns or before the body is
    // read, and then code 0, empty headers and "null" are used.
    var body: String? = null
    var resp: Response? = null

    val result = try {
        resp = client.newCall(request).await()
        // Only an unsuccessful response for which shouldCloseRequest is false is closed here and
        // reported without a body. For example, a 404 like that gives BadResponse(path, 404,
        // headers, "null", ""). Successful responses, and unsuccessful ones where
        // shouldCloseRequest is true, fall through to body parsing.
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
            // The body is assigned before parsing, so a JsonSyntaxException in the next line can
            // still include the raw text in its error.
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
        // Cancellation is rethrown so the coroutine stops normally instead of being turned into an
        // ApiError.
        if (t is CancellationException) throw t

        // On hosts whose name contains instagram, only a fixed message is logged. On any other
        // host, the cause, message and stack trace are logged and the exception is recorded in
        // Crashlytics.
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
        // Branch order matters: SocketTimeoutException is a subclass of IOException, so it must be
        // checked first or timeouts would be reported as ApiError.IOException.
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

                // An unresolvable host or a refused connection is reported as NoConnection with
                // only the exception message. Any other IOException keeps the path, code, headers
                // and body.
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
            // The message comes from a CoroutineMsg element in the calling coroutine's context, if
            // one was installed, and is null otherwise.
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
    // The scope's not operator turns the Result into the ResortDetail return value. What a failure
    // does to the caller is decided by ResultScope.
    return !mapped
}
