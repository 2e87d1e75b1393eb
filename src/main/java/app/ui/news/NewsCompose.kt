/*
 * Shows the news feed. NewsListScreen collects the view model's newsResult state and renders
 * either an empty filler or NewsItemsScreen. NewsItemsScreen groups items by calendar day and lays
 * them out in a LazyColumn as day headers followed by cards. Each item's newsItem subtype selects
 * one of three card composables, and all three delegate to NewsCard, a ConstraintLayout whose
 * links change depending on whether the item is unseen, has a date, has a description or offers a
 * detail. An optional banner at the top links to the system notification settings, and small label
 * composables plus previews complete the file.
 */
package app.ui.news

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import coil.compose.AsyncImage
import app.common.extensions.getDateFor
import app.common.extensions.getRelative
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.NewsItem
import app.models.StatusType
import app.ui.compose.WelriroTextStyles
import sk.welriro.R
import java.util.Calendar
import java.util.Date

/**
 * Turns the items into one flat list of Date headers and DisplayableNewsItem entries, then renders
 * each entry by its runtime type. Items are not sorted here. Each group is placed where its day
 * first occurs in items, and all later items of that day are pulled into it, so the caller's order
 * decides the order of days and of cards within a day.
 */
@Composable
fun NewsItemsScreen(
    items: List<DisplayableNewsItem>,
    allowPushNotificationBanner: Boolean = false,
    navigateToDetail: (NewsItem.NewsEvent) -> Unit,
) {
    // On leaving the list, the shown non-event items are marked as seen.
    DisposableEffect(Unit, effect = {
        NewsItemsDisposable(items)
    })
    // The context is read here only for the notification check that decides whether the banner row
    // is added.
    val ctx = LocalContext.current
    // The list is remembered with items as its key, so a new value of items replaces it while this
    // composable stays in composition.
    val newsItems = remember(items) { mutableStateOf(items) }
    // Each date is truncated to midnight, so all times on one day share a key; for example,
    // 14:35:12.250 and 08:00 on the same day both map to 00:00:00.000. Items without a date all
    // fall under the null key.
    val groupedItems = newsItems.value.groupBy { item ->
        item.date?.let {
            // Calendar.getInstance uses the device's default time zone, so day boundaries, and
            // therefore grouping, follow that zone.
            Calendar.getInstance().apply {
                time = it
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
        }
    }

    // Each key is placed before its own items; two items on day A and one on day B give [A, a1,
    // a2, B, b1]. A null key is also placed into the list, and it matches no branch of the when
    // below, so that slot draws nothing while its items still appear.
    val flattenedList = groupedItems.flatMap { (date, items) ->
        listOf(date) + items
    }

    // The padding applies around the whole list rather than each card; the cards add their own top
    // spacing.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Both conditions must hold. The notification check runs on each composition and is not
        // observed state. NewsListScreen leaves the flag at its default of false.
        if (allowPushNotificationBanner && areNotificationSettingsEnabled(context = ctx).not()) {
            item {
                PushNotificationSettingsCard()
            }
        }
        // Rows are addressed by index with no stable keys, so a row's identity is its position in
        // flattenedList.
        items(flattenedList.size) { index ->
            val currentItem = flattenedList[index]
            when (currentItem) {
                is Date -> NewsDayHeader(title = currentItem.getRelative())
                is DisplayableNewsItem -> {
                    // The newsItem subtype picks the card; each card later casts newsItem to the
                    // subtype matched here, which is what makes those casts hold.
                    when (currentItem.newsItem) {
                        is NewsItem.CurrentNew -> {
                            CurrentNewsCard(currentItem)
                        }

                        is NewsItem.NewsEvent -> {
                            // Only event cards receive the navigation callback; the other card
                            // kinds are not clickable.
                            NewsEventCard(currentItem, navigateToDetail)
                        }

                        is NewsItem.Important -> {
                            ImportantNewsCard(currentItem)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reports whether the app as a whole may post notifications, using the NotificationManagerCompat
 * wrapper so the check works across API levels.
 */
private fun areNotificationSettingsEnabled(context: Context): Boolean {
    val notificationsManager = NotificationManagerCompat.from(context)
    return notificationsManager.areNotificationsEnabled()
}

/**
 * Opens the system notification settings of this app, where the user can turn notifications on.
 */
private fun openPushNotificationSettings(context: Context) {
    // The package extra points the settings screen at this app rather than at a general list; this
    // settings action belongs to API 26 and later.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivity(intent)
}

/**
 * Entry screen for the news list. It gets the view model from the current ViewModelStoreOwner, so
 * the same instance survives recompositions and configuration changes within that owner.
 */
@Composable
fun NewsListScreen(
    navigateToDetail: (NewsItem.NewsEvent) -> Unit,
) {
    val viewModel: NewsViewModel = viewModel()

    // Reading .value of collectAsState makes this composable recompose on every new emission of
    // newsResult.
    val items = viewModel.newsResult.collectAsState().value
    val context = LocalContext.current
    // Keyed on Unit, the page view is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        logPageViewApp(context, AppScreen.NotificationScreen)
    }
    // Centering affects only EmptyScreen, which wraps its content; NewsItemsScreen fills the whole
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.brand_primary_100)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty is compared by equality while News is matched by type. Any other value of the
        // result draws nothing inside the coloured column.
        if (items == NewsResultsUi.Empty) {
            EmptyScreen()
        } else if (items is NewsResultsUi.News) {
            NewsItemsScreen(
                items = items.items,
                navigateToDetail = navigateToDetail,
            )
        }
    }
}

/**
 * Filler shown when there are no news. ContentScale.None draws the drawable at its own size,
 * centred in the 215dp white circle without scaling, so a larger drawable is cropped to that box.
 */
@Composable
fun EmptyScreen() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageResource = painterResource(R.drawable.empty_news_filler)
        Image(
            painter = imageResource,
            contentDescription = null,
            modifier = Modifier
                .size(215.dp)
                .background(
                    color = Color.White,
                    shape = CircleShape
                ),
            contentScale = ContentScale.None,
        )
        Text(
            text = stringResource(R.string.notification_list_empty),
            style = WelriroTextStyles.display,
            modifier = Modifier.padding(top = 48.dp)
        )
    }
}

/**
 * Shows the tab title as plain text in the label style.
 */
@Composable
fun NewsTabItem(title: String, selected: Boolean = false) {
    Text(
        text = title,
        style = WelriroTextStyles.labelLarge,
    )
}

/**
 * Banner that asks the user to enable notifications. Its visibility is held only in remember, so
 * dismissing it lasts while this instance stays in composition; once the LazyColumn disposes it,
 * for example after it is scrolled away, a new instance starts visible again.
 */
@Composable
fun PushNotificationSettingsCard() {
    val ctx = LocalContext.current

    var isCardVisible by remember { mutableStateOf(true) }

    if (isCardVisible) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            shape = RoundedCornerShape(size = 10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_push_notification),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .padding(1.dp)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_push_notification_settings),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable {
                                // Hides the whole card, including the settings button, for this
                                // instance.
                                isCardVisible = false
                            }
                            .size(24.dp)
                            .padding(1.dp)
                    )
                }
                Text(
                    text = stringResource(id = R.string.notification_push_notification_settings_title),
                    style = WelriroTextStyles.header,
                )
                Text(
                    text = stringResource(id = R.string.notification_push_notification_settings_description),
                    style = WelriroTextStyles.body,
                )
                // Sends the user to this app's notification settings; the banner itself stays as
                // it is until the list recomposes.
                Button(
                    onClick = { openPushNotificationSettings(ctx) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.white),
                    ),
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.blue_pale),
                            shape = RoundedCornerShape(size = 30.dp)
                        )
                        .defaultMinSize(minHeight = 50.dp)
                        .fillMaxWidth(),
                    content = ComposableSingletonsNewsComposeKt.lambda2
                )
            }
        }
    }
}

