/*
 * Shows the resort list screen. It reads ResortsListViewModel state and draws a row of category
 * chips, a scrolling list of resort cards under a floating search bar, and a floating filter
 * button with a count badge. It then draws whichever dialog the state names. User actions never
 * change local state: each one becomes a ResortsListEvent passed to viewModel.onEvent, and the
 * screen redraws from the state that comes back. Tapping a card first sends the chosen resort
 * through send(Msg...) and then navigates, picking the route from the resort's isExternal flag.
 */
package app.ui.home.resort

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.send
import app.Msg
import app.SelectedResort
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Category
import app.models.Resort
import app.ui.Screen
import app.ui.compose.DescriptionText
import app.ui.compose.TopBarText
import app.ui.compose.ItemListTitle
import app.ui.compose.BottomBarText
import app.ui.compose.HeaderPageText
import app.ui.compose.brand_primary
import app.ui.compose.credit_header_text
import app.ui.compose.red_badge
import app.ui.compose.resortTopBarSelected
import app.ui.compose.resortTopBarUnselected
import app.ui.compose.white
import coil.compose.AsyncImage
import sk.welriro.R
import ui.home.resort.ResortsFilterDialog

@Composable
fun ResortListScreen(
    navController: NavController,
    viewModel: ResortsListViewModel = viewModel()
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, so the
    // screen does not follow state changes while it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The list's scroll state is created here and passed down to DestinationSection, so it is
    // remembered at screen level rather than inside the list composable.
    val scrollState = rememberLazyListState()

    // The Unit key makes this run once each time the screen enters composition. Ordinary
    // recompositions do not log a second page view.
    LaunchedEffect(Unit) {
        // Log the page view
        logPageViewApp(context, AppScreen.WhereToGoScreen)
    }

    // Children of this Box are drawn in order: the content column, then the floating filter
    // button, then any dialog. Each later child sits on top of the earlier ones.
    Box(Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(10.dp))


            // The row keeps no selection of its own. The highlight moves only after the view model
            // updates state.selectedTopFilterChip.
            ResortFiltersBottomNavigation(
                modifier = Modifier,
                items = state.topFilterChips,
                selectedItem = state.selectedTopFilterChip,
                onItemSelected = { viewModel.onEvent(ResortsListEvent.ChangeTopChipCategory(it)) }
            )

            // The search bar floats over the list's empty 72dp top item (12dp + its 48dp + 12dp).
            Box {
                // The list is drawn before SearchBar inside this Box, so the search bar paints
                // over the list's first item.
                DestinationSection(
                    state = state,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    navController = navController,
                    scrollState = scrollState
                )
                // Both buttons only set state.showDialog through ShowDialog. The when block at the
                // bottom of the screen is what actually shows the dialog.
                SearchBar(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
                    onFilterClick = { viewModel.onEvent(ResortsListEvent.ShowDialog(DialogType.FILTER)) },
                    onSearchClick = { viewModel.onEvent(ResortsListEvent.ShowDialog(DialogType.SEARCH)) }
                )
            }
        }

        // The floating button appears only when at least one filter category is selected. With 3
        // categories selected, for example, the badge reads "3".
        if (state.selectedFilterCategories.isNotEmpty()) {
            Box(
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // This sends the same FILTER event as the filter button in the search bar, so both
                // open the same dialog.
                IconButton(
                    onClick = { viewModel.onEvent(ResortsListEvent.ShowDialog(DialogType.FILTER)) },
                    modifier = Modifier
                        .background(Color.White, CircleShape)
                        .size(48.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_filter),
                        contentDescription = null,
                        colorFilter = null
                    )
                }
                // Badge count
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(color = red_badge, shape = CircleShape)
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    DescriptionText(
                        text = "${state.selectedFilterCategories.size}",
                        textColor = Color.White
                    )
                }
            }
        }

        // Only SEARCH and FILTER show a dialog. Every other value of showDialog falls into the
        // else branch and draws nothing.
        when (val showDialog = state.showDialog) {
            is DialogType.SEARCH -> ResortsSearchDialog(viewModel, state, navController) {
                // Dismissing the search dialog only clears it and does not reload the list.
                viewModel.onEvent(ResortsListEvent.ClearDialogs)
            }

            is DialogType.FILTER -> ResortsFilterDialog(viewModel, state) {
                // The filter dialog is cleared first, and then ReloadResort is sent so the list
                // can be rebuilt for the changed filter selection.
                viewModel.onEvent(ResortsListEvent.ClearDialogs)
                viewModel.onEvent(ResortsListEvent.ReloadResort)
            }
            else -> {}
        }
    }
}

/**
 * Each chip gets weight 1f, so n chips share the row width equally; with 4 chips, each takes a
 * quarter. A chip is highlighted when it equals selectedItem, so a null selectedItem, or one
 * matching no item, highlights nothing.
 */
@Composable
fun ResortFiltersBottomNavigation(
    modifier: Modifier,
    items: List<Category>,
    selectedItem: Category?,
    onItemSelected: (Category) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            FilterItem(
                item = item,
                isSelected = item == selectedItem,
                onItemSelected = onItemSelected,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun FilterItem(
    item: Category,
    isSelected: Boolean,
    onItemSelected: (Category) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole column is the tap target, and a tap reports this item's Category to the caller.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemSelected(item) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 5.dp),
            tint = if (isSelected) resortTopBarSelected else resortTopBarUnselected
        )

        TopBarText(
            text = item.title,
            textColor = if (isSelected) resortTopBarSelected else resortTopBarUnselected,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            softWrap = true
        )
        // A selected item adds 4dp of spacer plus a 2dp accent line, which totals 6dp. That
        // matches the 6dp spacer used when unselected, so every item keeps the same height and the
        // labels do not shift when the selection moves.
        if (isSelected) {
            Spacer(modifier = Modifier.height(4.dp))

            // Accent line
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(
                        resortTopBarSelected,
                        RoundedCornerShape(100.dp)
                    )
            )
        } else {
            Spacer(Modifier.height(6.dp))
        }
    }
}

