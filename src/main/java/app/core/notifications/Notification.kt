/*
 * Applies notification messages to an Atom<AppState> and turns raw push data maps into
 * ExponeaNotification values. updateNotification dispatches on the Msg.NotificationMsg kind:
 * Consume clears a slot, PassOn moves a value between slots, Handle checks the notification before
 * storing it, and Process writes personal-banner overrides into storage. The Handle path is the
 * only one that goes to the network, through fetchResortList and getCameraDetail. The parse
 * functions read keys from the data map with toString().toInt(), so a missing or non-numeric value
 * throws.
 */
package app.core.notifications

import android.content.SharedPreferences
import android.util.Log
import app.AppState
import app.Msg
import app.S
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.withApiKey
import app.core.getAppSupportedLocale
import app.models.LiveCam
import app.models.Resort
import app.models.parseLiveCam
import app.models.parseNotificationBanner
import app.overrideBanner
import app.storage
import app.ui.resort.fetchResortList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.await
import gr.get
import gr.httpGet
import gr.isContent
import gr.log
import gr.success
import gr.toState
import gr.update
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
import zoom.modify

/**
 * Suspends only in the Handle branch. Each branch writes the state through update, either with a
 * lens-style setter or with a modified storage value.
 */
internal suspend fun Atom<AppState>.updateNotification(
  httpClient: OkHttpClient,
  preferences: SharedPreferences,
  msg: Msg.NotificationMsg
) {
  when (msg) {
    is Msg.NotificationMsg.Consume -> update(msg.setter, null)
    is Msg.NotificationMsg.PassOn -> {
      // The value is read from `from` and written to `to` before `from` is cleared. In the other
      // order, null would be passed on.
      update(msg.to, msg.from.get(state()))
      update(msg.from, null)
    }
    is Msg.NotificationMsg.Handle -> {
      var validNotification = msg.notification
      // A resort-specific notification with a non-null resortId is stored only if that id is in
      // the fetched resort list. Those with a null resortId skip this check.
      if (msg.notification is ResortSpecific && msg.notification.resortId != null) {
        val localResorts = httpClient.fetchResortList()
        if (localResorts is Result.Failure<*>) {
          // If the resort list fetch fails, the notification is dropped without touching the
          // setter, so no partial state is written.
          return
        }
        val matchingResortIds = (localResorts as Result.Success<List<Resort>>)
          .value
          .map { it.id }
        if (!matchingResortIds.contains(msg.notification.resortId)) return
      }

      // A failed camera fetch still delivers the notification, with liveCam left null.
      if (msg.notification is ExponeaNotification.CameraDetail) {
        val currentCamera = httpClient.getCameraDetail(msg.notification.itemId)
        val liveCam = (currentCamera as? Result.Success<LiveCam>)?.value
        validNotification = msg.notification.copy(
          liveCam = liveCam
        )
      }

      // validNotification is the original message unless the camera branch replaced it with a copy
      // that carries liveCam.
      update(msg.setter, validNotification)
    }
    is Msg.NotificationMsg.Process -> {
      when (msg.notification) {
        is ExponeaNotification.AlwaysActive.PersonalBanner.ClearAll -> {
          // Each personal-banner branch first appends a developer log line and then changes
          // overrideBanner.
          update { it.copy(developerLogs = it.developerLogs + "Clear all banners") }
          update(S.storage.overrideBanner, mapOf())
        }
        is ExponeaNotification.AlwaysActive.PersonalBanner.SaveAll -> {
          update { it.copy(developerLogs = it.developerLogs + "Save all ${msg.notification.banner}") }
          // SaveAll replaces the whole map with a single entry under key -1, which discards any
          // per-resort overrides.
          update(S.storage.overrideBanner, mapOf(-1 to msg.notification.banner))
        }
        is ExponeaNotification.AlwaysActive.PersonalBanner.SaveResort -> {
          update { it.copy(developerLogs = it.developerLogs + "Save resort ${msg.notification.resortId} => ${msg.notification.banner}") }
          update(
            S.storage
              .modify { it.copy(overrideBanner = it.overrideBanner + mapOf(msg.notification.resortId to msg.notification.banner)) }
          )
        }
        is ExponeaNotification.AlwaysActive.PersonalBanner.ClearResort -> {
          update { it.copy(developerLogs = it.developerLogs + "Clear resort ${msg.notification.resortId}") }
          update(
            S.storage
              .modify { it.copy(overrideBanner = it.overrideBanner + mapOf(msg.notification.resortId to null)) }
          )
        }
        else -> Unit
      }
    }
  }
}

