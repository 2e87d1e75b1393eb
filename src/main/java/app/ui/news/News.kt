/*
 * Drives the resort news screen: it binds the screen's views to the news state, turns loaded items
 * into list rows, and handles the news messages that update that state. When the screen observes a
 * null news state it sends LoadNews, so opening the screen starts the first request; the retry
 * button and pull-to-refresh send the same message. updateNewsResults fetches and parses the news
 * inside loadOrUpdate and turns every non-cancellation exception into a Failure. It tags each
 * failure with the message that caused it, so the view only has to render Failure, Empty or News.
 * CheckSeenNews writes the merged seen-news ids back to storage.
 */
package app.ui.news

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import app.AppState
import app.Msg
import app.S
import app.common.extensions.getRelative
import app.core.getAppSupportedLocale
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.client.withApiKey
import app.models.Event
import app.models.NewsItem
import app.models.NewsResults
import app.models.StatusType
import app.models.parseNewsResults
import app.models.resort
import app.news
import app.notNullFlow
import app.resort
import app.resortDetail
import app.seenNewsIds
import app.selectedResort
import app.send
import app.storage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Failure
import gr.Json
import gr.JsonRoot
import gr.ListItem
import gr.Result
import gr.State
import gr.await
import gr.bind
import gr.content
import gr.contentOrNull
import gr.httpGet
import gr.isContent
import gr.isFailure
import gr.isLoading
import gr.isRunning
import gr.item
import gr.loadOrUpdate
import gr.log
import gr.success
import gr.toState
import gr.update
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.goneIf
import gr.miratra.invisible
import gr.miratra.setTextOrGone
import gr.miratra.string
import gr.miratra.toHtml
import gr.miratra.visible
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
import sk.welriro.databinding.ActivityNewsBinding
import sk.welriro.databinding.DetailToolbarLayoutBinding
import sk.welriro.databinding.ItemNewsMessageBinding
import sk.welriro.databinding.ItemNewsStatusBinding
import ui.home.HomeActivity

/**
 * Wires the screen once: the retry and refresh actions both send LoadNews, and the bind block then
 * re-renders all visibility from each news state it receives.
 */
fun ActivityNewsBinding.show(activity: HomeActivity) {
    toolbar.show(activity)

    error.retryButton.debounceClick { send(Msg.News.LoadNews) }

    swipeRefresh.setOnRefreshListener {
        send(Msg.News.LoadNews)
    }

    bind({ resort.news }) { state: State<ErrorWithMsg, NewsResults>? ->
        if (state == null) {
            // A null state means nothing has been requested yet, so the first render triggers the
            // load.
            send(Msg.News.LoadNews)
        } else if (state is Failure) {
            error.errorExplanation.visible()
            error.retryButton.visible()
        } else if (state is Content) {
            when (val value = state.value) {
                is NewsResults.Empty -> {
                    // invisible keeps the explanation's space while the retry button is removed;
                    // the error container itself stays shown for Empty because of the visibility
                    // rule below.
                    error.errorExplanation.invisible()
                    error.retryButton.gone()
                }

                is NewsResults.News -> {
                    // Scrolling to the top before showing the new rows makes a refreshed list
                    // start at its first item.
                    recycler.scrollToPosition(0)
                    recycler.show(getListItems(value))
                }
            }
        }

        // The error area shows for a Failure or an empty result, while the refresh container hides
        // only on Failure, so an empty screen can still be pulled to refresh.
        error.root.visibleIf(state.isFailure || (state.contentOrNull is NewsResults.Empty))
        swipeRefresh.visibleIf(!state.isFailure)

        // The spinner shows during a first load, and also while Content is displayed and a
        // background update of it is running.
        swipeRefresh.isRefreshing =
            if (state.isLoading) true else (state as? Content)?.update.isRunning()
        recycler.visibleIf(state.isContent && state.contentOrNull !is NewsResults.Empty)
    }
}

/**
 * The headline gets the same fixed string each time the selected resort detail emits a non-null
 * resort.
 */
fun DetailToolbarLayoutBinding.show(activity: HomeActivity) {
    backButton.debounceClick { activity.onBackPressed() }

    bind(S.resort.resortDetail.content.resort.notNullFlow) { resort ->
        headline.text = string(R.string.news_toolbar_header)
    }
}

/**
 * Keeps the server order, one row per item; the item's kind picks the layout, and event rows get
 * an empty click handler, so tapping them runs no action.
 */
private fun getListItems(result: NewsResults.News): List<ListItem> =
    result.items.map { item ->
        when (item) {
            is NewsItem.Important -> importantItem(item)
            is NewsItem.NewsEvent -> eventsItem(item) {}
            is NewsItem.CurrentNew -> getStatusSection(item)
        }
    }

/**
 * Important messages reuse the message layout, with click and focus turned off so the row does not
 * react to touch.
 */
private fun importantItem(item: NewsItem.Important): ListItem =
    item(ItemNewsMessageBinding::inflate) {
        root.isClickable = false
        root.isFocusable = false

        title.text = item.title
        text.text = item.text
    }

/**
 * The description is rendered as HTML, and a debounced tap passes the item's Event to onclick.
 */
private fun eventsItem(item: NewsItem.NewsEvent, onclick: (Event) -> Unit): ListItem =
    item(ItemNewsMessageBinding::inflate) {
        title.text = item.name
        text.text = item.description.toHtml()

        root.debounceClick { onclick(item.event) }
    }


