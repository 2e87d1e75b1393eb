/*
 * Runs the login screen and the session lifecycle behind it. The login button or the keyboard Done
 * key validates both fields and sends SendLogin. updateLogin handles that message by getting a
 * token, posting the credentials through careCloudPost and storing a UserLogin under
 * S.session.userLogin. The screen is bound to that state combined with storage, so it shows a
 * spinner, an error dialog or the home screen as the state changes. Logout and ClearSession end in
 * clearSession, which resets the session, the selected resort, the WebView cookies and the cache
 * directory.
 */
package app.ui.register

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.AppState
import app.Msg
import app.PersistentData
import app.S
import app.UserLogin
import app.UserSession
import app.common.core.resultScope
import app.common.extensions.InputError
import app.common.extensions.addResetErrorTextWatcher
import app.common.extensions.toBase64String
import app.common.extensions.validateEmail
import app.common.extensions.validatePassword
import app.core.analytics.AppEvent
import app.core.analytics.logAppEvent
import app.core.appSupportedLocale
import app.core.client.careCloud
import app.core.client.carecloudInterface
import app.core.client.parseEmpty
import app.core.client.parseUserId
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.token
import app.flow
import app.logout
import app.selectedResort
import app.send
import app.session
import app.storage
import app.userLogin
import app.ui.base.isOnBackEnabled
import app.ui.dialog.errorDialog
import app.ui.walkthrought.startSessionActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.PopupPosition
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsLayout
import gr.ApiError
import gr.Atom
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Failure
import gr.Json
import gr.JsonBuilder
import gr.JsonRoot
import gr.Loading
import gr.Result
import gr.State
import gr.await
import gr.bind
import gr.contentOrNull
import gr.miratra.activity
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.goneIf
import gr.miratra.hideKeyboard
import gr.miratra.invisibleIf
import gr.miratra.string
import gr.failureOrNull
import gr.httpPost
import gr.isContent
import gr.isLoading
import gr.jsonBody
import gr.loadOrIgnore
import gr.log
import gr.success
import gr.toState
import gr.update
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import sk.welriro.R
import sk.welriro.databinding.ActivityLoginBinding
import ui.home.startHomeActivity

/**
 * Intent extra key shared by startLoginActivity, which writes it, and show(), which reads it.
 */
private const val PREDEFINED_EMAIL = "PREDEFINED_EMAIL"

/**
 * A null predefinedEmail is still put as an extra, and getStringExtra then returns null, so the
 * screen opens with empty fields.
 */
internal fun Context.startLoginActivity(predefinedEmail: String? = null) =
    this.startActivity(
        Intent(
            this,
            LoginActivity::class.java
        ).apply {
            putExtra(
                PREDEFINED_EMAIL,
                predefinedEmail
            )
        }
    )


internal fun ViewBinding.startLoginActivity(predefinedEmail: String? = null) =
    this.root.context.startLoginActivity(predefinedEmail)

/**
 * The session activity is started first and login second, so login is launched last and appears
 * above it.
 */
internal fun Context.startLoginActivityExt() {
    this.startSessionActivity()
    this.startLoginActivity()
}

internal fun ViewBinding.startLoginActivityExt() =
    this.root.context.startLoginActivityExt()

@Suppress("UNUSED_EXPRESSION")
internal fun ActivityLoginBinding.show() {

    backButton.debounceClick { activity.onBackPressed() }

    loginButton.debounceClick { login() }

    forgotPasswordButton.debounceClick {
        logAppEvent(activity, AppEvent.ClickLostPassword)
        startForgotPassword()
    }

    // An empty string is treated the same as a missing extra, so the email is never prefilled with
    // "".
    val predefined = activity.intent
        .getStringExtra(PREDEFINED_EMAIL)
        .takeIf { it?.isNotEmpty() == true }

    // A prefilled email also switches the heading to the text for an existing account.
    predefined?.let {
        emailEditText.setText(it)
        welcomeHead.text = string(R.string.login_header_exists)
    }

    emailTextViewLayout.addResetErrorTextWatcher()
    passwordTextViewLayout.addResetErrorTextWatcher()

    // Only IME_ACTION_DONE is consumed and runs the same validation as the button; any other
    // action returns false and keeps its default handling.
    passwordEditText.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                login()
                true
            }
            else -> {
                false
            }
        }
    }

    // The block runs again whenever either the login state or the persistent storage emits, each
    // time with the latest value of both.
    bind(
        combine(S.session.userLogin.flow, S.storage.flow, ::combineState)
    ) { (newState, selectedResort) ->
        newState.log("Login")

        showLoading(newState.isLoading)

        // For InvalidCredentials the button reads "continue" and only dismisses the dialog. For
        // any other error it reads "retry" and resends the current field values. Closing the
        // dialog sends ClearLoginState, which sets userLogin to null so the same failure does not
        // open the dialog again on the next emission.
        newState.failureOrNull?.let { msg ->
            errorDialog(
                activity = activity as ComponentActivity,
                error = msg,
                actionButtonLabel =
                    when ( msg.error ) {
                        is ApiError.InvalidCredentials -> string(R.string.error_button_continue)
                        else -> string(R.string.error_button_retry)
                    },
                onClose = {
                    send(Msg.Login.ClearLoginState)
                },
                action = {
                    when ( msg.error ) {
                        is ApiError.InvalidCredentials -> Unit
                        else -> sendLogin()
                    }

                    dismiss()
                }
            )
        }

        // Content means the login succeeded, and the home screen is opened.
        newState.contentOrNull?.let { startHomeActivity(context) }
    }

    emailEditText.requestFocus()

    // The consent banner is shown only once the SDK is ready and reports that consent still has to
    // be collected; a readiness failure is only printed.
    Usercentrics
        .isReady(onSuccess = {
            if (it.shouldCollectConsent) {
                showFirstLayer()
            }
        }, onFailure = {
            it.printStackTrace()
        })
}

