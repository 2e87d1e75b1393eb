/*
 * Loads the logged-in customer's segment records, with the user id in the request path, and
 * returns them as a list through a ResultScope. The GET carries the same language and Basic
 * credentials as the customer-stats request. Its body is parsed inline with parseSegmentRecords
 * under parseWithErrors, and any exception except cancellation becomes an ApiError. Failures are
 * paired with the CoroutineMsg text before not() hands the outcome to the scope.
 */
package app.ui.home.profile

import android.util.Log
import app.UserLogin
import app.common.core.ResultScope
import app.common.extensions.toBase64String
import app.core.appSupportedLocale
import app.core.client.careCloud
import app.core.client.carecloudInterface
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.models.SegmentRecord
import app.models.parseSegmentRecords
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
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
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response

// ---------------------------------------------------------------------------
// Segment Record fetching — free function (no class wrapper)
// ---------------------------------------------------------------------------

internal suspend fun ResultScope<ErrorWithMsg>.fetchSegmentRecords(
    loginData: UserLogin,
    httpClient: OkHttpClient,
): List<SegmentRecord> {
    // The path is built from loginData.userId, so a user id of 42 requests
    // customers/42/segment-records.
    val request = httpGet(
        careCloud("customers/${loginData.userId}/segment-records"),
        headersOf(
            "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:${loginData.userToken}".toBase64String()}",
        )
    )

    // Held outside the try so that error mapping in the catch can include whatever status, headers
    // and body text were obtained before the failure.
    var lastString: String? = null
    var lastResponse: Response? = null
    val result = try {
        lastResponse = httpClient.newCall(request).await()
        // A failing status is closed and returned as BadResponse with no body only when
        // shouldCloseRequest() reports false. Otherwise the body is read and parsed, even for an
        // error status.
        if (!lastResponse.isSuccessful && !lastResponse.shouldCloseRequest()) {
            lastResponse.close()
            Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    lastResponse.code,
                    lastResponse.headers,
                    "null",
                    ""
                )
            )
        } else {
            // string() reads and closes the body. A null body throws here and is mapped to
            // BadResponse by the catch's last branch.
            lastString = lastResponse.body!!.string()
            // Text that is not valid JSON throws JsonSyntaxException, which becomes BadResponse
            // with the raw text attached.
            val root = JsonRoot(JsonParser.parseString(lastString))
            // The lambda passes the parsed root to parseSegmentRecords.
            val parsed = parseWithErrors(root) { parseSegmentRecords(it) }
            if (parsed.toState().isContent()) {
                @Suppress("UNUSED_VARIABLE")
                val json: Json = root
            }
            parsed
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled caller stops rather than receiving an
        // ApiError.
        if (e is CancellationException) throw e
        // Instagram errors are too long to log in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // Order matters: SocketTimeoutException is an IOException and must match first. DNS and
        // connect failures give NoConnection, while anything unrelated to JSON or I/O, such as a
        // null body, falls to BadResponse.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                lastResponse?.code ?: 0,
                lastResponse?.headers ?: headersOf(),
                lastString ?: "null",
                e.toString()
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException -> if (e is UnknownHostException || e is ConnectException) {
                ApiError.NoConnection(e.message ?: "")
            } else {
                ApiError.IOException(
                    request.url.encodedPath,
                    lastResponse?.code ?: 0,
                    lastResponse?.headers ?: headersOf(),
                    lastString ?: "null",
                    e.toString()
                )
            }
            else -> ApiError.BadResponse(
                request.url.encodedPath,
                lastResponse?.code ?: 0,
                lastResponse?.headers ?: headersOf(),
                lastString ?: "null",
                e.toString()
            )
        }
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }

    // Only the failure side changes: its ApiError is wrapped in ErrorWithMsg with the context's
    // CoroutineMsg text, or null when the context has none.
    val mapped = when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(
                coroutineContext[CoroutineMsg]?.msg,
                result.value
            )
        )
        is Result.Success -> success(result.value)
    }
    // not() on the ResultScope yields the List<SegmentRecord> returned to the caller.
    return mapped.not()
}
