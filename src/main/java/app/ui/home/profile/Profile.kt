/*
 * Fetches the logged-in user's profile, card, token, credits and related data from the care cloud
 * API and shows them on the profile screen. Each request uses Basic authorization built from the
 * interface name and the user token. The request is sent with OkHttpClient, and each HTTP outcome
 * becomes a Result whose failure also carries the message of the running coroutine. updateProfile
 * turns each ProfileMsg into a loadOrUpdate on one slice of the session state. profile() binds
 * those slices to the views, so a view changes only after a message has filled its slice. Each
 * loading branch does nothing when the session holds no loaded login.
 */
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
import app.models.parseCardTypes
import app.models.parseCardUrl
import app.models.parseCards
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
import android.content.SharedPreferences
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.AppState
import app.DeletionType
import app.S
import app.UserSession
import app.benefits
import app.cardImage
import app.creditsOverview
import app.deleteAccount
import app.entrances
import app.feed
import app.flow
import app.welriroCard
import app.notNullFlow
import app.profile
import app.segmentRecords
import app.send
import app.session
import app.skiStats
import app.webToken
import app.common.core.resultScope
import app.common.utils.snackbar
import app.core.appSupportedLocale
import app.core.client.TimedFileStorage
import app.core.client.getUniqueDeviceInstanceId
import app.core.notifications.registerTokenNow
import app.models.Benefit
import app.models.Credit
import app.models.CurrencyCredit
import app.models.Profile
import app.models.parseProfile
import app.ui.walkthrought.startSessionActivity
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import gr.Atom
import gr.Content
import gr.Failure
import gr.JsonBuilder
import gr.bind
import gr.contentOrNull
import gr.getDouble
import gr.isFailure
import gr.loadOrUpdate
import gr.mapItems
import gr.show
import gr.update
import gr.miratra.gone
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.coroutineContext
import sk.welriro.R
import sk.welriro.databinding.ContentProfileBinding

// Loads the card types, then the user's card, then has the digital card file generated and downloaded.
private suspend fun ResultScope<ErrorWithMsg>.loadCard(loginData: UserLogin, httpClient: OkHttpClient, msg: Msg.ProfileMsg): GpCard {
    // Card types come first because parseCards needs them to resolve each card's type. finish
    // turns a failure here into the scope's failure, so the later requests are not reached.
    val cardTypes = finish(httpClient.execute(httpGet(careCloud("card-types"), cardCloudHeaders(loginData))) {
        parseWithErrors(it) { json -> parseCardTypes(json) }
    })

    // The customer id from the login forms the path, so this lists only the logged-in user's
    // cards.
    val card = finish(httpClient.execute(httpGet(careCloud("customers/${loginData.userId}/cards"), cardCloudHeaders(loginData))) {
        parseWithErrors(it) { json -> parseCards(json, cardTypes) }
    })

    // The generated file is tied to the card's cardId, so this needs the card loaded above.
    return finish(httpClient.execute(
        request = httpPost(
            careCloud("cards/actions/generate-digital-card-file"),
            jsonBody { cardBody(card) },
            cardCloudHeaders(loginData),
        ),
        parser = { json ->
            parseWithErrors(json) { parseCardUrl(it) }.also { result ->
                if (result.toState().isContent()) {
                    // The download starts only after the parse succeeded, and it uses the raw
                    // data.file_url field. msg must be LoadDigitalCardImage, because its context
                    // is cast out here; the LoadDigitalCardImage branch of updateProfile is the
                    // only caller shown.
                    Currency.downloadFile(
                        activity = (msg as Msg.ProfileMsg.LoadDigitalCardImage).context,
                        url = json["data"]["file_url"].getString(),
                        mime = "image/png",
                        userAgent = null,
                    )
                }
            }
        },
    ))
}

/**
 * Fills the given builder with the request body that CardDetailsBuilder derives from the card.
 */
private fun JsonBuilder.cardBody(cardCloudCard: Card) =
    CardDetailsBuilder(cardCloudCard)(this)

/**
 * Accept-Language asks for the app-supported form of the device language, with British English as
 * a weaker fallback. A device language of "de" gives "de, en-gb;q=0.8". Authorization is "Basic "
 * followed by the Base64 of "interface:token".
 */
