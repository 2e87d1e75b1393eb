/*
 * Builds the event detail screen from an Event and loads events, restaurants and accommodations
 * from the backend. The screen path runs from show into updateUI, which fills the binding and
 * wires clicks to the map, calendar, share sheet, web view routes and cross-sale items. Network
 * loads go through requestState, which sends a GET with language headers and turns either the
 * parsed body or any failure into a State. openEvents, openRestaurants and openAccommodations use
 * it to fetch one item and then navigate on the main thread, while updateEvents writes results
 * into the app state under the event id. setMediumRange and convertToYouTubeEmbeddedUrl are
 * formatting helpers used by the screen.
 */
package app.ui.events

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.App
import app.AppState
import app.Msg
import app.S
import app.eventDetails
import app.resort
import app.selectedEvent
import app.send
import app.common.extensions.addMargin
import app.common.extensions.formatDate
import app.common.extensions.loadImage
import app.common.utils.loadMap
import app.common.utils.share
import app.core.getAppSupportedLocale
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.models.AttractionType
import app.models.Event
import app.models.parseEvent
import app.ui.Screen
import app.ui.setupPager
import app.widget.NestedScrollViewWithMaxHeight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Loading
import gr.Result
import gr.State
import gr.await
import gr.contentOrNull
import gr.get
import gr.httpGet
import gr.isContent
import gr.log
import gr.show
import gr.success
import gr.toState
import gr.update
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.dimen
import gr.miratra.goneIf
import gr.miratra.setTextOrGone
import gr.miratra.string
import gr.miratra.toHtml
import gr.miratra.visibleIf
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import sk.welriro.R
import sk.welriro.databinding.ActivityEventDetailBinding
import sk.welriro.databinding.ItemCrossSaleBinding
import sk.welriro.databinding.ItemCrossSaleHeaderBinding
import zoom.at

/**
 * Intent extra key read by updateUI; when the starting intent lacks it, the add-to-calendar link
 * is shown.
 */
const val EVENT_SHOW_CALENDAR = "_event_show_calendar"
/**
 * Entry point for the event detail layout: the top back button pops the navigation stack, and all
 * content binding is left to updateUI.
 */
fun ActivityEventDetailBinding.show(
    event: Event,
    activity: ComponentActivity,
    navHostController: NavHostController
) {
    backButton.debounceClick { navHostController.navigateUp() }

    updateUI(this, activity, event, navHostController)
}

/**
 * Binds every view of the detail layout from one Event and sets its click handlers; the cross-sale
 * section is cleared before it is rebuilt, so binding again does not stack duplicate sections.
 */
