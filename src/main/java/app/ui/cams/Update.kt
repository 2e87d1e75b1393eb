/*
 * Handles live-cam and player messages by updating the shared AppState atom. Loading live cams
 * reads the selected or temporary resort id, then gives loadWithPaging a page fetcher keyed by
 * offset, a hasNext rule and an append merge that target either the resort or the resortTemp
 * liveCams slot. Each fetch sends an HTTP GET, parses the JSON into a LiveCamResult, and maps any
 * exception to an ApiError variant wrapped with the running coroutine's message. Player messages
 * each write one PlayerState field, except orientation changes, which are reconciled against a
 * locked orientation and picture-in-picture.
 */
package app.ui.cams

import android.util.Log
import app.AppState
import app.Msg
import app.PlayerState
import app.S
import app.autoTransition
import app.cam
import app.isMini
import app.isPip
import app.isPlaying
import app.lockedOrientation
import app.liveCams
import app.miniPlayerThreshold
import app.player
import app.resort
import app.resortTemp
import app.runningTransition
import app.selectedResort
import app.selectedTempResort
import app.send
import app.storage
import app.core.ScreenOrientation
import app.core.getAppSupportedLocale
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.withApiKey
import app.models.parseLiveCam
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
import gr.getInt
import gr.getList
import gr.httpGet
import gr.success
import gr.log
import gr.loadWithPaging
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
 * Sent as the limit in every request. hasNext relies on totalCams rather than on this size to
 * decide when to stop.
 */
private const val LIVE_CAMS_PAGE_LIMIT = 25

suspend fun Atom<AppState>.updateLiveCams(httpClient: OkHttpClient, msg: Msg.LiveCams) {
    when (msg) {
        is Msg.LiveCams.LoadResortLiveCams -> {
            val resortId = if (msg.loadTemp) {
                S.storage.selectedTempResort.get(state())?.resortId
            } else {
                S.storage.selectedResort.get(state())?.resortId
            }

            loadWithPaging(
                if (msg.loadTemp) S.resortTemp.liveCams else S.resort.liveCams,
                LIVE_CAMS_PAGE_LIMIT,
                initOffset = 0,
                hasNext = { old, new ->
                    if (new.cams.isEmpty()) {
                        // An empty page stops paging even if totalCams reports more, so a count
                        // larger than the delivered cams cannot keep requests going.
                        false
                    } else {
                        // old is null on the first page, so prevSize starts at 0. Example: 25 cams
                        // held plus 25 new with totalCams 60 gives 50 < 60, so paging continues;
                        // with totalCams 50 it stops.
                        val prevSize = old?.cams?.size ?: 0
                        val hasMore = prevSize + new.cams.size < new.totalCams
                        hasMore
                    }
                },
                append = { old, new -> LiveCamResult(old.cams + new.cams, new.totalCams) },
                asyncResult = { offset ->
                    val url =
                        welriRo("cams/resorts/${resortId}?offset=$offset&limit=${LIVE_CAMS_PAGE_LIMIT}").withApiKey()
                    val request = httpGet(
                        url, headers = Headers.headersOf(
                            "Content-Type",
                            "application/json",
                            "lang",
                            getAppSupportedLocale(Locale.getDefault()).language,
                        )
                    )

                    var response: Response? = null
                    var body: String? = null
                    val result: Result<ApiError, LiveCamResult> = try {
                        response = httpClient.newCall(request).await()
                        if (!response.isSuccessful) {
                            // For a non-2xx status, shouldCloseRequest picks the path. When it is
                            // false, the response is closed and a BadResponse is returned while
                            // body is still null, so it records "null". When it is true, the body
                            // is read and parsed the same way as a success.
                            if (!response.shouldCloseRequest()) {
                                response.close()
                                Result.Failure(
                                    ApiError.BadResponse(
                                        url = request.url.encodedPath,
                                        code = response.code,
                                        headers = response.headers,
                                        body = body ?: "null",
                                        problem = ""
                                    )
                                )
                            } else {
                                // string() reads the whole body and closes it. The text is kept in
                                // body so that a later parse failure can include it in the error.
                                body = response.body!!.string()
                                JsonParser
                                    .parseString(body)
                                    .let { JsonRoot(it) }
                                    .let { json ->
                                        parseWithErrors(json) { json ->
                                            parseCams(json)
                                        }
                                    }

                            }
                        } else {
                            body = response.body!!.string()
                            // JsonParser.parseString throws JsonSyntaxException on malformed text,
                            // and the catch below turns that into a BadResponse carrying the raw
                            // body.
                            JsonParser
                                .parseString(body)
                                .let { JsonRoot(it) }
                                .let { json ->
                                    parseWithErrors(json) { json ->
                                        parseCams(json)
                                    }
                                }
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops instead of the cancel
                        // being reported as a failed page.
                        if (e is CancellationException) throw e
                        // Requests whose host contains instagram log only a fixed short line and
                        // are not sent to Crashlytics. All other hosts log the full trace and
                        // record the exception.
                        if (!request.url.host.contains("instagram")) {
                            Log.e(
                                "error",
                                "${e.cause} - ${e.message} \n ${e.stackTraceToString()}"
                            )
                            FirebaseCrashlytics.getInstance().recordException(e);
                        } else {
                            Log.e(
                                "error",
                                "Failed to load Instagram posts. Error is to long to display"
                            )
                        }

                        // Branch order matters here because SocketTimeoutException is an
                        // IOException and must be matched first. When the failure comes before
                        // response or body is assigned, the error gets code 0, empty headers and
                        // the text "null".
                        val apiError = when (e) {
                            is JsonSyntaxException ->
                                ApiError.BadResponse(
                                    url = request.url.encodedPath,
                                    code = response?.code ?: 0,
                                    headers = response?.headers ?: Headers.headersOf(),
                                    body = body ?: "null",
                                    problem = e.toString()
                                )

                            is SocketTimeoutException -> {
                                ApiError.Timeout(message = e.message ?: "")
                            }

                            is IOException -> {
                                // An unknown host or a failed connection both mean the server
                                // could not be reached, so they become NoConnection. Other IO
                                // errors keep the request path, status and body.
                                if (e is UnknownHostException || e is ConnectException) {
                                    ApiError.NoConnection(message = e.message ?: "")
                                } else {
                                    ApiError.IOException(
                                        url = request.url.encodedPath,
                                        code = response?.code ?: 0,
                                        headers = response?.headers ?: Headers.headersOf(),
                                        body = body ?: "null",
                                        problem = e.toString()
                                    )
                                }
                            }

                            else -> ApiError.BadResponse(
                                url = request.url.encodedPath,
                                code = response?.code ?: 0,
                                headers = response?.headers ?: Headers.headersOf(),
                                body = body ?: "null",
                                problem = e.toString()
                            )
                        }
                        Result.Failure(apiError).also { it.log("http execute error") }
                    }

                    // Attach the message of the running coroutine to the error
                    when (result) {
                        is Result.Failure -> Result.Failure(
                            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value)
                        )

                        is Result.Success -> success(result.value)
                    }
                })
        }

        is Msg.LiveCams.SelectLiveCam -> {

        }
    }
}