/**
 * Day header above each group; the 24dp top padding separates consecutive groups.
 */
@Composable
fun NewsDayHeader(title: String) {
    Text(
        text = title,
        style = WelriroTextStyles.header,
        modifier = Modifier
            .padding(top = 24.dp)
    )
}

/**
 * Important items are not clickable and show no call-to-action or extra label.
 */
@Composable
fun ImportantNewsCard(displayableNewsItem: DisplayableNewsItem) {
    NewsCard(
        imageUrl = displayableNewsItem.imageUrl,
        hasBeenViewed = displayableNewsItem.seen,
        title = displayableNewsItem.title,
        description = displayableNewsItem.description,
        date = displayableNewsItem.date,
        isDetailAvailable = false,
        additionalLabel = { }
    )
}

/**
 * Clickable card for events. The cast requires newsItem to be a NewsEvent, which NewsItemsScreen
 * ensures; any other subtype would throw ClassCastException. The title comes from the event's name
 * rather than the displayable title.
 */
@Composable
fun NewsEventCard(
    displayableNewsItem: DisplayableNewsItem,
    navigateToDetail: (NewsItem.NewsEvent) -> Unit = {},
) {
    // Passing indication = null removes the press ripple. The source is remembered so it stays the
    // same across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val imageUrl = displayableNewsItem.imageUrl
    val item = displayableNewsItem.newsItem as NewsItem.NewsEvent
    val title = item.name
    val description = displayableNewsItem.description
    val date = displayableNewsItem.date
    val hasBeenViewed = displayableNewsItem.seen
    NewsCard(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // Passes the underlying NewsEvent, not the displayable wrapper, to the caller.
            navigateToDetail(item)
        },
        imageUrl = imageUrl,
        hasBeenViewed = hasBeenViewed,
        title = title,
        description = description,
        date = date,
        isDetailAvailable = true,
        additionalLabel = {
            if (item.event.location.isNotEmpty()) {
                // The place label appears only for a non-empty location; otherwise the label slot
                // stays empty.
                PlaceInfoLabel(text = item.event.location)
            }
        }
    )
}