/**
 * Fetches cams/{cameraId} with the API key and a lang header taken from the app-supported locale.
 * It returns the parsed LiveCam, or a failure wrapped in ErrorWithMsg.
 */
private suspend fun OkHttpClient.getCameraDetail(
  cameraId: Int
): Result<ErrorWithMsg, LiveCam> {
  val request = httpGet(
    welriRo("cams/$cameraId").withApiKey(),
    Headers.headersOf(
      "Content-Type", "application/json",
      "lang", getAppSupportedLocale(Locale.getDefault()).language
    )
  )
  // response and body are declared outside the try so the catch block can put the status, headers
  // and raw text into the error.
  var response: Response? = null
  var body: String? = null
  val result: Result<ApiError, LiveCam> = try {
    val callResponse = newCall(request).await()
    response = callResponse
    // Only a non-successful response that shouldCloseRequest rejects becomes a failure here, after
    // its body is closed. Any other non-successful response still has its body read and parsed.
    if (!callResponse.isSuccessful && !callResponse.shouldCloseRequest()) {
      callResponse.body?.close()
      Result.Failure(ApiError.BadResponse(request.url.encodedPath, callResponse.code, callResponse.headers, "null", ""))
    } else {
      // A null body makes !! throw, and the catch below turns that into a BadResponse.
      val text = callResponse.body!!.string()
      body = text
      val root = JsonRoot(JsonParser.parseString(text))
      // The LiveCam is parsed from result.cam, with parse problems collected by parseWithErrors
      // instead of thrown.
      val parsed = parseWithErrors(root) { json: Json -> parseLiveCam(json["result"]["cam"]) }
      if (parsed.toState().isContent()) {
        val json: Json = root
      }
      parsed
    }
  } catch (e: Exception) {
    // Cancellation is rethrown so coroutine cancellation propagates instead of being reported as
    // an API error.
    if (e is CancellationException) throw e
    // Instagram errors are too long to be logged in full
    if (!request.url.host.contains("instagram")) {
      Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
      FirebaseCrashlytics.getInstance().recordException(e)
    } else {
      Log.e("error", "Failed to load Instagram posts. Error is to long to display")
    }
    // SocketTimeoutException is checked before the IOException branch because it is a subclass of
    // it. When no response arrived, the error gets code 0, empty headers and the body text "null".
    val apiError: ApiError = when (e) {
      is JsonSyntaxException -> ApiError.BadResponse(
        request.url.encodedPath,
        response?.code ?: 0,
        response?.headers ?: Headers.headersOf(),
        body ?: "null",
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
          body ?: "null",
          e.toString()
        )
      }
      else -> ApiError.BadResponse(
        request.url.encodedPath,
        response?.code ?: 0,
        response?.headers ?: Headers.headersOf(),
        body ?: "null",
        e.toString()
      )
    }
    val failure = Result.Failure(apiError)
    log(failure, "http execute error")
    failure
  }
  // The failure is tagged with the CoroutineMsg from the current coroutine context, which is null
  // when none is set.
  return when (result) {
    is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
    is Result.Success -> success(result.value)
  }
}

/**
 * Parsers for screens without parameters ignore data. The others stringify a value and convert it,
 * so {"resort_id": 12} gives ResortSwitch(12), while a missing key ("null") or 12.0 ("12.0") makes
 * toInt throw NumberFormatException.
 */
