/*
 * Loads resort lists from the backend, stores them in app state, and renders the favorite-resorts
 * screen with country header rows. The screen's show sends LoadFavoriteResorts,
 * updateResortActivity handles that message by calling fetchResortList and storing the result in
 * S.favoriteResorts, and the screen redraws from the view model's resortsListResult. The three
 * fetch functions share one request-and-error pattern: an HTTP failure, a transport exception or a
 * parse exception becomes an ApiError, which is then wrapped in ErrorWithMsg. insertHeaders and
 * insertHeadersResortFeed group items by country and mark each group with a placeholder whose id
 * is -1, and createResortList turns those placeholders into header rows.
 */
package app.ui.resort

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.AppState
import app.Msg
import app.Msg.Resorts
import app.S
import app.SelectedResort
import app.favoriteResorts
import app.feed
import app.notNullFlow
import app.notification
import app.resortDetail
import app.resortTemp
import app.resorts
import app.select
import app.selectedResort
import app.selectedTempResort
import app.send
import app.storage
import app.common.core.resultScope
import app.core.getAppSupportedLocale
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.withApiKey
import app.models.AttractionType
import app.models.Resort
import app.models.ResortCountry
import app.models.ResortType
import app.models.TimeRange
import app.ui.home.resort.ResortListResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.ListItem
import gr.RecyclerAdapter
import gr.Result
import gr.await
import gr.bind
import gr.get
import gr.httpGet
import gr.item
import gr.loadOrUpdate
import gr.loadWithPaging
import gr.log
import gr.mapNonEmptyItems
import gr.success
import gr.update
import gr.miratra.activity
import gr.miratra.color
import gr.miratra.debounceClick
import gr.miratra.string
import gr.miratra.visibleIf
import gr.show as bindShow
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import models.ResortFeed
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import sk.welriro.R
import sk.welriro.databinding.ActivityFavoriteResortsListBinding
import sk.welriro.databinding.ItemResortFavoriteBinding
import sk.welriro.databinding.ItemResortsCountryBinding
import sk.welriro.databinding.ItemResortsFilterBinding

/**
 * Opens the list as the new root of a fresh task, clearing earlier activities. AS_ROOT is true, so
 * show hides the close button, since there would be nothing to return to.
 */
fun ViewBinding.startResortSelectActivityRoot() {
    val ctx = root.context
    ctx.startActivity(Intent(ctx, ResortFavoriteListActivity::class.java)
        .apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(AS_ROOT, true)
        }
    )
}

/**
 * Opens the list on top of the current screen. AS_ROOT is false, so the close button is shown and
 * goes back.
 */
fun ViewBinding.selectResortsModal() {
    val ctx = root.context
    ctx.startActivity(Intent(root.context, ResortFavoriteListActivity::class.java)
        .apply { putExtra(AS_ROOT, false) }
    )
}

private const val AS_ROOT = "_is_root"

internal fun ActivityFavoriteResortsListBinding.show() {
    // The extra defaults to false, so an intent without it gets the close button.
    close.visibleIf(!activity.intent.getBooleanExtra(AS_ROOT, false))
    close.debounceClick { activity.onBackPressed() }

    failure.cancelButton.debounceClick { activity.onBackPressed() }

    recycler.adapter = RecyclerAdapter().apply { setHasStableIds(true) }

    // The view model is looked up through the binding's activity, so the activity must be a
    // ComponentActivity or the cast fails.
    val vm: ResortFavoriteListViewModel by (activity as ComponentActivity).viewModels()

    // Starts the load before binding, so the bound result can move from loading to success or
    // failure.
    send(Resorts.LoadFavoriteResorts)

    // A null result is skipped; otherwise bindShow toggles the loading view, the failure view and
    // the recycler, and FavoriteResortsBinder fills the recycler on success.
    bind(vm.resortsListResult) {
        it?.bindShow(loading, failure.root, recycler, success = FavoriteResortsBinder(this))
    }

    bind(S.notification.select.notNullFlow, ExponeaNotificationHandler)
}