/**
 * Card for current-status items. The cast has the same precondition as in NewsEventCard. The image
 * is always the drawable chosen by item.type, never a URL, and the description is null, so no
 * description row is drawn.
 */
@Composable
fun CurrentNewsCard(displayableNewsItem: DisplayableNewsItem) {
    val item = displayableNewsItem.newsItem as NewsItem.CurrentNew
    val imageFallback = StatusType.getDrawableResource(item.type)
    val name = displayableNewsItem.title
    val date = displayableNewsItem.date
    NewsCard(
        imageUrl = null,
        placeholderResource = imageFallback,
        hasBeenViewed = displayableNewsItem.seen,
        title = name,
        description = null,
        date = date,
        isDetailAvailable = false,
        additionalLabel = {
            if (displayableNewsItem.isOpen) {
                // isOpen picks between the positive and negative label, and both show item.status
                // as text.
                InfoPositive(item.status)
            } else {
                InfoNegative(item.status)
            }
        }
    )
}

/**
 * Shared card layout. The image sits top left. The date sits to its right and stretches toward the
 * unseen dot, or to the edge when there is no dot. Title, description, extra label and
 * call-to-action stack below the image, aligned to its start edge.
 */
@Composable
fun NewsCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    placeholderResource: Int = R.drawable.gray_circle_placeholder,
    hasBeenViewed: Boolean = false,
    title: String?,
    description: String? = "",
    date: Date?,
    isDetailAvailable: Boolean = false,
    additionalLabel: @Composable () -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            content = {
                val bluePale = colorResource(id = R.color.blue_pale)

                val (imageEventCard, timeLabel, circle,
                    headTextEventCard, descrTextEventCard, location, callToActionLabel) = createRefs()

                EventImage(
                    imageUrl = imageUrl,
                    placeholderResource = placeholderResource,
                    modifier = Modifier
                        .constrainAs(imageEventCard) {
                            // The image anchors the layout; every other element positions itself
                            // relative to it or to the parent.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                )

                date?.let {
                    // Without a date no time label is placed at all; nothing else is linked to
                    // timeLabel, so the rest of the layout does not depend on it.
                    Box(modifier = Modifier
                        .constrainAs(timeLabel) {
                            // This uses the same condition as the dot below. The label links to
                            // circle only when the dot is placed, and it ends 12dp before the dot
                            // so the relative time cannot run under it.
                            if (hasBeenViewed.not()) {
                                end.linkTo(circle.start, margin = 12.dp)
                            } else {
                                end.linkTo(parent.end)
                            }
                            top.linkTo(imageEventCard.top, margin = 8.dp)
                            start.linkTo(imageEventCard.end, margin = 6.dp)
                            // fillToConstraints makes the label span exactly from 6dp past the
                            // image to its end link, so long text wraps inside that space.
                            width = Dimension.fillToConstraints
                        }) {
                        TimeLabel(it)
                    }
                }

                if (hasBeenViewed.not()) {
                    // Unseen marker. RoundedCornerShape(50) is fifty percent rounding, which turns
                    // the 10dp box into a circle.
                    Box(modifier = Modifier
                        .constrainAs(circle) {
                            top.linkTo(imageEventCard.top, margin = 8.dp)
                            end.linkTo(parent.end)
                        }
                        .size(10.dp)
                        .clip(RoundedCornerShape(50))
                        .background(bluePale))
                }

                Text(
                    text = title.orEmpty(),
                    style = WelriroTextStyles.headerCardMedium,
                    modifier = Modifier
                        .constrainAs(headTextEventCard) {
                            // The title starts under the image, 8dp below it, and its width is
                            // bounded by the parent's end.
                            start.linkTo(imageEventCard.start)
                            top.linkTo(imageEventCard.bottom, margin = 8.dp)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    color = Color(4280295014)
                )

                if (description != null && description.isNotEmpty()) {
                    // The description is drawn only when it is non-null and non-empty, so its
                    // default of "" and null behave the same. Only this element links to the
                    // parent bottom.
                    Text(
                        text = description,
                        style = WelriroTextStyles.descriptionMedium,
                        modifier = Modifier
                            .constrainAs(descrTextEventCard) {
                                start.linkTo(imageEventCard.start)
                                top.linkTo(headTextEventCard.bottom, margin = 6.dp)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            },
                        color = Color(4280295014)
                    )
                }

                Box(modifier = Modifier
                    .constrainAs(location) {
                        start.linkTo(imageEventCard.start)
                        // This repeats the condition that places the description, so the label
                        // never links to a reference with no composable behind it.
                        if (description != null && description.isNotEmpty()) {
                            top.linkTo(descrTextEventCard.bottom, margin = 6.dp)
                        } else {
                            top.linkTo(headTextEventCard.bottom, margin = 6.dp)
                        }
                    }) {
                    // The slot is always wrapped in this Box; when the label draws nothing the Box
                    // has no size, and the call-to-action still sits 6dp below where it would be.
                    additionalLabel()
                }

                if (isDetailAvailable) {
                    // Appears only for cards that can open a detail, so its presence tells the
                    // user the card is clickable.
                    CallToActionLabel(
                        modifier = Modifier
                            .constrainAs(callToActionLabel) {
                                top.linkTo(location.bottom, margin = 6.dp)
                                start.linkTo(imageEventCard.start)
                            }
                    )
                }

            }
        )
    }
}

