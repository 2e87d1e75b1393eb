/*
 * Builds an authenticated GET for entrances valid from today's date, runs it on the given OkHttp
 * client and turns the outcome into a typed result. Successful responses, and those accepted by
 * shouldCloseRequest, are read as text and parsed with EntrancesParser. Other status codes become
 * BadResponse without the body being read. Every exception except cancellation is logged and
 * mapped to an ApiError kind, using whatever response and body were captured before it was thrown.
 * A failure is wrapped with the coroutine's CoroutineMsg, and the result is returned through not()
 * of the ResultScope receiver.
 */
package app.ui.home.profile

import android.util.Log
import app.UserLogin
import app.common.core.ResultScope
import app.common.extensions.toBase64String
import app.core.client.careCloud
import app.core.client.carecloudInterface
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import app.models.Entrance
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.CoroutineMsg
import gr.ErrorWithMsg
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Loads the entrances valid from today for pos_id 6 and state 1. Every exception except cancellation
 * is turned into an ApiError instead of escaping.
 */
suspend fun ResultScope<ErrorWithMsg>.fetchEntrances(
    loginData: UserLogin,
    httpClient: OkHttpClient,
): List<Entrance> {

    // The device's default time zone decides which day counts as today, and Locale.ROOT keeps the
    // formatted digits ASCII whatever the device language is.
    val date= Calendar.getInstance().time
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    // create your request
    val request = httpGet(
        careCloud("entrances?pos_id=6&state=1&valid_from=${dateFormatter.format(date)}"),
        headersOf(
            "Accept-Language",
            "${getAppSupportedLocale(Locale.getDefault())
                .language}, en-gb;q=0.8",
            "Content-Type",
            "application/json",
            "Authorization",
            "Basic ${"$carecloudInterface:${loginData.userToken}".toBase64String()}",
        ),
    )

    // These live outside the try so the catch can report the status, headers and body. If the
    // failure happens before the response or body arrives they stay null, and the error gets code
    // 0 and body "null".
    var httpResponse: Response? = null
    var rawJson: String? = null
    val response = try {
        // await suspends until the call completes, and a network failure surfaces as an exception
        // in the catch below.
        val httpResponse1 = httpClient.newCall(request).await()
        httpResponse = httpResponse1
        // simplest case, a valid answer
        if (httpResponse1.isSuccessful || httpResponse1.shouldCloseRequest()) {
            // OkHttp's string() reads the whole body and closes it. The text is stored in rawJson
            // before parsing so a JsonSyntaxException can carry it. A missing body throws here and
            // falls into the general BadResponse branch.
            val fileName = httpResponse1.body!!.string().also { rawJson = it }

            // try to parse response DTO
            parseWithErrors(
                    JsonRoot(JsonParser.parseString(fileName)),
                    EntrancesParser()
            ).also {
                // the state is checked, nothing is kept from it
                it.toState().isContent()
            }
        }
        else {
            // The body is never consumed on this path, so the response is closed here and the
            // error records the body as "null".
            httpResponse1.close()
            Result.Failure(ApiError.BadResponse(
                url = request.url.encodedPath,
                code = httpResponse1.code,
                headers = httpResponse1.headers,
                body = "null",
                problem = ""
            ))
        }
    }
    catch (exc: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of becoming a Failure.
        if (exc is CancellationException) throw exc
        // Instagram errors are too long to be logged in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${exc.cause} - ${exc.message} \n ${exc.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(exc)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }

        // Order matters here: SocketTimeoutException is an IOException, so it must be matched
        // before the IOException branch, or timeouts would be reported as generic IO errors.
        val error: ApiError = when (exc) {
            // exception mostly coming from deserializing, that might be a parsing error
            // code is also 200, but it is not a valid response
            is JsonSyntaxException -> ApiError.BadResponse(
                url = request.url.encodedPath,
                code = httpResponse?.code ?: 0,
                headers = httpResponse?.headers ?: headersOf(),
                body = rawJson ?: "null",
                problem = exc.toString()
            )
            // timeout
            is SocketTimeoutException -> ApiError.Timeout(message = exc.message ?: "")
            // some io exception that's not timeout
            is IOException -> when (exc) {
                is UnknownHostException, is ConnectException -> {
                    // An unresolvable host or a refused connection counts as having no
                    // connectivity rather than as a server problem.
                    ApiError.NoConnection(message = exc.message ?: "")
                }
                else -> {
                    ApiError.IOException(
                        url = request.url.encodedPath,
                        code = httpResponse?.code ?: 0,
                        headers = httpResponse?.headers ?: headersOf(),
                        body = rawJson ?: "null",
                        problem = exc.toString()
                    )
                }
            }
            // a general bad response
            else -> ApiError.BadResponse(
                url = request.url.encodedPath,
                code = httpResponse?.code ?: 0,
                headers = httpResponse?.headers ?: headersOf(),
                body = rawJson ?: "null",
                problem = exc.toString()
            )
        }

        // The failure is logged here, in addition to the Log and Crashlytics reports above.
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }

    // propagate result, a failure carries the coroutine's message
    val result = when (response) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, response.value))
        is Result.Success -> success(response.value)
    }

    return result.not()
}