private fun cardCloudHeaders(loginData: UserLogin): Headers =
    headersOf(
        "Accept-Language", Locale.getDefault().getAppSupportedLocale().language + ", en-gb;q=0.8",
        "Content-Type", "application/json",
        "Authorization", "Basic " + "$carecloudInterface:${loginData.userToken}".toBase64String(),
    )

/**
 * Sends one request and turns every outcome into a Result, either the parser's result or an
 * ApiError. Only coroutine cancellation escapes as an exception.
 */
private suspend fun <T> OkHttpClient.execute(request: Request, parser: (Json) -> Result<ApiError, T>): Result<ApiError, T> {
    // response and body are held outside the try so that the catch can still report the status
    // code, headers and text when a later step throws.
    var response: Response? = null
    var body: String? = null
    return try {
        response = newCall(request).await()
        when {
            // A failed status is reported without reading the body, unless shouldCloseRequest says
            // otherwise. In that case the body still goes to the parser, which can pick up an
            // error payload.
            !response.isSuccessful && !response.shouldCloseRequest() -> {
                // The response is closed by hand here, because its body is never read on this
                // path.
                response.close()
                Result.Failure(
                ApiError.BadResponse(
                    url = request.url.encodedPath,
                    code = response.code,
                    headers = response.headers,
                    body = "null",
                    problem = "",
                )
            )
            }
            else -> {
                // A null body throws NullPointerException, which the catch below maps to
                // BadResponse.
                body = response.body!!.string()
                parser(JsonRoot(JsonParser.parseString(body)))
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of being reported
        // as a network failure.
        if (e is CancellationException) throw e
        when {
            "instagram" !in request.url.host -> {
                // Errors from hosts other than instagram are logged in full and sent to
                // Crashlytics. Instagram hosts get only a short log line.
                Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            else -> {
                Log.e("error", "Failed to load Instagram posts. Error is to long to display")
            }
        }
        // The order of these checks matters. SocketTimeoutException is an IOException, so it has
        // to be tested before the IOException case or timeouts would become IOException errors.
        // When the call failed before a response came back, the code is 0, the headers are empty
        // and the body is "null".
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                url = request.url.encodedPath,
                code = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = body ?: "null",
                problem = e.toString(),
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException -> if (e is UnknownHostException || e is ConnectException) {
                // UnknownHostException and ConnectException mean the server was never reached, so
                // they map to NoConnection rather than to a response-level error.
                ApiError.NoConnection(e.message ?: "")
            } else {
                ApiError.IOException(
                    url = request.url.encodedPath,
                    code = response?.code ?: 0,
                    headers = response?.headers ?: headersOf(),
                    body = body ?: "null",
                    problem = e.toString(),
                )
            }
            else -> ApiError.BadResponse(
                url = request.url.encodedPath,
                code = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = body ?: "null",
                problem = e.toString(),
            )
        }
        // The failure is logged before it is returned, so every path through this catch leaves a
        // log entry.
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
}

// Attaches the message of the running coroutine to a failure and unwraps the result in the scope.
private suspend fun <T> ResultScope<ErrorWithMsg>.finish(result: Result<ApiError, T>): T {
    // The coroutine's CoroutineMsg is read at the moment of failure, so the error carries
    // whichever message started this load.
    val mapped: Result<ErrorWithMsg, T> = when (result) {
        is Result.Failure -> {
            val errorMsg = kotlin.coroutines.coroutineContext[CoroutineMsg.Key]
            Result.Failure(ErrorWithMsg(errorMsg?.msg, result.value))
        }
        is Result.Success -> success(result.value)
    }
    // The unary ! unwraps a success into its value. A failure has no value of type T, so it leaves
    // the scope instead of returning.
    return !mapped
}

/**
 * The profile JSON root is cached under this key. It is read back only while it is younger than 24
 * hours.
 */
private const val CACHE_KEY_PROFILE = "user_profile"
private const val CACHE_KEY_WEB_TOKEN = "web_token"
private const val CACHE_KEY_CARD = "digital_card"


private fun combineState(session: UserSession) =
  ProfileState(session.profile, session.logout)

private fun ContentProfileBinding.init() {
}

fun ContentProfileBinding.profile(activity: ComponentActivity, navController: NavController) {
  // The click count and benefits list are held in Ref boxes shared with ProfileBinder. A change
  // made here, or by the binder, is then seen by both without rebinding.
  val clickCount = Ref.IntRef()
  val benefitsList = Ref.ObjectRef<ArrayList<Benefit>>().apply { element = ArrayList() }

  // Only content updates replace the list, so loading or failed states keep the last benefits that
  // were received.
  bind(S.feed.benefits.notNullFlow) {
    if (it.isContent()) {
      // A fresh ArrayList is assigned to the Ref instead of mutating the old one, so the binder
      // reads a complete list.
      benefitsList.element = ArrayList(it.contentOrNull()!!)
    }
  }

  // Every session change re-runs this block. The profile is rendered only once its state exists,
  // and the logout result is checked on each pass.
  bind(S.session.flow) {
    val profileState = it.profile
    if (profileState != null) {
      profileState.show(
        loading,
        content = profileContent,
        onError = ProfileErrorHandler(this, activity),
        onContent = ProfileBinder(this, navController, clickCount, benefitsList, activity),
      )
    }
    val logoutResult = it.logout
    if (logoutResult is Content) {
      // A successful logout leaves this screen for the session activity.
      startSessionActivity()
    } else if (logoutResult is Failure) {
      // After a failed logout the loader is hidden and the profile content is shown again before
      // the error snackbar appears.
      loading.gone()
      profileContent.visible()
      snackbar(string(R.string.profile_logout_error))
    }
  }

  bind(S.session.segmentRecords) { state ->
    if (state.isContent()) {
      // The tag shows only when some record matches this fixed segment id. An empty list hides it.
      val hasSegment =
        state.contentOrNull()!!.any { it.segmentId == "8ecfd3663769a7a5c3d8444269" }
      // The visibility is set only for content, so while the records are loading or have failed,
      // the tag keeps its last visibility.
      tag625.visibility = if (hasSegment) View.VISIBLE else View.GONE
    }
  }
  // The request is sent after the bind, so the result flows into an observer that is already
  // attached.
  send(Msg.ProfileMsg.LoadSegmentsRecords)
  bind(S.session.deleteAccount) { state ->
    state.contentOrNull()?.let { type ->
      val isWithPoints = type is DeletionType.WithPoints
      // Progress counts whole days since the deletion started; the conversion truncates, so 47
      // hours counts as 1 day. Each day adds 100/30 percent. For example, 15 days gives 15 / 0.3 =
      // 50, and 40 days is capped at 100.
      if (type is DeletionType.WithPoints) {
        val currentTime = System.currentTimeMillis()
        val daysAgo = TimeUnit.DAYS.convert(
          currentTime - type.starting,
          TimeUnit.MILLISECONDS
        ).toInt()
        // the progress bar is full after 30 days
        deleteAccountProgress.progress.progress = minOf(100, (daysAgo / 0.3).toInt())
      }
      // The progress view appears only for a WithPoints deletion. Other deletion types hide it.
      deleteAccountProgress.root.visibleIf(isWithPoints)
      buttonDeleteAccount.isEnabled =
        state == null || state.isFailure()
    }
  }
}

/**
 * Handles one ProfileMsg and writes its result into the matching session slice through
 * loadOrUpdate. The ClearDigitalCard and Exponea branches need no login, while every other branch
 * needs a loaded userLogin.
 */
suspend fun Atom<AppState>.updateProfile(
  httpClient: OkHttpClient,
  preferences: SharedPreferences,
  storage: TimedFileStorage,
  msg: Msg.ProfileMsg,
) = when (msg) {
  is Msg.ProfileMsg.LoadProfile ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.profile) {
        // A cached profile younger than 24 hours is returned without any network call.
        val cached = storage.get(CACHE_KEY_PROFILE, ::parseProfile, 24, TimeUnit.HOURS)
        if (cached != null) {
          return@loadOrUpdate cached
        }
        // This request and the error handling that follows follow the same rules as execute and
        // finish above, with the profile cache step added.
        val request = httpGet(
          careCloud("customers/" + loginData.userId),
          Headers.headersOf(
            "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic " + (carecloudInterface + ":" + loginData.userToken).toBase64String()
          )
        )
        var response: Response? = null
        var responseBody: String? = null
        val result: Result<ApiError, Profile> = try {
          val received = httpClient.newCall(request).await()
          response = received
          // As in execute, a failed status is closed and reported unless shouldCloseRequest lets
          // the body be parsed.
          if (!received.isSuccessful && !received.shouldCloseRequest()) {
            received.close()
            Result.Failure(
              ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", "")
            )
          } else {
            val text = received.body!!.string()
            responseBody = text
            val root = JsonRoot(JsonParser.parseString(text))
            parseWithErrors(root) { json -> parseProfile(json) }.also {
              if (it.toState().isContent()) {
                // Only a root that parses into a profile is cached, so an error payload is never
                // served from the cache.
                storage.put(CACHE_KEY_PROFILE, root)
              }
            }
          }
        } catch (e: Exception) {
          // Cancellation is passed through. All other exceptions become an ApiError of the same
          // kinds that execute produces.
          if (e is CancellationException) throw e
          if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
          } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
          }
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
        // This wraps the result the same way finish does. Unlike finish, it returns the Result to
        // loadOrUpdate without unwrapping it.
        when (result) {
          is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
          is Result.Success -> success(result.value)
        }
      }
    }

  is Msg.ProfileMsg.LoadWebToken ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.webToken) {
        // The user token appears both in the path and in the Authorization header. The
        // external_application_id query value is fixed.
        val request = httpGet(
          careCloud("tokens/" + loginData.userToken + "/actions/auth-token?external_application_id=1"),
          Headers.headersOf(
            "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
            "Content-Type", "application/json",
            "Authorization", "Basic " + (carecloudInterface + ":" + loginData.userToken).toBase64String()
          )
        )
        var response: Response? = null
        var responseBody: String? = null
        val result: Result<ApiError, String> = try {
          val received = httpClient.newCall(request).await()
          response = received
          if (!received.isSuccessful && !received.shouldCloseRequest()) {
            received.close()
            Result.Failure(
              ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", "")
            )
          } else {
            val text = received.body!!.string()
            responseBody = text
            // The token is the string in the top-level data field of the response.
            parseWithErrors(JsonRoot(JsonParser.parseString(text))) { json -> json["data"].getString() }
          }
        } catch (e: Exception) {
          if (e is CancellationException) throw e
          if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
          } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
          }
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
        when (result) {
          is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
          is Result.Success -> success(result.value)
        }
      }
    }

  is Msg.ProfileMsg.LoadDigitalCard ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.welriroCard) {
        // fetchCards runs inside its own result scope, so a failure ends up in welriroCard instead
        // of being thrown.
        resultScope { fetchCards(loginData, httpClient) }
      }
    }

  // loads the image of the digital card
  is Msg.ProfileMsg.LoadDigitalCardImage ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.cardImage) {
        // msg is passed on because loadCard needs its context to download the generated image.
        resultScope { loadCard(loginData, httpClient, msg) }
      }
    }

  is Msg.ProfileMsg.LoadSkiStats ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.skiStats) {
        resultScope {
          fetchCustomerStats(loginData, httpClient)
        }
      }
    }

  is Msg.ProfileMsg.LoadSegmentsRecords ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.segmentRecords) {
        resultScope { fetchSegmentRecords(loginData, httpClient) }
      }
    }

  is Msg.ProfileMsg.LoadEntrances ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.entrances) {
        resultScope {
          fetchEntrances(loginData, httpClient)
        }
      }
    }

  is Msg.ProfileMsg.ClearDigitalCard -> update(S.session.cardImage, null)

  is Msg.ProfileMsg.ExponeaIdentifyCustomer -> {
    // The customer is identified under the "idcont" id with no extra properties.
    Exponea.identifyCustomer(
      CustomerIds().withId("idcont", msg.userId), PropertiesList(HashMap())
    )
    // The push token is registered only after identification, so it is attached to the identified
    // customer.
    registerTokenNow()
  }

  is Msg.ProfileMsg.DeleteAccount ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.deleteAccount) {
        // resolveDeletion also receives the preferences, which the other loads do not.
        resultScope { resolveDeletion(httpClient, loginData, preferences) }
      }
    }

  is Msg.ProfileMsg.RefreshCreditsOverview ->
    state().session.userLogin?.contentOrNull()?.let { loginData ->
      loadOrUpdate(S.session.creditsOverview) {
        resultScope {
          loadCredit(httpClient, loginData)
        }
      }
    }
}