private fun updateUI(
    binding: ActivityEventDetailBinding,
    activity: ComponentActivity,
    event: Event,
    navController: NavHostController
) {


    // Photos feed the pager starting at index 0 with a no-op callback; the dots row gets an
    // event-specific bottom margin.
    binding.thumbnailPager.setupPager(activity, event.photo, 0, block = {})
    binding.thumbnailPager.tabLayout.addMargin(
        0, 0, 0, binding.dimen(R.dimen.view_pager_dots_layout_margin_bottom_event).toInt()
    )

    binding.eventTitleSection.eventName.text = event.name
    // Only the first video is embedded; the page is passed as inline HTML data, and JavaScript is
    // enabled for the player inside the iframe.
    if (event.videos.isNotEmpty()) {
        binding.webViewVideo.settings.javaScriptEnabled = true
        binding.webViewVideo.loadData(
            convertToYouTubeEmbeddedUrl(event.videos.first()),
            "text/html",
            "utf-8"
        )
        binding.webViewVideo.visibility = View.VISIBLE
    }
    // The flag comes from the hosting activity's intent, not from the Event, so the same event can
    // show or hide the calendar link depending on how the screen was opened.
    val show_calendar = activity.intent.getBooleanExtra(EVENT_SHOW_CALENDAR, true)
    binding.eventTitleSection.calendarDate.setMediumRange(event.start, event.end)
    // The click handler is attached only when the link is shown.
    if (show_calendar) {
        binding.eventTitleSection.addToCalendar.text =
            "+ ${binding.eventTitleSection.addToCalendar.text}"
        binding.eventTitleSection.addToCalendar.paintFlags =
            binding.eventTitleSection.addToCalendar.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.eventTitleSection.addToCalendar.debounceClick {
            addEventToCalendar(
                activity,
                event
            )
        }
    }
    binding.eventTitleSection.addToCalendar.visibility =
        if (show_calendar) View.VISIBLE else View.GONE
    // Start and end times are reduced to distinct values before joining, so an event whose start
    // and end share the same HH:mm shows one time instead of "10:00 - 10:00".
    binding.eventTitleSection.eventTime.setTextOrGone(
        listOf(
            event.start?.formatDate("HH:mm") ?: "",
            event.end?.formatDate("HH:mm") ?: ""
        )
            .distinct()
            .joinToString(" - ")
    )
    event.start?.let { start ->

        val today = Date(System.currentTimeMillis())
        val days = TimeUnit.DAYS.convert(
            start.time - today.time,
            TimeUnit.MILLISECONDS
        ).toInt()


        if (days <= Calendar.getInstance()
                .getActualMaximum(Calendar.DAY_OF_MONTH)) {
            when {
                days == 1 -> binding.string(R.string.event_detail_starts_in_one_day, days)
                days >= 2 -> binding.string(R.string.event_detail_starts_in_x_days, days)
            }
        }

        else {
            val months = (days / 30 - 0.5f).roundToInt()

            if(months <=12 )
            {
                when {
                    months == 1 -> binding.string(R.string.event_detail_starts_in_one_month, months)
                    months in 2 until 5 -> binding.string(
                        R.string.event_detail_starts_in_r_months,
                        months
                    )
                    months >= 5 -> binding.string(R.string.event_detail_starts_in_x_months, months)
                }
            }
            else{
                val years = (days / 365 - 0.5f).roundToInt()
                when {
                    years == 1 -> binding.string(R.string.event_detail_starts_in_one_year, years)
                    years in 2 until 5 -> binding.string(
                        R.string.event_detail_starts_in_r_years,
                        years
                    )
                    years >= 5 -> binding.string(R.string.event_detail_starts_in_x_years, years)
                }
            }


        }
    }
    // Location text hides when empty; tapping it hands the raw location string to loadMap.
    binding.eventTitleSection.eventLocation.setTextOrGone(event.location)
    binding.eventTitleSection.eventLocation.debounceClick {
        loadMap(
            activity,
            event.location
        )
    }
    binding.eventTitleSection.eventLocation.paintFlags =
        binding.eventTitleSection.eventLocation.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.eventActionPurchase.goneIf(!event.showSaleButton)
    binding.eventActionPurchase.debounceClick {
        // The purchase button prefers the e-shop link and falls back to the general event url when
        // urlEshop is empty.
        val eventUrl = event.urlEshop.ifEmpty { event.url }
        navController.navigate(Screen.WebViewScreen.createRoute(eventUrl))
    }
    // More info and share both depend on event.url, so an event with no url hides both.
    binding.eventActionMoreInfo.visibleIf(event.url.isNotEmpty())
    binding.eventActionMoreInfo.debounceClick {
        navController.navigate(
            Screen.WebViewScreen.createRoute(
                event.url
            )
        )
    }
    binding.eventActionMoreInfo.paintFlags =
        binding.eventActionMoreInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.eventActionShare.visibleIf(event.url.isNotEmpty())
    binding.eventActionShare.debounceClick {
        shareEvent(binding, activity, event)
    }

    // The toolbar's right action runs the same share flow as the share button.
    binding.headerToolbar.rightAction.debounceClick { shareEvent(binding,activity,event) }

    binding.eventShortDescription.goneIf(event.shortDescription.isEmpty())
    // Both descriptions are rendered from HTML; the short one is hidden entirely when its source
    // string is empty.
    binding.eventShortDescription.text = event.shortDescription.toHtml()
    binding.eventDescription.text = event.description.toHtml()

    // This arrow goes through the activity's back handling, while the back button bound in show
    // pops the navigation controller.
    binding.headerToolbar.backArrow.debounceClick {
        activity.onBackPressed()
    }

    binding.headerToolbar.tvHeaderTitle.text = event.name
    NestedScrollViewWithMaxHeight.headerBannerScroll(binding.content, binding.headerToolbar.root)


    // Cross Sell part
    binding.llCrossSaleRoot.removeAllViews()
    val inflater = LayoutInflater.from(binding.context)
    // Each cross-sale group is inflated without attaching and added explicitly afterwards, giving
    // a title plus a recycler of its items; each item shows its name, a type label from
    // internalType.stringId and an image with a placeholder, and opens through
    // CrossSaleClickListener.
    for (crossSale in event.crossSale) {
        val itemViewBinding =
            ItemCrossSaleHeaderBinding.inflate(inflater, binding.llCrossSaleRoot, false)
        itemViewBinding.title.text = crossSale.title
        itemViewBinding.recycler.show(
            crossSale.items,
            ItemCrossSaleBinding::inflate
        ) { item ->
            title.text = item.name
            subtitle.setText(item.internalType.stringId)
            articleImage.loadImage(
                item.image,
                R.drawable.empty_background_no_hotel_photo
            )
            itemRoot.debounceClick(CrossSaleClickListener(item, navController, this))
        }
        binding.llCrossSaleRoot.addView(itemViewBinding.root)
    }

}

