/*
 * Loads a customer's card with two authenticated GET calls to the careCloud API: first the card
 * types, then the customer's cards parsed against those types. Each call goes through buildRequest
 * for headers, then execute, which runs the OkHttp call, parses the JSON body with a given parser
 * and maps any exception to an ApiError. Then finish converts ApiError failures into ErrorWithMsg
 * for the caller's ResultScope and yields the value. The order is fixed, because CardsParser needs
 * the type list from the first call.
 */
package app.ui.home.profile

import android.util.Log
import app.UserLogin
import app.common.core.ResultScope
import app.common.extensions.toBase64String
import app.core.client.carecloudInterface
import app.core.client.careCloud
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import app.models.Card
import app.models.CardType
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
import kotlin.coroutines.coroutineContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal suspend fun ResultScope<ErrorWithMsg>.fetchCards(loginData: UserLogin, httpClient: OkHttpClient): Card {
    // The parser returns Any?, so the result is cast unchecked to List<CardType>; a different
    // shape would only fail later, where the list is used.
    val cartTypes = finish(
        execute(
            httpClient = httpClient,
            request = buildRequest(
                path = "card-types",
                loginData = loginData,
            ),
            parser = CardTypesParser()
        )
    ) as List<CardType>
    // The path embeds the user id, e.g. user 42 gives customers/42/cards.
    val request = buildRequest("customers/${loginData.userId}/cards", loginData)
    return finish(
        execute(
            httpClient = httpClient,
            request = request,
            parser = CardsParser(cartTypes)
        )
    ) as Card
}

 /**
  * Accept-Language puts the app-supported form of the system locale first and en-gb second at
  * q=0.8, so a German device sends "de, en-gb;q=0.8". Authorization is Basic auth over the base64
  * of carecloudInterface and the user token joined by a colon.
  */
 private fun buildRequest(path: String, loginData: UserLogin): Request {
    val loginToken = loginData.userToken
    val systemLocale = Locale.getDefault()
    val headers = Headers.headersOf(
        "Accept-Language",
        "${getAppSupportedLocale(systemLocale).language}, en-gb;q=0.8",
        "Content-Type",
        "application/json",
        "Authorization",
        "Basic ${"$carecloudInterface:$loginToken".toBase64String()}"
    )
    return httpGet(url = careCloud(path), headers = headers)
}

/**
 * A failure keeps its ApiError but gains the CoroutineMsg text from the current coroutine context,
 * or null when no such element is present. The result is then handed to the scope's not(), which
 * returns the T.
 */
private suspend fun <T> ResultScope<ErrorWithMsg>.finish(
    result: Result<ApiError, T>
): T {
    @Suppress("USELESS_CAST")
    val res: Result<ErrorWithMsg, T> = when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(
                msg = coroutineContext[CoroutineMsg.Key]?.msg, error = result.value
            )
        ) as Result<ErrorWithMsg, T>
        is Result.Success -> success(result.value)
    }
    return res.not()
}

private suspend fun <T> execute(
    httpClient: OkHttpClient,
    request: Request,
    parser: (Json) -> T
): Result<ApiError, T> {
    // Declared outside the try so the catch block can still report the response code, headers and
    // raw body that were reached before the exception.
    var response: Response? = null
    var body: String? = null
    return try {
        response = httpClient.newCall(request).await()
        // A body is read and parsed not only on success but also when shouldCloseRequest is true,
        // so parseWithErrors sees those error payloads as well.
        if (response.isSuccessful || response.shouldCloseRequest()) {
            body = response.body!!.string()
            val jsonElement = JsonParser.parseString(body)
            val json = JsonRoot(element = jsonElement)
            val result = parseWithErrors(json = json, parse = parser)
            result.toState().isContent()
            result
        } else {
            // Other non-success responses are closed without reading the body, so the failure
            // carries the literal body "null" and an empty problem.
            response.close()
            Result.Failure(
                ApiError.BadResponse(
                    url = request.url.encodedPath,
                    code = response.code,
                    headers = response.headers,
                    body = "null",
                    problem = ""
                )
            )
        }
    } catch (e : Exception){
        catchErrorAndPapulate(e, request, response, body)
    }
}

private fun catchErrorAndPapulate(e : Exception, request: Request, response: Response? , body: String?) : Result.Failure<ApiError> {
    // Requests to Instagram hosts log only a short line and are not sent to Crashlytics; all other
    // hosts log the full stack trace and record the exception.
    if (!request.url.host.contains("instagram")) {
        Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
        FirebaseCrashlytics.getInstance().recordException(e)
    } else {
        Log.e("error", "Failed to load Instagram posts. Error is to long to display")
    }
    // SocketTimeoutException is an IOException subclass, so it must be matched before the
    // IOException branch to map to Timeout.
    return Result.Failure(
        value = when (e) {
            is JsonSyntaxException -> {
                ApiError.BadResponse(
                    url = request.url.encodedPath,
                    code = response?.code ?: 0,
                    headers = response?.headers ?: Headers.headersOf(),
                    body = body ?: "null",
                    problem = "$e"
                )
            }

            is SocketTimeoutException -> {
                ApiError.Timeout(message = e.message ?: "")
            }

            is IOException -> {
                // Unknown host and refused connection count as no connectivity; any other I/O
                // error keeps the request details, with code 0 and empty headers when no response
                // arrived.
                if (e is UnknownHostException || e is ConnectException) {
                    ApiError.NoConnection(message = e.message ?: "")
                } else {
                    ApiError.IOException(
                        url = request.url.encodedPath,
                        code = response?.code ?: 0,
                        headers = response?.headers ?: Headers.headersOf(),
                        body = body ?: "null",
                        problem = "$e"
                    )
                }
            }

            else -> {
                ApiError.BadResponse(
                    url = request.url.encodedPath,
                    code = response?.code ?: 0,
                    headers = response?.headers ?: Headers.headersOf(),
                    body = body ?: "null",
                    problem = "$e"
                )
            }
        }
    ).also {
        // Every mapped failure is also logged under the http execute error tag before it is
        // returned.
        log(msg = it, tag = "http execute error")
    }
}