private fun getStatusSection(item: NewsItem.CurrentNew): ListItem =
    item(ItemNewsStatusBinding::inflate) {

        // The when covers every StatusType with no else branch, so a new enum value will not
        // compile until it gets an icon; several types share one drawable.
        val iconRes = when (item.type) {
            StatusType.ZJAZDOVKA -> R.drawable.ic_slope
            StatusType.TRAVERZ -> R.drawable.ic_slope
            StatusType.ZJAZDOVKA_2 -> R.drawable.ic_slope
            StatusType.SEDACKOVA_LANOVKA -> R.drawable.ic_lift
            StatusType.VLEK -> R.drawable.ic_chairlift
            StatusType.KABINOVA_LANOVKA -> R.drawable.ic_skilift
            StatusType.VISUTA_LANOVA_DRAHA -> R.drawable.ic_skilift
            StatusType.POZEMNA_LANOVA_DRAHA -> R.drawable.ic_overland_cableway
            StatusType.TWINLINER -> R.drawable.ic_skilift
            StatusType.PASOVY_PREPRAVNIK -> R.drawable.ic_chairlift
            StatusType.UNKNOWN -> R.drawable.ic_unknown
        }

        icon.setImageResource(iconRes)
        // Bold label followed by the item name
        title.text = SpannableStringBuilder().apply {
            // On a fresh builder start is 0, so for a label "Lift" the bold span covers 0..4, and
            // the two spaces and name appended afterwards stay plain.
            val start = length
            append(item.label)
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append("  ").append(item.name)


        log(item.updatedAt, "Update at")


        // A null update time is passed on as an empty string instead of a relative time.
        time.setTextOrGone(item.updatedAt?.getRelative() ?: "")

        status.text = item.status
        text.text = string(R.string.news_status_cause, item.cause)
        // The cause line is shown only for closed items, and the status badge background below
        // switches on the same isOpen flag.
        text.goneIf(item.isOpen)


        status.setBackgroundResource(
            if (item.isOpen) R.drawable.news_list_status_in_order_bg
            else R.drawable.news_list_status_ooo_bg
        )
        status.requestLayout()
    }

/**
 * Runs one news message against the app state; LoadNews replaces or refreshes the news state, and
 * CheckSeenNews only changes stored ids.
 */
suspend fun Atom<AppState>.updateNewsResults(
    httpClient: OkHttpClient,
    msg: Msg.News,
) = when (msg) {
    Msg.News.LoadNews ->
        loadOrUpdate(S.resort.news) {
            val resort = S.storage.selectedResort.get(state())
            val url = welriRo("news/resorts/${resort?.resortId}").withApiKey()
            val request = httpGet(
                url,
                headersOf(
                    "Content-Type", "application/json",
                    "lang", Locale.getDefault().getAppSupportedLocale().language
                )
            )
            // Declared outside try so the catch can report the status, headers and raw body;
            // whichever was not reached stays null and falls back to 0, empty headers or "null".
            var response: Response? = null
            var body: String? = null
            val result: Result<ApiError, NewsResults> = try {
                response = httpClient.newCall(request).await()
                // A failed response that shouldCloseRequest does not flag is closed unread and
                // reported as BadResponse; all other responses, including flagged failures, have
                // their body parsed.
                if (!response.isSuccessful && !response.shouldCloseRequest()) {
                    response.close()
                    Result.Failure(
                        ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", "")
                    )
                } else {
                    // A missing body throws here, and the generic catch branch turns it into
                    // BadResponse.
                    body = response.body!!.string()
                    // Malformed JSON throws JsonSyntaxException, which becomes BadResponse
                    // carrying the raw body that was read.
                    val root = JsonRoot(JsonParser.parseString(body))
                    val parsed = parseWithErrors(root) { json -> parseNewsResults(json) }
                    if (parsed.toState().isContent) {
                        val json: Json = root
                    }
                    parsed
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine stop, instead of a cancelled load
                // being stored as a network error.
                if (e is CancellationException) throw e
                // Requests to Instagram hosts are only logged with a short line and are not sent
                // to Crashlytics.
                if (!request.url.host.contains("instagram")) {
                    Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else {
                    Log.e("error", "Failed to load Instagram posts. Error is to long to display")
                }
                // Order matters: SocketTimeoutException is itself an IOException, so it must be
                // checked before the IOException branch; for example, an UnknownHostException maps
                // to NoConnection and a ConnectionReset-style IOException maps to
                // ApiError.IOException.
                val error: ApiError = when (e) {
                    is JsonSyntaxException -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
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
                                response?.headers ?: headersOf(),
                                body ?: "null",
                                e.toString()
                            )
                        }

                    else -> ApiError.BadResponse(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: headersOf(),
                        body ?: "null",
                        e.toString()
                    )
                }
                // Every exception other than cancellation ends as a Failure, so the caller receives
                // a Result rather than a thrown error.
                val failure = Result.Failure(error)
                log(failure, "http execute error")
                failure
            }
            // Attach the message that triggered the request to any error
            when (result) {
                is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
                is Result.Success -> success(result.value)
            }
        }

    is Msg.News.CheckSeenNews -> {
        // The new ids are combined with the stored ones instead of replacing them, so ids seen
        // earlier stay recorded.
        val updatedSeenNewsIDs = S.storage.seenNewsIds.get(state()) + msg.newSeenNewsIds
        update(S.storage.seenNewsIds, updatedSeenNewsIDs)
    }
}