/**
 * Pairs the login state with the resort saved in persistent storage, giving the value that show()
 * destructures.
 */
private fun combineState(
    userLogin: State<ErrorWithMsg, UserLogin>?,
    storage: PersistentData
) =
    LoginState(
        userLogin = userLogin,
        selectedResort = storage.selectedResort
    )

/**
 * The banner is built from settings alone, and the callback ignores the user's choice.
 */
fun ViewBinding.showFirstLayer(
    layout: UsercentricsLayout = UsercentricsLayout.Popup(PopupPosition.BOTTOM),
    settings: BannerSettings? = null,
) {
    val banner = UsercentricsBanner(context, settings)

    banner.showFirstLayer { }
}

/**
 * While loading, back navigation and both buttons are disabled. The inputs become invisible, which
 * keeps their layout space, and the spinner is shown; everything is restored when loading ends.
 */
private fun ActivityLoginBinding.showLoading(isLoading: Boolean) {

    (activity as AppCompatActivity).isOnBackEnabled { isLoading.not() }

    loginButton.isEnabled = isLoading.not()
    backButton.isEnabled = isLoading.not()

    emailTextViewLayout.invisibleIf(isLoading)
    passwordTextViewLayout.invisibleIf(isLoading)

    forgotPasswordButton.invisibleIf(isLoading)

    // The spinner is gone whenever nothing is loading.
    loginLoading.goneIf(isLoading.not())
}

private fun ActivityLoginBinding.login() {

    // Both validators run because the infix `and` below does not short-circuit, so an empty email
    // and an empty password show their errors together.
    val emailValid = emailTextViewLayout.validateEmail(
        email = emailEditText.text.toString(),
        onError = mapOf(
            InputError.Empty to root.string(R.string.error_empty_field),
            InputError.Format to root.string(R.string.login_error_email_format)
        )
    )

    // Only an Empty message is supplied for the password, so no format error text is passed for
    // it.
    val passwordValid = passwordTextViewLayout.validatePassword(
        password = passwordEditText.text.toString(),
        onError = mapOf(
            InputError.Empty to root.string(R.string.error_empty_field)
        )
    )

    // Nothing is sent unless both fields pass.
    if ((emailValid and passwordValid).not()) return

    sendLogin()
}

/**
 * The fields are read at send time, so a retry from the error dialog uses whatever the user has
 * typed since.
 */
private fun ActivityLoginBinding.sendLogin() {
    activity.hideKeyboard()
    send(
        Msg.Login.SendLogin(
            emailEditText.text.toString(),
            passwordEditText.text.toString()
        )
    )
}

/**
 * Handles Login messages by changing the AppState atom; network work goes through the given
 * client, and cacheDir is wiped on logout.
 */
internal suspend fun Atom<AppState>.updateLogin(
    http: OkHttpClient,
    cacheDir: File,
    msg: Msg.Login
) {
    when (msg) {

        is Msg.Login.SendLogin -> {

            loadOrIgnore(S.session.userLogin) {

                resultScope {

                    // The token comes first because both the login path and the Basic
                    // Authorization header embed it.
                    val token = !http.token()

                    // Credentials are sent with login_type "email", and the reply is parsed into
                    // the user id.
                    val userId = !careCloudPost(
                        http = http,
                        path = "tokens/$token/actions/login",
                        token = token,
                        body = {
                            "login_type".rangeTo("email")
                            "login_value".rangeTo(msg.email)
                            "password".rangeTo(msg.password)
                        },
                        parse = { json -> parseUserId(json) }
                    )

                    // Clears the logout result that clearSession left behind, so a new login
                    // starts with no logout state.
                    this@updateLogin.update(S.session.logout, null)

                    // The new user id is passed on for customer identification.
                    send(Msg.ProfileMsg.ExponeaIdentifyCustomer(userId))

                    // The token and user id become the content of S.session.userLogin.
                    UserLogin(token, userId)
                }
            }
        }

        is Msg.Login.Logout -> {

            // Logout does anything only when the stored login holds a token; with no login, a
            // failed login or one still loading, the message has no effect.
            val session = state().session

            session.userLogin?.contentOrNull?.userToken?.let { userToken ->

                update(S.session.logout, Loading)

                val result = careCloudPost(
                    http = http,
                    path = "tokens/${userToken}/actions/logout",
                    token = userToken,
                    body = {
                        "token_id".rangeTo(userToken)
                    },
                    parse = { json ->
                        parseEmpty(json)
                        Unit
                    }
                )

                // InvalidCredentials means the server no longer accepts the token, so the session
                // is cleared locally as on success. Any other failure keeps the session and stores
                // the error under S.session.logout.
                when (result) {
                    is Result.Failure -> {
                        when (result.value.error) {
                            is ApiError.InvalidCredentials -> {
                                clearSession(cacheDir)
                            }
                            else -> {
                                update(
                                    S.session.logout,
                                    Failure(result.value)
                                )
                            }
                        }
                    }
                    is Result.Success -> {
                        clearSession(cacheDir)
                    }
                    else -> throw IllegalStateException("Unrecognized result type")
                }
            }
        }

        is Msg.Login.ClearSession -> {
            // Clears the local session without contacting the server.
            clearSession(cacheDir)
        }

        is Msg.Login.ClearLoginState -> {
            // Resets the login state to null, which also removes a shown failure.
            update(S.session.userLogin, null)
        }
    }
}