@Composable
fun DestinationSection(
    state: ResortsListState,
    modifier: Modifier,
    navController: NavController,
    scrollState: LazyListState,
) {
    val context = LocalContext.current

    // The 8dp spacing applies between all items, including the two empty spacer items at the top
    // and bottom.
    LazyColumn(
        modifier = modifier,
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Box(modifier = Modifier.height(72.dp)) {

            }
        }

        // Items have no key, so the list tracks cards by position. Each card opens the detail
        // screen for its own Resort.
        items(state.resortsList) { item ->
            DestinationCard(
                destination = item,
                onClick = { openResortDetail(context, navController, item) }
            )
        }

        // This bottom spacer is 72dp, the same as the floating filter button's 24dp vertical
        // padding plus its 48dp size. That lets the last card scroll up past the area the button
        // can cover.
        item {
            Box(modifier = Modifier.height(72.dp)) {

            }
        }
    }

}

/**
 * Every card has a fixed height of 200dp and is clipped to 16dp rounded corners. The layers are
 * stacked by the order they appear in the inner Box.
 */
@Composable
fun DestinationCard(destination: Resort, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clickable { onClick() },
        shape = shape,
        elevation = 0.dp
    ) {
        // Box to create a layered effect: Background Image -> Shadow -> Text
        Box(modifier = Modifier.fillMaxSize()) {
            // 1. Background Image (fills entire space)
            AsyncImage(
                model = destination.bcImage,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // 2. Shadow image (gradient) covering the bottom part of the card
            Image(
                painter = painterResource(R.drawable.ic_background_shadow_card),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart), // Anchors it to the bottom
                contentScale = ContentScale.FillWidth
            )

            // 3. Text Overlay (Bottom Left)
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
            ) {
                // The short name is shown at full opacity, and the long name sits below it at 80%
                // alpha.
                ItemListTitle(
                    text = destination.resortName,
                )
                Spacer(Modifier.height(4.dp))
                BottomBarText(
                    text = destination.resortLongName,
                    modifier =  Modifier.alpha(0.8f)
                )
            }
        }
    }
}

@Composable
fun SearchBar(
    modifier: Modifier,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit
) {
    // The pill has weight 1f, so it takes whatever width is left after the 12dp spacer and the
    // 48dp filter button. In its modifier chain, clip comes before clickable so the ripple stays
    // inside the rounded shape, and padding comes after clickable so the padded edges are also
    // tappable.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Search Bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .weight(1f)
                .background(Color.White, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .clickable {
                    onSearchClick()
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Color.Unspecified draws the icon in the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                tint = Color.Unspecified
            )

            Spacer(Modifier.width(12.dp))

            Column(modifier = Modifier) {
                // Both lines of this hint text are literal strings here, not string resources.
                HeaderPageText(
                    text = "Kam vyrazíte?",
                    textColor = brand_primary
                )

                BottomBarText(
                    modifier = Modifier,
                    text = "Napr. hotel, jedlo, lokalita, šport...",
                    textColor = credit_header_text
                )
            }
        }

        Spacer(Modifier.width(12.dp))
        // Filter Button
        IconButton(
            onClick = onFilterClick,
            modifier = Modifier
                .size(48.dp)
                .background(white, RoundedCornerShape(50))
        ) {
            // A null colorFilter draws the filter icon in its own colors, the same as the floating
            // filter button.
            Image(
                painter = painterResource(R.drawable.ic_filter),
                contentDescription = null,
                colorFilter = null
            )
        }
    }
}

/**
 * The selection message is built from the card's id, name and bcImage and is sent with the flag
 * true. It is sent before navigate is called. isExternal alone decides which detail route is
 * opened.
 */
fun openResortDetail(context: Context, navController: NavController, item: Resort){
    val selectedResort = SelectedResort(
        resortId = item.id,
        resortName = item.resortName,
        resortThumb = item.bcImage
    )

    send(Msg.Resorts.SelectTempResort(selectedResort,true))
    if(item.isExternal){
        navController.navigate(Screen.ResortExternalDetailScreen.route)
    }else {
        navController.navigate(Screen.ResortDetailScreen.route)
    }
}

/**
 * This uses the same chip data and selection rule as the chip row. It lays the chips out in a
 * horizontally scrolling row with 24dp side padding and 12dp gaps instead of equal weights.
 */
@Composable
fun TabSection(
    state: ResortsListState,
    modifier: Modifier,
    onCategoryClick: (Category) -> Unit
) {
    val tabs = state.topFilterChips
    val selectedTab = state.selectedTopFilterChip

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are addressed by index; each one is the tab's icon and title, as in the filter
        // row.
        items(tabs.size) { index ->
            FilterItem(tabs[index], tabs[index] == selectedTab, onCategoryClick)
        }
    }
}

/**
 * This reads the same tabs and selected tab as TabSection, but builds each item through
 * TabItemContent rather than FilterItem.
 */
@Composable
fun TabSectionWithoutImage(
    state: ResortsListState,
    modifier: Modifier,
    onCategoryClick: (Category) -> Unit
) {
    val tabs = state.topFilterChips
    val selectedTab = state.selectedTopFilterChip

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are addressed by index, as in TabSection, but this row is laid out with 12dp of
        // vertical padding and each item is a text-only button.
        items(tabs.size, itemContent = TabItemContent(tabs, selectedTab, onCategoryClick))
    }
}