/**
 * Fetches the credits overview and returns it already wrapped with the coroutine message. Callers
 * get a Result and never an exception, except on cancellation.
 */
suspend fun OkHttpClient.getUserPoints(userLogin: UserLogin): Result<ErrorWithMsg, Credit> {
  val request = httpGet(
    careCloud("wallet/actions/credits-overview"),
    Headers.headersOf(
      "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
      "Content-Type", "application/json",
      "Authorization", "Basic " + (carecloudInterface + ":" + userLogin.userToken).toBase64String()
    )
  )
  var response: Response? = null
  var responseBody: String? = null
  val result: Result<ApiError, Credit> = try {
    val received = newCall(request).await()
    response = received
    if (!received.isSuccessful && !received.shouldCloseRequest()) {
      received.close()
      Result.Failure(
        ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", "")
      )
    } else {
      val text = received.body!!.string()
      responseBody = text
      // The credit data sits under the top-level data field of the response.
      parseWithErrors(JsonRoot(JsonParser.parseString(text))) { json ->
        parseCredit(json["data"])
      }
    }
  } catch (e: Exception) {
    if (e is CancellationException) throw e
    if (!request.url.host.contains("instagram")) {
      Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
      FirebaseCrashlytics.getInstance().recordException(e)
    } else {
      Log.e("error", "Failed to load Instagram posts. Error is to long to display")
    }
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
  return when (result) {
    is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
    is Result.Success -> success(result.value)
  }
}

/**
 * available_credits is read as a double. Each entry of split_by_currency becomes one
 * CurrencyCredit, in the same order as the JSON array.
 */
fun parseCredit(resortJson: Json): Credit {
  return Credit(
    resortJson["available_credits"].getDouble(),
    resortJson["split_by_currency"].mapItems(::parseCurrencyCredit)
  )
}

/**
 * The currency is looked up by its "currency_id" string through Currency.get.
 */
fun parseCurrencyCredit(json: Json): CurrencyCredit {
  // The amount is read from available_credits, next to the currency lookup.
  return CurrencyCredit(
    json["available_credits"].getDouble(),
    Currency.get(json["currency_id"].getString())
  )
}

/**
 * Posts one event for the user and, on success, returns the epoch milliseconds that were written
 * as the event's creation time. The response content itself is used only to detect errors.
 */
suspend fun OkHttpClient.postTMREvent(tmrEventType: TMREventType, userLogin: UserLogin): Result<ErrorWithMsg, Long> {
  // The device instance id is sent as the event's external_id.
  val uniqueInstanceId = getUniqueDeviceInstanceId()
  val currentTime = System.currentTimeMillis()
  val userToken = userLogin.userToken
  // The inner event object is built separately and converted with toString() before it is set
  // under "event".
  val body = jsonBody {
    "event" .. JsonBuilder().apply {
      "event_type_id" .. tmrEventType.eventId
      "customer_id" .. userLogin.userId
      "external_id" .. uniqueInstanceId
      "secondary_external_id" .. ""
      "created_at" .. SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.ROOT
      ).format(Date(currentTime))
    }.toString()
  }
  val request = httpPost(
    careCloud("events"),
    body,
    Headers.headersOf(
      "Accept-Language", Locale.getDefault().appSupportedLocale.language + ", en-gb;q=0.8",
      "Content-Type", "application/json",
      "Authorization", "Basic " + (carecloudInterface + ":" + userToken).toBase64String()
    )
  )
  var response: Response? = null
  var responseBody: String? = null
  // Uses the same error mapping as execute, with the same handling of cancellation and the
  // instagram host check.
  val result: Result<ApiError, Long> = try {
    val received = newCall(request).await()
    response = received
    if (!received.isSuccessful && !received.shouldCloseRequest()) {
      received.close()
      Result.Failure(
        ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", "")
      )
    } else {
      val text = received.body!!.string()
      responseBody = text
      parseWithErrors(JsonRoot(JsonParser.parseString(text))) {
        // The result is the currentTime captured before sending, so it matches created_at exactly.
        currentTime
      }
    }
  } catch (e: Exception) {
    if (e is CancellationException) throw e
    if (!request.url.host.contains("instagram")) {
      Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
      FirebaseCrashlytics.getInstance().recordException(e)
    } else {
      Log.e("error", "Failed to load Instagram posts. Error is to long to display")
    }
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
  // The failure is tagged with the coroutine's message, as in finish, and returned without
  // unwrapping.
  return when (result) {
    is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
    is Result.Success -> success(result.value)
  }
}
