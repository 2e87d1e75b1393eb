/*
 * Turns the ApiError inside an ErrorWithMsg into title and message strings, looked up through the
 * binding, and packs them with the original error into an ErrorStringWrapper. The when is used as
 * an expression with no else branch, so it must cover every ApiError subtype. Adding a subtype
 * will not compile until it gets a branch here.
 */
package app.core.client

import androidx.viewbinding.ViewBinding
import gr.ApiError
import gr.ErrorWithMsg
import gr.miratra.string
import sk.welriro.R

/**
 * Reads only e.error, and any other content of e is ignored.
 */
fun ViewBinding.parseApiError(e: ErrorWithMsg): ErrorStringWrapper {

    val apiError = e.error

    return when (apiError) {

        is ApiError.NoConnection -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_connection),
                message = string(R.string.error_body_connection),
                apiError = apiError
            )

        }

        is ApiError.IOException -> {

            // Uses the generic "oops" title, which BadResponse and ServerErrorMessage share.
            ErrorStringWrapper(
                title = string(R.string.error_title_oops),
                message = string(R.string.error_body_unknown),
                apiError = apiError
            )

        }

        is ApiError.Timeout -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_timeout),
                message = string(R.string.error_body_timeout),
                apiError = apiError
            )

        }

        is ApiError.BadResponse -> {

            // BadResponse and ServerErrorMessage give identical text, so only apiError tells them
            // apart for callers.
            ErrorStringWrapper(
                title = string(R.string.error_title_oops),
                message = string(R.string.error_body_bad_response),
                apiError = apiError
            )

        }

        is ApiError.InvalidCredentials -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_login),
                message = string(R.string.error_body_login),
                apiError = apiError
            )

        }

        is ApiError.AlreadyRegistered -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_email_exists),
                message = string(R.string.error_body_email_exists),
                apiError = apiError
            )

        }

        is ApiError.EmailDoesNotExist -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_email_does_not_exists),
                message = string(R.string.error_body_email_does_not_exists),
                apiError = apiError
            )

        }

        is ApiError.ServerErrorMessage -> {

            ErrorStringWrapper(
                title = string(R.string.error_title_oops),
                message = string(R.string.error_body_bad_response),
                apiError = apiError
            )

        }

        is ApiError.InvalidPhoneNumber -> {

            // Phone-format and missing-translation errors carry only a title. Their message is an
            // empty string, so callers that show both fields get a blank body.
            ErrorStringWrapper(
                title = string(R.string.register_error_phone_format),
                message = "",
                apiError = apiError
            )

        }

        is ApiError.MissingTranslations -> {

            ErrorStringWrapper(title = string(R.string.landing_required_localization_error), message = "", apiError = apiError)

        }

        is ApiError.WeakPassword -> {

            ErrorStringWrapper(
                title = string(R.string.register_error_password_weak_title),
                message = string(R.string.register_error_password_weak),
                apiError = apiError
            )

        }

        is ApiError.FirebaseInstallationFailed -> {

            // Installation failures pair the timeout title with the bad-response body.
            ErrorStringWrapper(
                title = string(R.string.error_title_timeout),
                message = string(R.string.error_body_bad_response),
                apiError = apiError
            )

        }

    }

}