/**
 * Dispatches to the loader for the attraction type; any type other than accommodations, events and
 * restaurants is ignored and nothing opens.
 */
fun openAttraction(context: Context, type: AttractionType, internalId: Int, navHostController: NavController) {
    when (type) {
        AttractionType.ACCOMMODATIONS -> openAccommodations(context, internalId, navHostController)
        AttractionType.EVENTS -> openEvents(context, internalId, navHostController)
        AttractionType.RESTAURANTS -> openRestaurants(context, internalId, navHostController)
        else -> {}
    }
}

// Runs a GET request and turns the parsed body or the failure into a State
private suspend fun <T> requestState(
    okHttpClient: OkHttpClient,
    url: HttpUrl,
    parse: (Json) -> T
): State<ErrorWithMsg, T> {
    // The lang header carries the language of the app-supported locale derived from the device
    // default, so every call through this function sends the same two headers.
    val request = httpGet(
        url,
        headersOf(
            "Content-Type", "application/json",
            "lang", Locale.getDefault().getAppSupportedLocale().language
        )
    )
    // Declared outside the try so the catch block can still report the status code, headers and
    // raw body of whatever was received before the failure.
    var response: Response? = null
    var body: String? = null
    val result: Result<ApiError, T> = try {
        val httpResponse = okHttpClient.newCall(request).await()
        response = httpResponse
        // A non-successful response becomes a BadResponse with placeholder body text and is closed
        // here; any other response goes on to have its body read and parsed.
        if (!httpResponse.isSuccessful && !httpResponse.shouldCloseRequest()) {
            httpResponse.close()
            Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    httpResponse.code,
                    httpResponse.headers,
                    "null",
                    ""
                )
            )
        } else {
            // The body is kept in the outer variable before Gson parses it, so a
            // JsonSyntaxException can be reported together with the text that failed;
            // parseWithErrors then applies the caller's parse function.
            body = httpResponse.body!!.string()
            parseWithErrors(JsonRoot(JsonParser.parseString(body)), parse)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown rather than turned into an error state, so a cancelled
        // coroutine stops instead of producing a failure.
        if (e is CancellationException) throw e
        // Failures for hosts containing "instagram" are logged with a short message only and are
        // not sent to Crashlytics; all others log the full stack trace and are recorded.
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // Order matters: SocketTimeoutException is a subclass of IOException, so it must be
        // matched first to yield Timeout; UnknownHostException and ConnectException map to
        // NoConnection, other IO errors to IOException, and anything else, parse errors included,
        // to BadResponse carrying the captured body.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: headersOf(),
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
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
    // A failure is wrapped with the message attached to the current coroutine through
    // CoroutineMsg, or null when the context has none, so the error state can be traced back to
    // the action that caused it.
    val resultWithMsg: Result<ErrorWithMsg, T> = when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
    return resultWithMsg.toState()
}

/**
 * Each call creates its own IO scope, fetches the event and switches to the main thread only to
 * navigate; when the request yields no content, navigation is skipped.
 */
fun openEvents(context: Context, internalId: Int, navHostController: NavController) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        val event = requestState(
            (context.applicationContext as App).okHttpClient,
            welriRo("events/$internalId"),
            EventParser()
        ).contentOrNull
        if (event != null) withContext(Dispatchers.Main){navigateToEvent(context, event, navHostController)}
    }
}
/**
 * Same flow as openEvents for restaurants, parsed with EstablishmentParser and opened through
 * navigateToRestaurant.
 */
fun openRestaurants(context: Context, internalId: Int, navHostController: NavController) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        val restaurant = requestState(
            (context.applicationContext as App).okHttpClient,
            welriRo("restaurants/$internalId"),
            EstablishmentParser()
        ).contentOrNull
        if (restaurant != null) withContext(Dispatchers.Main) {
            navigateToRestaurant(navHostController, restaurant)
        }
    }
}
/**
 * Same flow for accommodations, parsed with AccommodationParser and opened through
 * navigateToAccommodation.
 */
fun openAccommodations(context: Context, internalId: Int, navHostController: NavController) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        val accommodation = requestState(
            (context.applicationContext as App).okHttpClient,
            welriRo("accommodations/$internalId"),
            AccommodationParser()
        ).contentOrNull
        if (accommodation != null) withContext(Dispatchers.Main) {
            navigateToAccommodation(navHostController, accommodation)
        }
    }
}

