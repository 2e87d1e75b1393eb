/*
 * Shows a full-screen resort search dialog with a top bar, a pill-shaped search field and, below
 * it, either the matching resorts or, when there are none, a recommended list. Each edit of the
 * field updates the local text and sends it to the view model as a ResortsListEvent.SearchText.
 * The results come back through the state parameter, whose searchResortsList and
 * recommendedResortsList decide which lists are drawn. HotelItem draws one ResortFeed row for both
 * lists, and the private ic_ helpers supply the icons. The back button and the dialog's own
 * dismiss request both call onDismissRequest, so the caller decides how the dialog closes.
 */
package app.ui.home.resort

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.ui.compose.DescriptionText
import app.ui.compose.HintText
import app.ui.compose.ItemListTitle
import app.ui.compose.PageTitle
import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_100
import app.ui.compose.white
import coil.compose.AsyncImage
import models.ResortFeed
import sk.welriro.R
import ui.home.resort.DefaultHorizontalDivider

/**
 * Holds only the typed text itself. What it lists comes entirely from state, so the lists change
 * only when the caller passes a new ResortsListState.
 */
@Composable
fun ResortsSearchDialog(
    viewModel: ResortsListViewModel,
    state: ResortsListState,
    navController: NavController,
    onDismissRequest: () -> Unit
) {
    // Held with remember, so the text survives recomposition but starts empty each time the dialog
    // enters composition.
    var searchText by remember { mutableStateOf("") }
    val context = LocalContext.current

    // usePlatformDefaultWidth = false lets the content fill the whole window instead of the
    // platform dialog width. decorFitsSystemWindows = false leaves system-bar insets to the
    // content.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brand_primary_100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each child is aligned separately, so the back button sits at the start edge while
            // the title is centered over the full width, whatever the button's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = white)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = { onDismissRequest() },
                    content = { ic_arrow_back() },
                    modifier = Modifier.align(Alignment.CenterStart)
                )
                PageTitle(
                    text = "Vyhľadávanie",
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            // The 24 dp side padding applies to everything below the top bar: the heading, the
            // field, the messages and both lists.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                PageTitle(text = "Kam pôjdete?")

                // Search edit text
                Spacer(modifier = Modifier.height(16.dp))
                // onValueChange assigns the new text before sending it, so the view model receives
                // the same value the field shows. Every edit sends exactly one event, including
                // one that deletes down to empty.
                TextField(
                    value = searchText,
                    onValueChange = {
                        searchText = it
                        viewModel.onEvent(ResortsListEvent.SearchText(searchText))
                    },
                    placeholder = { Text("Vyhľadávanie") },
                    leadingIcon = { ic_search() },
                    trailingIcon = {
                        if (searchText.isNotEmpty()) {
                            // Shown only while there is text. Tapping it resets the local text
                            // and sends the empty text to the view model.
                            IconButton(
                                onClick = {
                                    searchText = ""
                                    viewModel.onEvent(ResortsListEvent.SearchText(searchText))
                                },
                                content = { ic_clear() }
                            )
                        }
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    shape = RoundedCornerShape(50),
                    textStyle = TextStyle(
                        color = brand_primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.poppins_regular)),
                        textAlign = TextAlign.Left,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier.fillMaxWidth()
                )

                // The branch depends on the result list, not on the text. With an empty field and
                // no results nothing shows here; with text and no results the not-found message
                // shows; any non-empty result list is shown whatever the text is.
                if (state.searchResortsList.isEmpty()) {
                    if (searchText.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(48.dp))
                        ItemListTitle(
                            text = "Ups, tadiaľ cesta nevedie",
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                            textColor = brand_primary,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        DescriptionText(text = "Nenašli sme žiadne výsledky podľa vášho vyhľadávania.")
                    }
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The result list and the recommendation list are never composed together,
                    // because one needs searchResortsList to be non-empty and the other needs it
                    // to be empty. So the Column only ever holds one lazy list.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each entry gets an 8 dp gap, the row, another 8 dp gap and a divider, so
                        // every entry, the last one included, ends with a divider.
                        this.items(state.searchResortsList) { card ->
                            Spacer(modifier = Modifier.height(8.dp))
                            HotelItem(
                                card,
                                onClick = {}
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            DefaultHorizontalDivider()
                        }
                    }
                }
                // Recommendations appear whenever there are no search results, both before any
                // typing and below the not-found message.
                if (state.searchResortsList.isEmpty()) {
                    Spacer(modifier = Modifier.height(48.dp))
                    HintText(text = "Mohlo by vás zaujímať", textColor = brand_primary)
                    Spacer(modifier = Modifier.height(16.dp))
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Uses the same row layout as the results but is fed from
                        // recommendedResortsList. If that list is empty, only the heading above it
                        // is shown.
                        this.items(state.recommendedResortsList) { card ->
                            Spacer(modifier = Modifier.height(8.dp))
                            HotelItem(
                                card,
                                onClick = {}
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            DefaultHorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row, with a thumbnail on the left and the title above the subtitle on the right.
 * onClick covers the full width of the row.
 */
@Composable
fun HotelItem(
    resort: ResortFeed,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the 8 dp vertical padding lies inside the
    // touch area.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // Coil loads imgUrl asynchronously. Crop scales the image to fill the 40 dp square and
        // cuts off the overflow, and the clip then rounds the corners of that square.
        AsyncImage(
            model = resort.imgUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses HintText in the brand color, while the subtitle keeps
            // DescriptionText's own styling.
            HintText(text = resort.title, textColor = brand_primary)
            DescriptionText(text = resort.subtitle)
        }
    }
}

/**
 * Back arrow of the dialog's top bar; tinted with the default content color.
 */
@Composable
private fun ic_arrow_back() {
    Icon(painter = painterResource(R.drawable.ic_circle_backward), contentDescription = null,
        modifier = Modifier)
}

/**
 * Leading icon of the search field; Color.Unspecified keeps the drawable's own colors.
 */
@Composable
private fun ic_search() {
    Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null,
        tint = Color.Unspecified)
}

/**
 * Clears the typed text; shown only while there is text.
 */
@Composable
private fun ic_clear() {
    // The field's trailing slot wraps this in an IconButton, which provides the click handling and
    // touch area; the Icon itself draws only.
    Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null,
        tint = Color.Unspecified)
}