fun parseShopScreen(data: Map<String, Any?>): ExponeaNotification.ShopScreen = ExponeaNotification.ShopScreen
fun parseResortSwitch(data: Map<String, Any?>): ExponeaNotification.ResortSwitch = data["resort_id"].toString().toInt().let(ExponeaNotification::ResortSwitch)
fun parseResortDashboard(data: Map<String, Any?>): ExponeaNotification.ResortDashboard = data["resort_id"].toString().toInt().let(ExponeaNotification::ResortDashboard)
fun parseProfile(data: Map<String, Any?>): ExponeaNotification.Profile = ExponeaNotification.Profile
fun parseLiveCamDetail(data: Map<String, Any?>): ExponeaNotification.CameraDetail = ExponeaNotification.CameraDetail(
  resortId = data["resort_id"].toString().toInt(),
  itemId = data["item_id"].toString().toInt(),
  liveCam = null
)
fun parseEventDetail(data: Map<String, Any?>): ExponeaNotification.EventDetail = ExponeaNotification.EventDetail(
  resortId = data["resort_id"].toString().toInt(),
  itemId = data["item_id"].toString().toInt()
)
fun parseResortStats(data: Map<String, Any?>): ExponeaNotification.ResortStats = data["resort_id"].toString().toInt().let(ExponeaNotification::ResortStats)
fun parseNotificationsList(data: Map<String, Any?>): ExponeaNotification.NotificationsList = ExponeaNotification.NotificationsList
fun parseRestaurantDetail(data: Map<String, Any?>): ExponeaNotification.RestaurantDetail = data["item_id"].toString().toInt().let(ExponeaNotification::RestaurantDetail)
fun parseAccommodationDetail(data: Map<String, Any?>): ExponeaNotification.AccommodationDetail = data["item_id"].toString().toInt().let(ExponeaNotification::AccommodationDetail)
fun parseHomeScreen(data: Map<String, Any?>): ExponeaNotification.HomeScreen = data["item_type"].toString().let(ExponeaNotification::HomeScreen)
fun parseStories(data: Map<String, Any?>): ExponeaNotification.Stories = data["attributes"].toString().let(ExponeaNotification::Stories)
fun parseMap(data: Map<String, Any?>): ExponeaNotification.MapScreen = ExponeaNotification.MapScreen(data["resort_id"].toString().toInt(), data["item_type"].toString())
/**
 * The safe calls turn a missing resort_id into Info(null), but a present non-numeric value still
 * throws.
 */
fun parseInfo(data: Map<String, Any?>): ExponeaNotification.Info = data["resort_id"]?.toString()?.toInt().let(ExponeaNotification::Info)

fun parseRateApp(data: Map<String, Any?>): ExponeaNotification.AlwaysActive.RateApp = ExponeaNotification.AlwaysActive.RateApp

/**
 * Picks the action by key count, and the order of the checks matters. One key gives ClearAll.
 * Exactly two keys including resort_id give ClearResort. Three or more with resort_id give
 * SaveResort. Two or more without resort_id give SaveAll. An empty map gives Unknown.
 */
fun parsePersonalBanner(data: Map<String, Any?>): ExponeaNotification = when {
  data.keys.size == 1 -> ExponeaNotification.AlwaysActive.PersonalBanner.ClearAll
  data.keys.size == 2 && data.containsKey("resort_id") -> ExponeaNotification.AlwaysActive.PersonalBanner.ClearResort(data["resort_id"].toString().toInt())
  data.keys.size >= 2 && data.containsKey("resort_id") -> ExponeaNotification.AlwaysActive.PersonalBanner.SaveResort(
    data["resort_id"].toString().toInt(),
    parseNotificationBanner(data)
  )
  data.keys.size >= 2 -> ExponeaNotification.AlwaysActive.PersonalBanner.SaveAll(parseNotificationBanner(data))
  else -> ExponeaNotification.Unknown(data.toString())
}