/**
 * Row for the "more" text and chevron. The caller's modifier, which carries the constraints in
 * NewsCard, comes before the 16dp top padding, so inside a card the gap below the label is 6dp
 * margin plus 16dp padding.
 */
@Composable
fun CallToActionLabel(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.notification_list_more),
            style = WelriroTextStyles.labelLarge,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_right_chevron_bold),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .padding(start = 4.dp),
        )
    }
}

/**
 * Any non-null imageUrl, including an empty string, takes the network branch: a 50dp
 * circle-clipped AsyncImage that shows the placeholder while loading. A null URL draws the
 * placeholder directly, unclipped, at the same size.
 */
@Composable
fun EventImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    placeholderResource: Int = R.drawable.gray_circle_placeholder,
) {
    if (imageUrl != null) {
        val fallbackIcon = painterResource(placeholderResource)
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier
                .size(50.dp)
                .clip(CircleShape),
            placeholder = fallbackIcon,
            fallback = fallbackIcon,
        )
    } else {
        Image(
            painter = painterResource(placeholderResource),
            contentDescription = null,
            modifier = modifier
                .size(50.dp),
        )
    }
}

/**
 * Location row: pin icon with text, used as the extra label of event cards.
 */
@Composable
fun PlaceInfoLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_location_icon),
            contentDescription = "Place icon",
            modifier = Modifier
                .size(16.dp)
                .padding(1.dp),
        )
        Text(
            text = text,
            style = WelriroTextStyles.body,
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/**
 * Small dot followed by the text from date.getRelative(), shown in the card's top row.
 */
@Composable
fun TimeLabel(date: Date) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(5.dp)
                .clip(CircleShape)
                .background(color = (Color(4283268348)))
        )

        Text(
            text = date.getRelative(),
            style = WelriroTextStyles.body.copy(
                color = colorResource(id = R.color.blue_pale),
            ),
            modifier = Modifier.padding(start = 6.dp),
        )
    }

}