/**
 * Expects the payload under result, with cams as a list mapped one by one through parseLiveCam.
 * camsCount is the server total that hasNext compares against.
 */
private fun parseCams(json: Json): LiveCamResult {
    return json["result"].let { json ->
        LiveCamResult(
            cams = json["cams"].getList().map { parseLiveCam(it) },
            totalCams = json["camsCount"].getInt()
        )
    }
}

/**
 * Reduces each player message to a write on PlayerState. Clear replaces the whole player state
 * with PlayerState defaults.
 */
fun Atom<AppState>.updatePlayer(msg: Msg.Player) {
    when (msg) {
        is Msg.Player.SelectedLiveCam -> update(S.player.cam, msg.cam)

        is Msg.Player.UpdatePlaying -> update(S.player.isPlaying, msg.isPlaying)

        is Msg.Player.UpdateOrientation -> updateOrientation(msg)

        is Msg.Player.LockOrientation -> {
            update(S.player.lockedOrientation, msg.orientation)
            // Reconciles with the current orientation so a new lock takes effect at once. If the
            // lock differs from the current orientation, currentOrientation switches to it; if it
            // matches, the lock is dropped.
            send(Msg.Player.UpdateOrientation(state().player.currentOrientation))
        }

        is Msg.Player.UpdatePiP -> update(S.player.isPip, msg.isPip)

        is Msg.Player.ControllerTransition -> update(S.player.runningTransition, msg.transition)

        is Msg.Player.AutoControllerTransition -> update(S.player.autoTransition, msg.job)

        is Msg.Player.SetMiniPlayerThreshold -> update(S.player.miniPlayerThreshold, msg.threshold)

        is Msg.Player.ShowMiniPlayer -> update(S.player.isMini, msg.show)

        is Msg.Player.Clear -> update(S.player, PlayerState())
    }
}

private fun Atom<AppState>.updateOrientation(msg: Msg.Player.UpdateOrientation) {
    val lockedOrientation = state().player.lockedOrientation
    val isPip = state().player.isPip
    // A lock is held only until the device reports that same orientation. Example: locked A and
    // reported B keeps the lock and shows A; a later report of A clears the lock and shows A. With
    // no lock, the reported orientation is used.
    val newLockedOrientation = lockedOrientation.takeIf { it != msg.orientation }
    val newOrientation = when {
        // Picture-in-picture always shows portrait, but the lock is still updated from the report,
        // so it applies once PiP ends and a new orientation arrives.
        isPip -> ScreenOrientation.Portrait
        else -> newLockedOrientation ?: msg.orientation
    }

    // Both fields are written together in one modify, so the lock and the shown orientation change
    // in the same update.
    update(
        S.player.modify {
            copy(
                lockedOrientation = newLockedOrientation,
                currentOrientation = newOrientation,
            )
        }
    )
}
