/*
 * Lists the failure outcomes as a sealed hierarchy, so a `when` over ApiError can cover every case
 * without an else branch. The IOException and BadResponse cases keep the URL, status code,
 * headers, body and a problem text, while the others carry a message, an email or nothing.
 */
package gr

import okhttp3.Headers

sealed class ApiError {

  data class Timeout(val message: String) : ApiError()
  object FirebaseInstallationFailed : ApiError()

  data class NoConnection(val message: String) : ApiError()

  data class AlreadyRegistered(val email: String) : ApiError()

  data class IOException(
    val url: String,
    val code: Int,
    val headers: Headers,
    val body: String,
    val problem: String,
  ) : ApiError()

  data class BadResponse(
    val url: String,
    val code: Int,
    val headers: Headers,
    val body: String,
    val problem: String,
  ) : ApiError()

  data class ServerErrorMessage(val message: String) : ApiError()

  object EmailDoesNotExist : ApiError()

  object InvalidCredentials : ApiError()

  object WeakPassword : ApiError()

  object MissingTranslations : ApiError()

  object InvalidPhoneNumber : ApiError()
}
