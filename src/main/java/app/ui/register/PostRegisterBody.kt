/*
 * Builds and posts a new-customer registration request from RegisterData, then turns the HTTP
 * outcome into a user id or an ErrorWithMsg failure inside ResultScope. The access token is
 * fetched first because it both signs the Authorization header and is returned in the resulting
 * UserLogin. The response is parsed with parseWithErrors and parseUserId. Thrown exceptions are
 * mapped to ApiError kinds, logged, and wrapped with the current coroutine's CoroutineMsg. On
 * success a ProfileMsg.ExponeaIdentifyCustomer message is sent before returning.
 */
package app.ui.register

import android.util.Log
import app.AppState
import app.Msg
import app.S
import app.UserLogin
import app.appLanguage
import app.common.core.ResultScope
import app.common.extensions.toBase64String
import app.core.appSupportedLocale
import app.core.client.careCloud
import app.core.client.carecloudInterface
import app.core.client.parseUserId
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.token
import app.send
import app.storage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonBuilder
import gr.JsonRoot
import gr.Result
import gr.await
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
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response

// ===Body for new user post
internal suspend fun ResultScope<ErrorWithMsg>.postRegisterBody(data: RegisterData, httpClient: OkHttpClient, atom: Atom<AppState>): UserLogin {
    // The custom agreement list carries one entry, whose value is 1 when salesAgreement is set and
    // 0 otherwise.
    val customAgreements = ArrayList<CustomAgreements>()
    customAgreements.add(CustomAgreements("8bd48117006496e0b1788109b8", if (data.salesAgreement) 1 else 0))
    // The token is obtained before the body is built and is unwrapped with ResultScope's `!`
    // operator.
    val accessToken = !httpClient.token()

    // Missing values fall back here: gender defaults to 1, and country_code becomes an empty
    // string after lowercasing. Phone is a plain concatenation, e.g. callCode "+420" with phone
    // "123456789" gives "+420123456789". Both the profiling and marketing flags follow
    // newsAgreement as 1 or 0, while agreement_gtc is always 1.
    val body = jsonBody {
        "customer" .. JsonBuilder().apply {
            "personal_information" .. JsonBuilder().apply {
                "gender" .. (data.gender?.value ?: 1)
                "first_name" .. data.name
                "last_name" .. data.surname
                "email" .. data.email
                "language_id" .. S.storage.appLanguage.get(atom.state())
                "birthdate" .. formatDate(data.birthDate)
                "phone" .. (data.callCode + data.phone)
                "address" .. JsonBuilder().apply {
                    "address1" .. data.street
                    "address2" .. data.streetNumber
                    "zip" .. data.postalCode
                    "city" .. data.city
                    "country_code" .. (data.country?.code?.lowercase() ?: "")
                }.toString()
                "agreement" .. JsonBuilder().apply {
                    "agreement_gtc" .. 1
                    "agreement_profiling" .. (if (data.newsAgreement) 1 else 0)
                    "agreement_marketing_communication" .. (if (data.newsAgreement) 1 else 0)
                    "custom_agreements" .. customAgreements
                }.toString()
            }.toString()
        }.toString()
        "customer_source" .. JsonBuilder().apply {
            "customer_source_id" .. "YOUR_CUSTOMER_SOURCE_ID"
            "name" .. "Mobilní aplikace"
        }.toString()
        "autologin" .. true
        "password" .. data.password
    }
    // Accept-Language puts the device's supported locale first, e.g. "cs, en-gb;q=0.8", and Basic
    // auth Base64-encodes "carecloudInterface:accessToken".
    val request = httpPost(
        careCloud("customers"),
        body,
        Headers.headersOf(
            "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic " + (carecloudInterface + ":" + accessToken).toBase64String()
        )
    )

    // These are declared outside the try so the catch block can still report the status, headers
    // and body already received. They stay null if the call itself threw, which gives code 0 and
    // "null".
    var response: Response? = null
    var responseBody: String? = null
    val result = try {
        response = httpClient.newCall(request).await()
        // A non-successful response fails at once with BadResponse unless shouldCloseRequest
        // holds, in which case its body is still parsed.
        if (!response.isSuccessful && !response.shouldCloseRequest()) {
            response.close()
            Result.Failure(ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", ""))
        } else {
            // The text is kept in responseBody so that a JsonSyntaxException below can be reported
            // with the raw body.
            responseBody = response.body!!.string()
            val root = JsonRoot(JsonParser.parseString(responseBody))
            val parsed = parseWithErrors(root) { json -> parseUserId(json) }
            if (parsed.toState().isContent()) {
                val json: Json = root
            }
            parsed
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of being turned
        // into an ApiError.
        if (e is CancellationException) throw e
        // Instagram errors are too long to be logged in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // SocketTimeoutException is matched before IOException because it is a subclass.
        // UnknownHostException and ConnectException become NoConnection, any other IOException
        // keeps the request details, and everything else becomes a BadResponse.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                responseBody ?: "null",
                e.toString()
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException -> if (e is UnknownHostException || e is ConnectException) {
                ApiError.NoConnection(e.message ?: "")
            } else {
                ApiError.IOException(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: Headers.headersOf(),
                    responseBody ?: "null",
                    e.toString()
                )
            }
            else -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                responseBody ?: "null",
                e.toString()
            )
        }
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }

    // Attach the message of the current coroutine to the error
    val resultWithMsg = when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
    // The user id is unwrapped with ResultScope's `!` before it is used for the identify message
    // and the UserLogin.
    val userId = !resultWithMsg
    send(Msg.ProfileMsg.ExponeaIdentifyCustomer(userId))
    return UserLogin(accessToken, userId)
}
