/*
 * Renders one news event as a full-screen detail column: an optional header photo, a row with
 * location and start time, the title, the description and an optional sale button. When the screen
 * enters composition it sends a message that marks this item as seen. The sale button does not
 * open anything itself; it passes the event's e-shop URL to the caller's callback. A fixed sample
 * event feeds the design-time preview.
 */
package app.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.Msg
import app.models.CrossSale
import app.models.Event
import app.models.NewsItem
import app.send
import coil.compose.AsyncImage
import sk.welriro.R
import java.util.Date
import java.util.GregorianCalendar

/**
 * Sample event passed to NewsDetailScreenPreview, so the layout can be rendered without loading
 * any data.
 */
val mockNewsDetailResult = NewsItem.NewsEvent(
    Event(
        1L,
        "icon",
        "IMT SMILE v Bešeňovej? To musíte zažiť...",
        "type",
        "url",
        "urlEshop",
        "zažite s nami nezabudnuteľný koncert\u00a0skupiny IMT SMILE\u00a0a Chilli Fellaz a otvorte s nami leto vo veľkom štýle na\u00a0Bešeňová Summer Opening 2024.\n\nDo 5. júna\u00a0máte jedinečnú možnosť zakúpiť si vstupenky na večerný program, za ktorým bodku dá kapela, ktorá svojimi hitmi prepísala slovenské hudobné dejiny, a to iba za 25 eur na osobu!",
        "shortDescription",
        listOf("photo"),
        GregorianCalendar(2022, 0, 1, 12, 0).time,
        null,
        "status",
        "location",
        true,
        emptyList<String>(),
        emptyList<CrossSale>()
    )
)

@Composable
fun NewsDetailScreen(
    newsEvent: NewsItem.NewsEvent,
    onButtonClickListener: (String) -> Unit
) {
    // The constant key starts this effect once each time the screen enters composition. It is not
    // relaunched on recomposition or when newsEvent changes.
    LaunchedEffect(true) {
        // The message takes a set of ids, so this single id is wrapped in a one-element set.
        send(Msg.News.CheckSeenNews(setOf(newsEvent.newsItemId)))
    }

    // Each child is separated by 24 dp. Sections whose condition fails emit nothing, so they leave
    // no gap.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.brand_primary_100)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Only the first photo is used. An empty list gives null here, and a null or empty first
        // entry skips the image, so no blank 208 dp area is drawn.
        val photoItem = newsEvent.event.photo.firstOrNull()
        photoItem?.let { photo ->
            if (!photo.isNullOrEmpty()) {
                // With a null content description, accessibility services treat the image as
                // decorative.
                AsyncImage(
                    model = photo,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(208.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        // The row is built only when at least one label has content. With no location and no start
        // date, nothing is emitted, so no empty row or extra 24 dp spacing appears.
        if (newsEvent.event.location.isNotEmpty() || newsEvent.startDate != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (newsEvent.event.location.isNotEmpty()) {
                    // The end padding separates this label from the time label, and it stays even
                    // when no time label follows.
                    PlaceInfoLabel(
                        Modifier.padding(end = 24.dp),
                        newsEvent.event.location
                    )
                }
                if (newsEvent.startDate != null) {
                    TimeLabel(newsEvent.startDate)
                }
            }
        }
        // Unlike the description, the title is always emitted, even when the name is empty.
        Text(
            text = newsEvent.event.name,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = TextStyle(
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                fontWeight = FontWeight(600),
                color = colorResource(R.color.brand_primary),
                lineHeight = 25.sp,
            )
        )
        if (newsEvent.event.description.isNotEmpty()) {
            Text(
                text = newsEvent.event.description,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    fontWeight = FontWeight(400),
                    color = colorResource(R.color.brand_primary),
                    lineHeight = 20.sp,
                )
            )
        }
        if(newsEvent.event.showSaleButton){
            // Modifier order matters here. The outer vertical padding adds 13 dp outside the
            // button, on top of the column's spacing. Because the horizontal padding comes after
            // fillMaxWidth, the button spans the full width minus 48 dp.
            Button(
                modifier = Modifier
                    .padding(vertical = 13.dp)
                    .defaultMinSize(minHeight = 50.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                colors = ButtonDefaults.buttonColors(colorResource(R.color.blue_pale)),
                onClick = { onButtonClickListener(newsEvent.event.urlEshop) },
                content = ComposableSingletonsNewsComposeDetailKt.lambda1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NewsDetailScreenPreview() {
    // The empty callback makes taps on the sale button do nothing in the preview.
    NewsDetailScreen(
        newsEvent = mockNewsDetailResult,
        onButtonClickListener = { }
    )
}