private fun ItemResortsFilterBinding.show(
    label: Int,
    icon: Int?,
    selected: Boolean,
    onClick: () -> Unit
) {
    val binding = this
    binding.label.setText(label)
    // A selected filter uses blue_pale and an unselected one uses brand_primary_300.
    binding.label.setTextColor(color(if (selected) R.color.blue_pale else R.color.brand_primary_300))
    // The icon view is hidden when no resource is given and is only set when one exists.
    binding.icon.visibleIf(icon != null)
    if (icon != null) {
        binding.icon.setImageResource(icon)
    }
    binding.root.setOnClickListener { onClick() }
}

private const val RESORT_PAGE_LIMIT = 25

/**
 * Routes each Resorts message to a state change in the app Atom, fetching over httpClient where
 * the message needs network data.
 */
suspend fun Atom<AppState>.updateResortActivity(
    httpClient: OkHttpClient,
    msg: Resorts,
) {
    when (msg) {
        is Resorts.LoadResorts -> {
            // Each new page is appended to the resorts already loaded. Loading continues while a
            // page brings resorts and the loaded count stays below the page's total.
            loadWithPaging(
                S.feed.resorts,
                RESORT_PAGE_LIMIT,
                0,
                ResortListHasMore,
                ResortListMerger,
            ) {
                // Turns the paging value into a 1-based page number. For example 0 gives page 1,
                // 25 gives page 2 and 50 gives page 3, and any value from 25 to 49 also gives page
                // 2.
                val page = (it + RESORT_PAGE_LIMIT) / RESORT_PAGE_LIMIT
                httpClient.fetchResortsFeed(
                    msg.filtersIds,
                    msg.resortType,
                    page
                )
            }
        }
        is Resorts.LoadTempResort ->
            if (msg.resortId != null) {
                // The detail is loaded only when an id is present, and resultScope carries the
                // load's Result into loadOrUpdate.
                loadOrUpdate(S.resortTemp.resortDetail) {
                    resultScope { loadResortDetail(httpClient, msg) }
                }
            } else {
                // A null id clears any temporary detail left from an earlier selection.
                update(S.resortTemp.resortDetail, null)
            }

        is Resorts.SelectResortId -> update(S.storage.selectedResort, SelectedResort(msg.selectedResortId))
        is Resorts.SelectTempResort -> {
            // Clears the old temporary detail before the new temporary resort is stored, so the
            // detail of one resort is never shown with another selection.
            update(S.resortTemp.resortDetail, null)
            update(S.storage.selectedTempResort, msg.selectedResort)
        }
        is Resorts.SelectFavoriteResort -> {
            // The hide message is sent before the selection is stored.
            send(Msg.Settings.ChooseResortHide)
            update(S.storage.selectedResort, msg.selectedResort)
        }

        is Resorts.LoadFavoriteResorts -> loadOrUpdate(S.favoriteResorts) { httpClient.fetchResortList() }
    }
}

/**
 * Fetches one page of the resort feed, filtered by tag ids and resort types. Empty lists yield
 * empty query values.
 */
