/*
 * Fetches the signed-in customer's ski stats from the customer-stats endpoint and returns them as
 * UserSkiStats through a ResultScope. fetchCustomerStats builds an authenticated GET, awaits it on
 * the given OkHttpClient, and passes the body to parseWithErrors with a private parser that
 * forwards to parseUserSkiStats. Exceptions other than cancellation are logged and mapped to an
 * ApiError kind. Each failure is wrapped in ErrorWithMsg before not() unwraps the result.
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
import app.models.UserSkiStats
import app.models.parseUserSkiStats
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
// Customer stats response parser
// ---------------------------------------------------------------------------

private class CustomerStatsParser : (gr.Json) -> UserSkiStats {
    /**
     * Parses the customer stats payload into the user's ski stats.
     */
    override fun invoke(json: gr.Json): UserSkiStats = parseUserSkiStats(json)
}

// ---------------------------------------------------------------------------
// Customer stats request
// ---------------------------------------------------------------------------

internal suspend fun ResultScope<ErrorWithMsg>.fetchCustomerStats(
    loginData: UserLogin,
    httpClient: OkHttpClient,
): UserSkiStats {
    // Accept-Language puts the app-supported language first, with English as a 0.8-weighted
    // fallback, so "de" gives "de, en-gb;q=0.8". The Basic credential is the Base64 of
    // carecloudInterface and the user token joined by a colon.
    val request = httpGet(
        careCloud("entrances/actions/customer-stats"),
        headersOf(
            "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic ${"$carecloudInterface:${loginData.userToken}".toBase64String()}",
        )
    )

    // Declared outside the try so the catch can attach the status, headers and raw body to the
    // error. If the call or the body read never finished, they stay null and the error gets 0,
    // empty headers and "null".
    var lastString: String? = null
    var lastResponse: Response? = null
    val result = try {
        lastResponse = httpClient.newCall(request).await()
        // Only an error status for which shouldCloseRequest() is false stops here without reading
        // the body. Success codes and the other error statuses go on to parsing, so
        // parseWithErrors sees their payload.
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
            // A missing body makes !! throw, and the catch maps that to BadResponse through its
            // last branch.
            lastString = lastResponse.body!!.string()
            // Malformed text makes parseString throw JsonSyntaxException, which is reported as
            // BadResponse carrying the raw text held in lastString.
            val root = JsonRoot(JsonParser.parseString(lastString))
            val parsed = parseWithErrors(root, CustomerStatsParser())
            if (parsed.toState().isContent()) {
                @Suppress("UNUSED_VARIABLE")
                val json: Json = root
            }
            parsed
        }
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation propagates instead of turning into an error
        // result.
        if (e is CancellationException) throw e
        // Instagram errors are too long to log in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // SocketTimeoutException must be checked before IOException because it is a subclass.
        // UnknownHostException and ConnectException count as no connection, and other IOExceptions
        // keep the request context.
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

    // Only failures change here: the CoroutineMsg element of the current coroutine context
    // supplies the message, which is null when the context has none.
    val mapped = when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(
                coroutineContext[CoroutineMsg]?.msg,
                result.value
            )
        )
        is Result.Success -> success(result.value)
    }
    // not() on the enclosing ResultScope turns the Result into the UserSkiStats this function
    // returns.
    return mapped.not()
}