/**
 * Shares the event url as plain text, with the event name passed as the title extra, through the
 * share helper.
 */
private fun shareEvent(binding: ActivityEventDetailBinding, activity: ComponentActivity, event: Event) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, event.url)
    intent.putExtra(Intent.EXTRA_TITLE, event.name)
    intent.type = "text/plain"
    share(activity, intent)
}

/**
 * Produces an HTML page wrapping a YouTube embed iframe rather than a bare URL; a link that is
 * neither a youtu.be link nor one containing "?v=" is returned unchanged.
 */
fun convertToYouTubeEmbeddedUrl(youtubeUrl: String): String {
    val youtubeId: String?
    if (youtubeUrl.contains("youtu.be")) {
        // For a short link the id is the last path segment with any query cut off, so
        // ".../xyz?t=5" gives "xyz".
        val segments = youtubeUrl.split("/")
        youtubeId = segments.last().split("?").first()
    } else if (youtubeUrl.contains("?v=")) {
        // For a watch link the id is what follows "?v=" up to the next "&", so "...watch?v=abc&t=5"
        // gives "abc".
        val segments = youtubeUrl.split("?v=")
        youtubeId = segments.getOrNull(1)?.split("&")?.first()
    } else {
        return youtubeUrl // Return the original URL if no valid YouTube ID is found
    }
    // The id ends up inside an HTML attribute, so it is escaped
    val safeId = youtubeId?.let { TextUtils.htmlEncode(it) }

    return "<html><body><iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/$safeId?controls=0&rel=0&showinfo=0\" frameborder=\"0\" allowfullscreen></iframe></body></html>"
}


/**
 * Opens an insert screen for a new calendar entry, prefilled with start and end in epoch
 * milliseconds, title, description and location.
 */
fun addEventToCalendar(activity: ComponentActivity, event: Event) {
    val beginTime: Long? = event.start?.time
    val endTime: Long? = event.end?.time

    // Create a new Intent to launch the default Calendar application
    val startCal = Intent(Intent.ACTION_INSERT).run {
        data = CalendarContract.Events.CONTENT_URI
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        putExtra(CalendarContract.Events.TITLE, event.name)
        putExtra(CalendarContract.Events.DESCRIPTION, event.description)
        putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
    }
    activity.startActivity(startCal)
}

/**
 * Reducer for event messages over the app state atom; it suspends during the network load, so the
 * Loading state and the final result are written in two separate updates.
 */
suspend fun Atom<AppState>.updateEvents(httpClient: OkHttpClient, msg: Msg.Events) {
    when (msg) {
        is Msg.Events.LoadEventDetail -> {

            // Loading is written only when no content is cached, so a previously loaded event
            // stays on screen while it refreshes; the fetched result then replaces the entry
            // whatever its outcome, so a failed refresh overwrites cached content.
            val cachedEvent = state().resort.eventDetails[msg.eventId]
            if (!cachedEvent.isContent)
                update(
                    S
                        .resort.eventDetails
                        .at(msg.eventId),
                    Loading
                )

            val result = requestState(
                httpClient,
                welriRo("events/${msg.eventId}")
            ) {
                // The event object sits under result.event in the response body.
                parseEvent(it["result"]["event"])
            }

            update(
                S
                    .resort.eventDetails
                    .at(msg.eventId),
                result
            )
        }
        is Msg.Events.SelectEvent -> {
            // The selection is stored before the load is sent, so the screen knows which id to
            // read while its details are still loading.
            update(S.resort.selectedEvent, msg.eventId)
            send(Msg.Events.LoadEventDetail(msg.eventId))
        }
        // ShowStories changes no state here.
        Msg.Events.ShowStories -> {

        }

        is Msg.Events.SetEventDetail -> {
            // Stores an already parsed event as content under its own id, with no network call.
            update(
                S
                    .resort.eventDetails
                    .at(msg.event
                        .id), Content(msg.event))
        }
    }
}

/**
 * Shows a date range with a shared year printed once: identical formatted start and end give a
 * single date, a range within one year prints the start as day and month only, and a range across
 * years prints both in full. A missing start or end is dropped, and when both are missing the text
 * is empty.
 */
fun TextView.setMediumRange(start: Date?, end: Date?) {
    val lastText = end?.formatDate() ?: ""
    val firstText = start?.formatDate() ?: ""
    if (lastText == firstText) {
        text = firstText
        return
    }
    val format = if (start?.formatDate("yyyy") == end?.formatDate("yyyy")) ". M." else ". M. yyyy"
    text = listOfNotNull(start?.formatDate("d$format"), end?.formatDate("d. M. yyyy"))
        .distinct()
        .joinToString(" - ")
}
