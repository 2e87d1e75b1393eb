/*
 * Holds the resorts list screen's state in a single StateFlow that the UI reads through state and
 * changes only through onEvent. Favourite resorts arrive from a collected flow, are sorted and
 * cached in allResortsList. loadResorts then builds the visible resortsList from that cache and
 * the selected top chip, with no network call. Search results and recommended resorts are fetched
 * over HTTP in viewModelScope coroutines, parsed from JSON into ResortFeed items, and written to
 * state only when the result has content. The top chips are built once during construction, and
 * the first one is selected.
 */
package app.ui.home.resort

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.App
import app.Msg
import app.S
import app.favoriteResorts
import app.getFlow
import app.core.loadAppLocal
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import app.models.Category
import app.models.Resort
import app.models.ResortType
import app.send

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
import gr.contentOrNull
import gr.get
import gr.httpGet
import gr.log
import gr.mapItems
import gr.success
import gr.toState

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import models.ResortFeed
import models.parseResortFeed

import okhttp3.Headers
import okhttp3.Response

import sk.welriro.R

class ResortsListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Used to read the chip label strings and, through its applicationContext, to reach the
     * OkHttpClient held by App.
     */
    private val context = application.applicationContext.loadAppLocal()
    /**
     * Single source of truth for the screen; every change goes through update with copy, so
     * readers of state always get a whole ResortsListState value.
     */
    private val _state = MutableStateFlow(ResortsListState())
    /**
     * Text of the most recent search; it is set before the request is launched so that a reply for
     * older text can be recognised and dropped.
     */
    private var lastSearchText: String? = null
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the cached list and re-runs the chip filter. Sorting puts
            // water parks first, because false sorts before true for type != WaterPark, then
            // non-external before external. For example, ski (external), water park, ski
            // (internal) becomes water park, ski (internal), ski (external). A result without
            // content gives an empty list.
            S.favoriteResorts.getFlow().collect { result ->
                val resultOrEmpty = result.contentOrNull
                    ?.sortedWith(
                        compareBy<Resort> { it.type != ResortType.WaterPark }
                            .thenBy { it.isExternal }
                    ) ?: emptyList()
                _state.update { it.copy(allResortsList = resultOrEmpty) }
                // Re-filters here so that resortsList follows the new data under whichever chip is
                // currently selected.
                loadResorts()
            }
        }

        // Sent after the collector above is launched, so the collector is already in place for any
        // emission that follows.
        send(Msg.Resorts.LoadFavoriteResorts)
        // Builds the chips synchronously; until this runs the selected chip is null, and
        // loadResorts then shows the whole list.
        loadFilterCategories()
    }

    /**
     * Single entry point for UI actions; each branch only updates state or starts a load, and none
     * of them waits for network work.
     */
    fun onEvent(event: ResortsListEvent) {
        when (event) {
            is ResortsListEvent.ClearDialogs -> {
                _state.update { it.copy(showDialog = null) }
            }

            is ResortsListEvent.ShowDialog -> {
                // Recommended resorts are fetched only when the search dialog opens and the list
                // is still empty. A failed or empty reply leaves the list empty, so the next
                // opening requests it again. Opening the dialog again before the first reply
                // arrives starts a second request.
                if (event.dialogType == DialogType.SEARCH && _state.value.recommendedResortsList.isEmpty())
                    loadRecommendedResorts()
                _state.update { it.copy(showDialog = event.dialogType) }
            }

            is ResortsListEvent.AddOrRemoveFilterCategory -> {
                // Toggles the category: if it is present it is removed, if absent it is added, as
                // decided by Category equality. Only selectedFilterCategories changes; resortsList
                // is not re-filtered here.
                _state.update {
                    val newList = it.selectedFilterCategories.toMutableList()
                    if (newList.contains(event.category))
                        newList.remove(event.category)
                    else
                        newList.add(event.category)
                    it.copy(selectedFilterCategories = newList)
                }
            }

            // Clears the toggled categories; the top chip selection is kept.
            ResortsListEvent.RemoveAllFilterCategory -> {
                _state.update {
                    it.copy(selectedFilterCategories = emptyList())
                }
            }

            is ResortsListEvent.ChangeTopChipCategory -> {
                // The new chip is stored before loadResorts runs, because loadResorts reads the
                // selection back from _state.
                _state.update {
                    it.copy(selectedTopFilterChip = event.category)
                }
                loadResorts()
            }

            is ResortsListEvent.SearchText -> {
                // Each call starts its own request, and only the response for the latest text sets
                // searchResortsList.
                loadResortsFullText(event.searchText)
            }

            is ResortsListEvent.ReloadResort -> {
                // Re-filters the cached favourites only; no new data is requested.
                loadResorts()
            }
        }
    }

    /**
     * Chips are built in a fixed order, each with id -1. The All chip has a null resortType, which
     * loadResorts treats as no filter.
     */
    private fun loadFilterCategories() {
        val list = mutableListOf<Category>()
        list.add(
            Category(
                -1,
                context.getString(R.string.where_to_go_tab_all),
                "",
                R.drawable.ic_filter_all,
                null
            )
        )
        // The ski chip also matches MountainResort entries in loadResorts.
        list.add(
            Category(
                -1,
                context.getString(R.string.where_to_go_tab_ski_resorts),
                "",
                R.drawable.ic_filter_resorts,
                ResortType.SkiResort
            )
        )
        list.add(
            Category(
                -1,
                context.getString(R.string.where_to_go_tab_water_parks),
                "",
                R.drawable.ic_filter_wellness,
                ResortType.WaterPark
            )
        )
        list.add(
            Category(
                -1,
                context.getString(R.string.where_to_go_tab_fun),
                "",
                R.drawable.ic_filter_fun,
                ResortType.Fun
            )
        )
        list.add(
            Category(
                -1,
                context.getString(R.string.where_to_go_tab_golf),
                "",
                R.drawable.ic_filter_golf,
                ResortType.Golf
            )
        )
        // Replaces any earlier chips as a whole and resets the selection to the first chip, All.
        _state.update {
            it.copy(
                topFilterChips = list,
                selectedTopFilterChip = list.first()
            )
        }
    }

    /**
     * Derives resortsList from allResortsList and the selected chip. A null chip, or a chip with a
     * null resortType, copies the whole list. SkiResort matches both SkiResort and MountainResort,
     * and any other type must match exactly. For example, with Golf selected and favourites of
     * types Golf, Fun, Golf, the two Golf entries are kept in their sorted order.
     */
    private fun loadResorts() {
        if (_state.value.selectedTopFilterChip?.resortType != null) {
            _state.update { currentState ->
                currentState.copy(
                    resortsList = _state.value.allResortsList.filter {
                        if (_state.value.selectedTopFilterChip?.resortType == ResortType.SkiResort)
                            it.type == ResortType.SkiResort || it.type == ResortType.MountainResort
                        else
                            it.type == _state.value.selectedTopFilterChip?.resortType
                    }
                )
            }
        } else {
            _state.update { currentState ->
                currentState.copy(
                    resortsList = _state.value.allResortsList
                )
            }
        }
    }

    private fun getSelectedFiltersIds(): List<Int> {
        val selReg = _state.value.selectedTopFilterChip!!
        return if (selReg.id < 0) {
            emptyList()
        } else {
            listOf(selReg.id)
        }
    }

    /**
     * Runs one full-text search per call. lastSearchText is set before the launch, so when replies
     * arrive out of order, for example "ab" after "abc", the older one is ignored at the end. A
     * failed request leaves searchResortsList unchanged.
     */
    private fun loadResortsFullText(text: String) {
        lastSearchText = text
        viewModelScope.launch {
            val okHttpClient = (context.applicationContext as App).okHttpClient
            // The search text is encoded so that it stays a single query value
            val url =
                welriRo("feed?queryFulltext=${Uri.encode(text)}")
            // The lang header carries the language of the app-supported locale derived from the
            // device default.
            val request = httpGet(url,
                Headers.headersOf(
                    "Content-Type", "application/json",
                    "lang", getAppSupportedLocale(Locale.getDefault()).language
                )
            )
            // Declared outside try so the catch block can still report the status code, headers
            // and raw body when a later step fails. If the failure happens earlier they stay null,
            // which gives code 0, empty headers and the text "null".
            var response: Response? = null
            var body: String? = null
            val result: Result<ApiError, List<ResortFeed>> = try {
                response = okHttpClient.newCall(request).await()
                // A non-successful response for which shouldCloseRequest is false becomes
                // BadResponse without its body being read. A successful response, or one for which
                // shouldCloseRequest is true, goes on to parsing.
                if (!response.isSuccessful && !response.shouldCloseRequest()) {
                    response.close()
                    Result.Failure(
                        ApiError.BadResponse(
                            request.url.encodedPath,
                            response.code,
                            response.headers,
                            "null",
                            ""
                        )
                    )
                } else {
                    // string() reads the whole body into memory, and body is kept so that a parse
                    // error can include it. Malformed JSON throws JsonSyntaxException, which the
                    // catch maps to BadResponse together with that body. Each element of the items
                    // array goes through parseRecommended.
                    body = response.body!!.string()
                    JsonRoot(JsonParser.parseString(body)).parseWithErrors { json ->
                        json["items"].mapItems(::parseRecommended)
                    }
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling viewModelScope stops the coroutine instead of being
                // logged and turned into an ApiError.
                if (e is CancellationException) throw e
                // Errors are logged with their stack trace and recorded in Crashlytics unless the
                // host contains instagram, in which case only a short message is logged.
                if (!request.url.host.contains("instagram")) {
                    Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else {
                    Log.e("error", "Failed to load Instagram posts. Error is to long to display")
                }
                // Map the exception to the matching API error
                val error: ApiError = when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )

                    is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")

                    is UnknownHostException, is ConnectException -> ApiError.NoConnection(e.message ?: "")

                    is IOException -> ApiError.IOException(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )

                    else -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )
                }
                // The failure is logged and becomes the value of the try expression, so both paths
                // end in the same conversion below.
                val failure = Result.Failure(error)
                failure.log("http execute error")
                failure
            }
            // Wraps an ApiError together with the msg of the coroutine context's CoroutineMsg
            // element, or null when none is present; success values pass through unchanged.
            val resultWithMsg: Result<ErrorWithMsg, List<ResortFeed>> = when (result) {
                is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
                is Result.Success -> result.value.success()
            }
            // Only content from a successful result is used, and the text check drops replies for
            // text that is no longer the latest.
            resultWithMsg.toState().contentOrNull?.let { resultList ->
                if (text == lastSearchText)
                    _state.update { it.copy(searchResortsList = resultList) }
            }
        }
    }

    /**
     * Uses the same request, error mapping and logging as the full-text search, but reads the
     * recommended array instead of items. It has no staleness check, so when two requests overlap,
     * the reply that finishes last wins.
     */
    private fun loadRecommendedResorts() {
        viewModelScope.launch {
            val okHttpClient = (context.applicationContext as App).okHttpClient
            val url =
                welriRo("feed/recommended")
            val request = httpGet(url,
                Headers.headersOf(
                    "Content-Type", "application/json",
                    "lang", getAppSupportedLocale(Locale.getDefault()).language
                )
            )
            var response: Response? = null
            var body: String? = null
            val result: Result<ApiError, List<ResortFeed>> = try {
                response = okHttpClient.newCall(request).await()
                if (!response.isSuccessful && !response.shouldCloseRequest()) {
                    response.close()
                    Result.Failure(
                        ApiError.BadResponse(
                            request.url.encodedPath,
                            response.code,
                            response.headers,
                            "null",
                            ""
                        )
                    )
                } else {
                    body = response.body!!.string()
                    JsonRoot(JsonParser.parseString(body)).parseWithErrors { json ->
                        json["recommended"].mapItems(::parseRecommended)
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
                // Map the exception to the matching API error
                val error: ApiError = when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )

                    is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")

                    is UnknownHostException, is ConnectException -> ApiError.NoConnection(e.message ?: "")

                    is IOException -> ApiError.IOException(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )

                    else -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        body ?: "null",
                        e.toString()
                    )
                }
                val failure = Result.Failure(error)
                failure.log("http execute error")
                failure
            }
            val resultWithMsg: Result<ErrorWithMsg, List<ResortFeed>> = when (result) {
                is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
                is Result.Success -> result.value.success()
            }
            // On failure, recommendedResortsList stays as it was, so an empty list lets the next
            // search dialog retry.
            resultWithMsg.toState().contentOrNull?.let { resultList ->
                _state.update { it.copy(recommendedResortsList = resultList) }
            }
        }
    }

    /**
     * Passed as a function reference to mapItems in both requests, turning each JSON array element
     * into a ResortFeed.
     */
    fun parseRecommended(json: Json): ResortFeed {
        return parseResortFeed(json)
    }

}