/**
 * Status label used for open items; it differs from InfoNegative only in its tint resource and
 * icon description.
 */
@Composable
fun InfoPositive(infoString: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info positive icon",
            modifier = Modifier
                .size(16.dp)
                .padding(1.dp),
            tint = colorResource(id = R.color.newsInfoPositive)
        )

        Text(
            text = infoString,
            style = WelriroTextStyles.body.copy(
                color = colorResource(id = R.color.newsInfoPositive),
            ),
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/**
 * Status label used for items that are not open, laid out like InfoPositive.
 */
@Composable
fun InfoNegative(infoString: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info negative icon",
            modifier = Modifier
                .size(16.dp)
                .padding(1.dp),
            tint = colorResource(id = R.color.newsInfoNegative)
        )

        Text(
            text = infoString,
            style = WelriroTextStyles.body.copy(
                color = colorResource(id = R.color.newsInfoNegative),
            ),
            modifier = Modifier.padding(start = 4.dp),
        )
    }
}

/**************************************** Previews ****************************************/

@Preview
@Composable
fun NewsTabItemPreview() {
    NewsTabItem(title = stringResource(R.string.notification_list_tab_all))
}

/**
 * The fixed 360dp width lets the full-width card be measured in the preview.
 */
@Preview(widthDp = 360)
@Composable
fun PushNotificationCardPreview() {
    PushNotificationSettingsCard()
}

@Preview
@Composable
fun PlaceInfoPreview() {
    PlaceInfoLabel(text = "Letisko Poprad")
}

@Preview
@Composable
fun TimeLabelPreview() {
    TimeLabel(date = getDateFor(2024, 6, 1))
}

@Preview
@Composable
fun InfoPositivePreview() {
    InfoPositive("V prevádzke")
}

@Preview
@Composable
fun InfoNegativePreview() {
    InfoNegative("Mimo prevádzky")
}

@Preview
@Composable
fun NewsDayHeaderPreview() {
    NewsDayHeader("Dnes")
}

@Preview
@Composable
fun ImportantNewsCardPreview() {
    NewsCard(
        hasBeenViewed = false,
        imageUrl = "https://via.placeholder.com/150",
        title = "Kabínová lanovka",
        description = "V prevádzke",
        date = getDateFor(2024, 6, 4, 12, 0, 0),
        isDetailAvailable = false,
        additionalLabel = {}
    )
}

@Preview
@Composable
fun NewsEventCardPreview() {
    NewsCard(
        hasBeenViewed = false,
        imageUrl = "https://via.placeholder.com/150",
        title = "Kabínová lanovka",
        description = "V prevádzke",
        date = getDateFor(2024, 6, 4, 12, 0, 0),
        isDetailAvailable = false,
        additionalLabel = {},
    )
}

/**
 * imageUrl is "", not null, so this preview goes through the AsyncImage branch of EventImage with
 * the lift drawable as placeholder.
 */
@Preview
@Composable
fun CurrentNewsCardPreview() {
    NewsCard(
        hasBeenViewed = false,
        imageUrl = "",
        placeholderResource = R.drawable.ic_skilift,
        title = "Kabínová lanovka",
        description = null,
        date = getDateFor(2024, 6, 4, 12, 0, 0),
        isDetailAvailable = false,
        additionalLabel = { },
    )
}

/**
 * This preview and the next run the same code; which branch they show depends on what the view
 * model emits in the preview environment.
 */
@Preview
@Composable
fun NewsListScreenEmptyPreview() {
    NewsListScreen(
        navigateToDetail = {},
    )
}

@Preview(device = "id:pixel_5")
@Composable
fun NewsListScreenPreview() {
    NewsListScreen(
        navigateToDetail = {},
    )
}
