/*
 * Fetches one resort's detail from the API and returns it as a ResortDetail inside a ResultScope.
 * The request sends a JSON content type and the device locale mapped to an app-supported language.
 * The response body is parsed to JSON and handed to ResortDetailParser through parseWithErrors.
 * Network failures, JSON errors and unsuccessful statuses each become an ApiError and are tagged
 * with the running coroutine's message. The result then goes to the scope's ! operator.
 */
package app.ui.resort

import android.util.Log

import app.Msg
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
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.await
import gr.httpGet
import gr.log
import gr.success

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

/**
 * Private parser passed to parseWithErrors below.
 */
private object ResortDetailParser : (Json) -> ResortDetail {
    override fun invoke(json: Json) = parseResortDetailResults(json)
}

internal suspend fun ResultScope<ErrorWithMsg>.loadResortDetail(
    httpClient: OkHttpClient,
    msg: Msg.Resorts
): ResortDetail {
    // The cast requires msg to be LoadTempResort. Any other Msg.Resorts throws ClassCastException
    // here, before the try, so that error is not turned into an ApiError.
    val url = welriRo("home/resorts/" + (msg as Msg.Resorts.LoadTempResort).resortId).withApiKey()
    val headers = Headers.headersOf(
        "Content-Type", "application/json",
        "lang", Locale.getDefault().getAppSupportedLocale().language
    )
    val request = httpGet(url, headers)
    // Both are declared outside the try so the catch can report the status, headers and raw body
    // when they were obtained. Both stay null if the call failed first.
    var response: Response? = null
    var body: String? = null
    val result = try {
        response = httpClient.newCall(request).await()
        // A failed status becomes BadResponse right away only when shouldCloseRequest is false.
        // Otherwise, and on success, the body is read and parsed. A null body throws
        // NullPointerException, which the catch maps to BadResponse.
        if (!response.isSuccessful && !response.shouldCloseRequest()) {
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
        } else
            response.body!!.string().also { body = it }
                .let(JsonParser::parseString)
                .let(::JsonRoot)
                .parseWithErrors(ResortDetailParser)
    } catch (ex: Exception) {
        // Cancellation is rethrown so the coroutine is cancelled rather than reported as an API
        // error.
        if (ex is CancellationException) throw ex
        // Instagram errors are too long to log in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", ex.cause.toString() + " - " + ex.message + " \n " + ex.stackTraceToString())
            FirebaseCrashlytics.getInstance().recordException(ex)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // SocketTimeoutException is checked before IOException, since it is a subclass.
        // UnknownHostException and ConnectException become NoConnection, and other IOExceptions
        // become IOException. JsonSyntaxException and everything else become BadResponse. Missing
        // response data falls back to code 0, empty headers and the text "null".
        Result.Failure(
            when (ex) {
                is JsonSyntaxException -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: Headers.headersOf(),
                    body ?: "null",
                    ex.toString()
                )

                is SocketTimeoutException -> ApiError.Timeout(ex.message ?: "")
                is IOException -> when (ex) {
                    is UnknownHostException,
                    is ConnectException -> ApiError.NoConnection(ex.message ?: "")

                    else -> ApiError.IOException(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        ex.toString()
                    )
                }

                else -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: Headers.headersOf(),
                    body ?: "null",
                    ex.toString()
                )
            }
        ).also { log(it, "http execute error") }
    }
    // Attach the message of the running coroutine to a failure
    val withMsg = when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value)
        )

        is Result.Success -> success(result.value)
    }
    return !withMsg
}
