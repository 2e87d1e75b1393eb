package app.ui.home.profile

import android.util.Log

import app.GpCard
import app.Msg
import app.UserLogin
import app.common.core.ResultScope
import app.common.extensions.toBase64String
import app.core.getAppSupportedLocale
import app.core.client.careCloud
import app.core.client.carecloudInterface
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.models.Card
import app.models.Currency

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
import gr.get
import gr.getString
import gr.httpGet
import gr.httpPost
import gr.isContent
import gr.jsonBody
import gr.log
import gr.success
import gr.toState

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// Loads the card types, then the user's card, then has the digital card file generated and downloaded.
private suspend fun ResultScope<ErrorWithMsg>.loadCard(loginData: UserLogin, httpClient: OkHttpClient, msg: Msg.ProfileMsg): GpCard {
    val cardTypes = finish(httpClient.execute(httpGet(careCloud("card-types"), cardCloudHeaders(loginData))) {
        it.parseWithErrors { json -> Card.parseTypes(json) }
    })

    // Parsing the card needs the card types, so the types request has to come first.
    val card = finish(httpClient.execute(httpGet(careCloud("customers/${loginData.userId}/cards"), cardCloudHeaders(loginData))) {
        it.parseWithErrors { json -> Card.parse(json, cardTypes) }
    })

    // The generated file is tied to the card's paymentCardId, so this needs the card loaded above.
    return finish(httpClient.execute(
        request = httpPost(
            careCloud("cards/actions/generate-digital-card-file"),
            jsonBody { cardBody(card) },
            cardCloudHeaders(loginData),
        ),
        parser = { json ->
            json.parseWithErrors { GpCard.parse(it) }.also { result ->
                if (result.toState().isContent()) {
                    // The file is downloaded only when parsing produced content, and its URL is
                    // read from the raw response.
                    Currency.downloadFile(
                        context = (msg as Msg.ProfileMsg.LoadDigitalCardImage).context,
                        downloadUrl = json["data"]["file_url"].getString(),
                        userAgent = "image/png",
                        filename = "",
                    )
                }
            }
        },
    ))
}

private fun cardBody(cardCloudCard: Card): Json =
    Json(
        "data" to Json(
            "type" to "card-file",
            "attributes" to Json(
                "carecloud_card_id" to cardCloudCard.paymentCardId.json(),
                "is_digital_card" to true,
            ),
        ),
    )

/**
 * For example, an app language of "cs" gives "cs, en-gb;q=0.8", with British English as the
 * lower-weighted fallback.
 */
private fun cardCloudHeaders(loginData: UserLogin): Headers =
    headersOf(
        "Accept-Language", Locale.getDefault().getAppSupportedLocale().language + ", en-gb;q=0.8",
        "Content-Type", "application/json",
        "Authorization", "Basic " + "$carecloudInterface:${loginData.userToken}".toBase64String(),
    )

private suspend fun <T> OkHttpClient.execute(request: Request, parser: (Json) -> Result<ApiError, T>): Result<ApiError, T> {
    // Declared outside the try so the catch block can report whatever was reached; status 0 and
    // body "null" mean no response or no body was read.
    var response: Response? = null
    var body: String? = null
    return try {
        response = newCall(request).await()
        when {
            // A failed status becomes BadResponse without reading the body, unless
            // shouldCloseRequest says otherwise; then the body is read and parsed like a success.
            !response.isSuccessful && !shouldCloseRequest(response) -> Result.Failure(
                ApiError.BadResponse(
                    endpoint = request.url.encodedPath,
                    statusCode = response.code,
                    headers = response.headers,
                    body = "null",
                    message = "",
                )
            )
            else -> {
                // The body is kept in the outer variable so that a parse failure in the catch
                // block can still report it.
                body = response.body!!.string()
                parser(JsonRoot(JsonParser.parseString(body)))
            }
        }
    } catch (e: Exception) {
        // Only hosts without "instagram" get the full stack trace and a Crashlytics report;
        // Instagram failures log a short line.
        when {
            "instagram" !in request.url.host -> {
                Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            else -> {
                Log.e("error", "Failed to load Instagram posts. Error is to long to display")
            }
        }
        // SocketTimeoutException is an IOException, so it must be matched before the IOException
        // branch or it would never become Timeout.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                endpoint = request.url.encodedPath,
                statusCode = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = body ?: "null",
                message = e.toString(),
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException -> if (e is UnknownHostException || e is ConnectException) {
                ApiError.NoConnection(e.message ?: "")
            } else {
                ApiError.IOException(
                    endpoint = request.url.encodedPath,
                    statusCode = response?.code ?: 0,
                    headers = response?.headers ?: headersOf(),
                    body = body ?: "null",
                    message = e.toString(),
                )
            }
            else -> ApiError.BadResponse(
                endpoint = request.url.encodedPath,
                statusCode = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = body ?: "null",
                message = e.toString(),
            )
        }
        val failure = Result.Failure(error)
        // Every caught exception is logged here before it is returned.
        failure.log("http execute error")
        failure
    }
}

// Attaches the message of the running coroutine to a failure and unwraps the result in the scope.
private suspend fun <T> ResultScope<ErrorWithMsg>.finish(result: Result<ApiError, T>): T {
    val mapped: Result<ErrorWithMsg, T> = when (result) {
        is Result.Failure -> {
            // With no CoroutineMsg in the context, the error carries a null message.
            val errorMsg = kotlin.coroutines.coroutineContext[CoroutineMsg.Key]
            Result.Failure(ErrorWithMsg(errorMsg?.msg, result.value))
        }
        is Result.Success -> success(result.value)
    }
    return !mapped
}
