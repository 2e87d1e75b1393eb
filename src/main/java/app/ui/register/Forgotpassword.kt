/*
 * Runs the forgot-password flow, from checking the email to sending the reset request and showing
 * the outcome. The UI helpers validate the email and dispatch Msg.ResetPassword. updateForgotPwd
 * then sets session.passwordReset to Loading, gets a token, posts the email with Basic credentials
 * built from that token, and turns the response or any thrown exception into a Result. It
 * publishes that result and resets the field to null. Other helpers lock the screen's controls
 * while loading and show a success bottom sheet whose dismissal triggers back navigation.
 */
package app.ui.register

import android.content.Intent
import android.util.Log
import android.util.Patterns
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.AppState
import app.Msg
import app.S
import app.common.extensions.toBase64String
import app.common.utils.onBackPressed
import app.core.appSupportedLocale
import app.core.client.carecloudInterface
import app.core.client.careCloud
import app.core.client.parseEmpty
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.token
import app.passwordReset
import app.send
import app.session
import app.ui.base.bottomSheet
import app.ui.base.isOnBackEnabled
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.JsonRoot
import gr.Loading
import gr.Result
import gr.await
import gr.failure
import gr.httpPost
import gr.jsonBody
import gr.log
import gr.success
import gr.toState
import gr.update
import gr.miratra.activity
import gr.miratra.debounceClick
import gr.miratra.invisibleIf
import gr.miratra.getString
import gr.miratra.string
import gr.miratra.visibleIf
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
import sk.welriro.R
import sk.welriro.databinding.ContentForgotPasswordBinding
import sk.welriro.databinding.DialogPwdResetSuccessBinding

/**
 * The empty check runs first, so a blank field shows the empty-email message rather than the
 * format message, and only an address that matches the pattern is sent.
 */
fun ContentForgotPasswordBinding.resetPassword() {
    when {
        emailEditText.getString().isEmpty() -> emailTextViewLayout.error = string(R.string.forgot_pwd_error_email_empty)
        !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getString()).matches() -> emailTextViewLayout.error = string(R.string.forgot_pwd_error_email_format)
        else -> send(Msg.ResetPassword(email = emailEditText.getString()))
    }
}

/**
 * Shows the success layout in a bottom sheet; closing it by any means calls onBackPressed on this
 * binding, which leaves the screen.
 */
fun ContentForgotPasswordBinding.showAlertDialog(title: String) {
    bottomSheet(activity as ComponentActivity, { inflater ->
        DialogPwdResetSuccessBinding.inflate(inflater)
    }) { dialog ->
        showDialog(title, dialog, this::onBackPressed)
    }
}

/**
 * The dismiss listener, not the button, runs onClose, so the button, a swipe or back all end the
 * same way; an empty title keeps the layout's own message text.
 */
fun DialogPwdResetSuccessBinding.showDialog(title: String, dialog: BottomSheetDialog, onClose: () -> Unit) {
    dialog.setOnDismissListener { onClose() }
    confirmButton.debounceClick { dialog.dismiss() }
    if (title.isNotEmpty()) message.setText(title)
}

/**
 * While loading, back navigation and both buttons are disabled, so the user can neither leave nor
 * resend; the progress indicator shows in place of the email field.
 */
fun ContentForgotPasswordBinding.showLoading(isLoading: Boolean) {
    (activity as AppCompatActivity).isOnBackEnabled { !isLoading }
    backButton.isEnabled = !isLoading
    sendButton.isEnabled = !isLoading
    forgotPwdLoading.visibleIf(isLoading)
    emailTextViewLayout.invisibleIf(isLoading)
}

suspend fun Atom<AppState>.updateForgotPwd(httpClient: OkHttpClient, msg: Msg.ResetPassword) {
    update(S.session.passwordReset, Loading)
    // A token failure becomes the final result directly; only a token allows the request to be
    // built, and the token is used both in the URL path and in the credentials.
    val pwdResetResult = when (val tokenResult = httpClient.token()) {
        is Result.Failure -> tokenResult.value.failure()
        is Result.Success -> {
            val token = tokenResult.value
            val formUrlEncodedRequestBody = jsonBody {
                "email" .. msg.email
            }

            val carecloudUrl = careCloud("tokens/$token/actions/send-password-setup-email")
            // Basic credentials are carecloudInterface and the token joined by a colon and Base64
            // encoded, in the user:password form of HTTP Basic auth.
            val auth = "${carecloudInterface}:$token".toBase64String()

            val request = httpPost(
                carecloudUrl,
                formUrlEncodedRequestBody,
                headersOf(
                    "Accept-Language", "${Locale.getDefault().appSupportedLocale.language}, en-gb;q=0.8",
                    "Content-Type", "application/json",
                    "Authorization", "Basic ${auth}"
                )
            )

            // These are declared outside the try so the catch block can put the status code,
            // headers and raw body into the error when they were already obtained; otherwise it
            // uses 0, empty headers and "null".
            var response: Response? = null
            var bodyString: String? = null
            val result = try {
                response = httpClient.newCall(request).await()
                // A failed response for which shouldCloseRequest is false becomes BadResponse
                // without its body being read; any other response is parsed, so error bodies that
                // parseWithErrors understands still produce their own failures.
                if (!response.isSuccessful && !response.shouldCloseRequest()) {
                    response.close()
                    Result.Failure(
                        ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", "")
                    )
                } else {
                    bodyString = response.body!!.string()
                    val root = JsonRoot(JsonParser.parseString(bodyString))
                    parseWithErrors(root) { json -> parseEmpty(json) }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops normally instead of being
                // reported as a network error.
                if (e is CancellationException) throw e
                // Instagram errors are too long to log in full
                if (!request.url.host.contains("instagram")) {
                    Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else {
                    Log.e("error", "Failed to load Instagram posts. Error is to long to display")
                }
                // SocketTimeoutException is a subclass of IOException, so the Timeout branch has
                // to come before the IOException branch; unknown host or refused connection map to
                // NoConnection, and other IO errors keep their request details.
                val error: ApiError = when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        bodyString ?: "null",
                        e.toString()
                    )
                    is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
                    is IOException -> if (e is UnknownHostException || e is ConnectException) {
                        ApiError.NoConnection(e.message ?: "")
                    } else {
                        ApiError.IOException(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            bodyString ?: "null",
                            e.toString()
                        )
                    }
                    else -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        bodyString ?: "null",
                        e.toString()
                    )
                }
                val failure = Result.Failure(error)
                failure.log("http execute error")
                failure
            }

            // Failures are wrapped with the Msg from the coroutine context's CoroutineMsg element,
            // or null when the context has none.
            when (result) {
                is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
                is Result.Success -> result.value.success()
            }
        }
        else -> throw IllegalStateException("Unrecognized result type")
    }
    // Publish the result, then clear the state
    update(S.session.passwordReset, pwdResetResult.toState())
    // Because of the reset, a later visit to the screen finds no earlier outcome in the field.
    update(S.session.passwordReset, null)
}

/**
 * Only the root view's context is needed, so any ViewBinding can open the screen.
 */
fun ViewBinding.startForgotPassword() {
    val binding = root
    val context = binding.context

    context.startActivity(
        Intent(
            context, ForgotPasswordActivity::class.java
        )
    )
}