suspend fun OkHttpClient.fetchResortsFeed(
    filtersIds: List<Int> = emptyList(),
    resortTypes: List<ResortType> = emptyList(),
    page: Int,
): Result<ErrorWithMsg, ResortListResult> {
    // Tag ids and resort types are joined with commas. The types are upper-cased with Locale.ROOT
    // so the device language cannot change the casing, and the lang header carries the
    // app-supported language.
    val request =
        httpGet(
            welriRo("feed?page=$page&limit=$RESORT_PAGE_LIMIT&queryTags=${filtersIds.joinToString(",")}&queryResortType=${resortTypes.joinToString(",").uppercase(Locale.ROOT)}").withApiKey(),
            Headers.headersOf(
                "Content-Type", "application/json",
                "lang", Locale.getDefault().getAppSupportedLocale().language
            )
        )
    // These are declared outside the try so the catch block can put the status code and raw body
    // into the error when they are known.
    var response: Response? = null
    var body: String? = null
    val result: Result<ApiError, ResortListResult> = try {
        val received = newCall(request).await()
        response = received
        // Only a response that is unsuccessful and for which shouldCloseRequest is false is closed
        // and reported as BadResponse, without its body. Every other response has its body read
        // and parsed.
        if (!received.isSuccessful && !received.shouldCloseRequest()) {
            received.close()
            Result.Failure(ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", ""))
        } else {
            body = received.body!!.string()
            JsonRoot(JsonParser.parseString(body)).parseWithErrors { json -> parseResortsFeed(json) }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops, instead of turning into an ApiError.
        if (e is CancellationException) throw e
        // Instagram errors are too long to be logged in full
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // The order of checks matters. SocketTimeoutException is itself an IOException, so it must
        // be tested before the IOException branch to become Timeout. When no response arrived, the
        // code is 0, the headers are empty and the body is the text "null".
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                body ?: "null",
                e.toString()
            )
            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException ->
                if (e is UnknownHostException || e is ConnectException) {
                    // Unknown host and refused connection both count as having no connection,
                    // while other I/O errors keep the request details.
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
        val failure: Result<ApiError, ResortListResult> = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
    // The ApiError is wrapped with the message from the coroutine's CoroutineMsg element, or null
    // when the context has none.
    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
        is Result.Success -> result.value.success()
    }
}

/**
 * Fetches the landing resort list used for favorites, with the same request, error mapping and
 * wrapping as fetchResortsFeed.
 */
suspend fun OkHttpClient.fetchResortList(): Result<ErrorWithMsg, List<Resort>> {
    val request =
        httpGet(
            welriRo("landing").withApiKey(),
            Headers.headersOf(
                "Content-Type", "application/json",
                "lang", Locale.getDefault().getAppSupportedLocale().language
            )
        )
    var response: Response? = null
    var body: String? = null
    val result: Result<ApiError, List<Resort>> = try {
        val received = newCall(request).await()
        response = received
        if (!received.isSuccessful && !received.shouldCloseRequest()) {
            received.close()
            Result.Failure(ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", ""))
        } else {
            body = received.body!!.string()
            JsonRoot(JsonParser.parseString(body)).parseWithErrors { json -> parseResortList(json) }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Instagram errors are too long to be logged in full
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
                body ?: "null",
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
        val failure: Result<ApiError, List<Resort>> = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
        is Result.Success -> result.value.success()
    }
}

/**
 * Reads result.resorts and maps each non-empty item with ResortParser.
 */
private fun parseResortList(json: Json): List<Resort> =
        json.get("result").get("resorts").mapNonEmptyItems(ResortParser)

private fun parseResortsFeed(json: Json): ResortListResult {
    val resorts = json.get("items").mapNonEmptyItems(ResortFeedParser)
    // The total is fixed at 1000 and is not read from the response. Paging therefore stops at
    // the first empty page, or once 1000 resorts have been loaded.
    return ResortListResult(resorts, 1000)
}


/**
 * Turns resorts into list rows. Placeholders with id -1 from insertHeaders become country headers
 * showing the flag and name, and every other resort becomes a clickable row that passes that
 * resort to onSelect.
 */
internal fun createResortList(
    resortItems: List<Resort>,
    onSelect: (Resort) -> Unit
): List<ListItem> =
    insertHeaders(resortItems).map { resort ->
        when (resort.id) {
            -1 -> item(ItemResortsCountryBinding::inflate) {
                // Header rows rely on insertHeaders copying the group's country into the
                // placeholder.
                flag.setImageResource(resort.country!!.flag)
                name.setText(string(resort.country.name))
            }

            else -> item(ItemResortFavoriteBinding::inflate) {
                clickContainer.setOnClickListener { onSelect(resort) }

                name.setText(resort.resortName)
            }
        }
    }

// Sorts by country code descending and puts a header row (id -1) before each country group.
fun insertHeaders(resorts: List<Resort>): List<Resort> {
    // External resorts are dropped before grouping. Sorting ascending and then reversing puts
    // resorts with no country last, and it also reverses the input order of resorts inside each
    // country.
    val sorted = resorts.filter { !it.isExternal }.sortedBy { it.country?.countryCode }.reversed()
    val result = mutableListOf<Resort>()
    var country: ResortCountry?
    if (sorted.isNotEmpty()) {
        country = sorted.first().country
        // The first group's header is added here with the first resort's country, so the loop
        // below sees no change for that resort and does not add a second header.
        result.add(
            Resort(
                -1, "", "", "", country, "", null, TimeRange(), "", "", "", "", "", "", null,
                ResortType.Other, null, null, false, "", emptyList(), null, emptyList(), emptyList(), "", null,
                emptyList()
            )
        )
    } else {
        country = null
    }
    for (resort in sorted) {
        // Countries are compared with equals, and a header is added only when the country changes
        // between neighbours. For example, countries SK, SK, CZ give the order header SK, SK, SK,
        // header CZ, CZ.
        if (resort.country != country) {
            country = resort.country
            result.add(
                Resort(
                    -1, "", "", "", country, "", null, TimeRange(), "", "", "", "", "", "", null,
                    ResortType.Other, null, null, false, "", emptyList(), null, emptyList(), emptyList(), "", null,
                    emptyList()
                )
            )
        }
        result.add(resort)
    }
    // An empty input, or one holding only external resorts, returns an empty list.
    return result
}

// Sorts by country code descending and puts a header row (id -1) before each country group.
fun insertHeadersResortFeed(resorts: List<ResortFeed>): List<ResortFeed> {
    // Unlike insertHeaders, no items are filtered out here. Header placeholders use id -1 and the
    // group's country.
    val sorted = resorts.sortedBy { it.country?.countryCode }.reversed()
    val result = mutableListOf<ResortFeed>()
    var country: ResortCountry?
    if (sorted.isNotEmpty()) {
        country = sorted.first().country
        result.add(ResortFeed(-1, 0, AttractionType.RESORTS, "", "", "", false, "", ResortType.SkiResort, country))
    } else {
        country = null
    }
    for (feed in sorted) {
        if (feed.country != country) {
            country = feed.country
            result.add(ResortFeed(-1, 0, AttractionType.RESORTS, "", "", "", false, "", ResortType.SkiResort, country))
        }
        result.add(feed)
    }
    return result
}

/**
 * Requests all resort-type feed items in one call with limit 9999, without paging. It uses the
 * same error mapping and wrapping as the other fetches.
 */
suspend fun OkHttpClient.fetchFavoriteResortsFeed(): Result<ErrorWithMsg, List<ResortFeed>> {
    val request =
        httpGet(
            welriRo("feed?queryType=RESORTS&limit=9999").withApiKey(),
            Headers.headersOf(
                "Content-Type", "application/json",
                "lang", Locale.getDefault().getAppSupportedLocale().language
            )
        )
    var response: Response? = null
    var body: String? = null
    val result: Result<ApiError, List<ResortFeed>> = try {
        val received = newCall(request).await()
        response = received
        if (!received.isSuccessful && !received.shouldCloseRequest()) {
            received.close()
            Result.Failure(ApiError.BadResponse(request.url.encodedPath, received.code, received.headers, "null", ""))
        } else {
            body = received.body!!.string()
            JsonRoot(JsonParser.parseString(body)).parseWithErrors { json -> parseFavoriteResortsFeed(json) }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Instagram errors are too long to be logged in full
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
                body ?: "null",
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
        val failure: Result<ApiError, List<ResortFeed>> = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
        is Result.Success -> result.value.success()
    }
}

private fun parseFavoriteResortsFeed(json: Json): List<ResortFeed> {
    // Items whose resortIsExternal is true are left out.
    return json.get("items").mapNonEmptyItems(FavoriteResortFeedParser).filter { !it.resortIsExternal }
}