// Posts a JSON body to the CareCloud API for the given token and parses the reply,
// mapping transport and parsing errors to ApiError.
private suspend fun <T> careCloudPost(
    http: OkHttpClient,
    path: String,
    token: String,
    body: JsonBuilder.() -> Unit,
    parse: (Json) -> T
): Result<ErrorWithMsg, T> {

    val json = jsonBody(body)

    val url = careCloud(path)

    // Accept-Language puts the language of the supported default locale first and English at
    // weight 0.8. For example, a Slovak locale gives "sk, en-gb;q=0.8". Authorization is "Basic "
    // followed by the Base64 of carecloudInterface, a colon and the token.
    val headers = Headers.headersOf(
        "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
        "Content-Type", "application/json",
        "Authorization", "Basic " + (carecloudInterface + ":" + token).toBase64String()
    )

    val request = httpPost(url, json, headers)

    // Declared outside the try so the catch can include the status code, headers and raw body in
    // the error. When nothing arrived yet, these fall back to 0, empty headers and "null".
    var response: Response? = null
    var responseBody: String? = null

    val result: Result<ApiError, T> = try {
        response = http.newCall(request).await()
        // An unsuccessful response for which shouldCloseRequest() is false is closed and becomes
        // BadResponse without reading its body. Any other response has its body parsed by
        // parseWithErrors, which produces the result.
        if (!response.isSuccessful && !response.shouldCloseRequest()) {
            response.close()
            Result.Failure(
                ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", "")
            )
        } else {
            responseBody = response.body!!.string()
            val root = JsonRoot(JsonParser.parseString(responseBody))
            parseWithErrors(root) { parse(it) }.also {
                if (it.toState().isContent) {
                }
            }
        }
    } catch (e: Exception) {
        // Rethrowing cancellation lets the coroutine stop instead of turning the cancellation into
        // an ApiError.
        if (e is CancellationException) throw e
        // Errors for hosts containing "instagram" are logged with a short line and not sent to
        // Crashlytics.
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }

        // SocketTimeoutException is a subclass of IOException, so it must be matched before the
        // IOException branch to become Timeout. UnknownHostException and ConnectException map to
        // NoConnection, and any other IOException maps to IOException. JSON syntax errors and all
        // remaining exceptions map to BadResponse.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                responseBody ?: "null",
                e.toString()
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException ->
                if (e is UnknownHostException || e is ConnectException) {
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

        Result.Failure(error).also { it.log("http execute error") }
    }

    // Each ApiError is wrapped with the msg carried by CoroutineMsg in the current coroutine
    // context, or null when the context has none.
    return when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value)
        )
        is Result.Success -> result.value.success()
    }
}

private suspend fun Atom<AppState>.clearSession(cacheDir: File) {

    // The fresh session comes first, so the logout result stays in it until the next login.
    update(S.session, UserSession())
    update(S.session.logout, Content(Unit))
    // The selected resort is removed from persistent storage together with the session.
    update(S.storage.selectedResort, null)

    // removeAllCookies with a callback needs a thread with a Looper, so it runs on Main. The
    // callback only logs, and the cache deletion below does not wait for it.
    withContext(Dispatchers.Main) {
        CookieManager
            .getInstance()
            .removeAllCookies { result ->
                result.log("Cookies removed")
            }
    }

    //Clear user data
    deleteRecursive(cacheDir)
}

/**
 * Deletes depth first because File.delete fails on a non-empty directory. A null listFiles result
 * skips the children, every delete result is ignored, and the root directory itself is removed
 * last.
 */
private fun deleteRecursive(file: File) {
    if (file.isDirectory) {
        file.listFiles()?.forEach { child ->
            deleteRecursive(child)
        }
    }
    file.delete()
}
