/*
 * Shows a full-screen dialog that lists the filter categories from the state as groups of chips.
 * Tapping a chip sends an add-or-remove event to the view model. Which chips look selected is read
 * back from state.selectedFilterCategories, so the dialog keeps no selection state of its own. In
 * the bottom bar, the left button clears every selection and then dismisses, while the right
 * button only dismisses and leaves the selections as they are. The back arrow and the dialog's own
 * dismiss request also just dismiss.
 */
package ui.home.resort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import sk.welriro.R.drawable
import app.ui.compose.DefaultBlueButton
import app.ui.compose.HeaderPageText
import app.ui.compose.PageTitle
import app.ui.compose.TransparentTextButton
import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_100
import app.ui.compose.brand_primary_200
import app.ui.compose.filter_chip_selected
import app.ui.compose.white
import app.ui.home.resort.ResortsListEvent
import app.ui.home.resort.ResortsListState
import app.ui.home.resort.ResortsListViewModel

/**
 * The dialog sends events to viewModel and renders from state, so it redraws when the caller
 * passes a newer state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResortsFilterDialog(
    viewModel: ResortsListViewModel,
    state: ResortsListState,
    onDismissRequest: () -> Unit
) {
    // The wrapper lambda is remembered per onDismissRequest instance, so children get the same
    // lambda object until the caller supplies a different callback.
    val onDismissRequestUpdated = remember(onDismissRequest) {
        { onDismissRequest() }
    }

    // Setting usePlatformDefaultWidth to false lets the dialog fill the screen instead of taking
    // the platform's default width. Setting decorFitsSystemWindows to false stops the dialog
    // window from fitting its content to the system bars.
    Dialog(
        onDismissRequest = onDismissRequestUpdated,
        properties = DialogProperties(
            usePlatformDefaultWidth = false, decorFitsSystemWindows = false
        )
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(brand_primary_100)) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                // The back arrow runs the same dismiss path as a platform dismiss request and
                // changes no filters.
                val clickAction = remember(onDismissRequestUpdated) {
                    { onDismissRequestUpdated() }
                }

                IconButton(
                    modifier = Modifier.align(alignment = Alignment.CenterStart),
                    onClick = clickAction
                ) {
                    Icon(painter = painterResource(drawable.arrow_back), contentDescription = null)
                }

                PageTitle(modifier = Modifier.align(alignment = Alignment.Center),
                    text = "Filter"
                )
            }

            // weight(1f) gives this scrolling area the height left between the header and the
            // bottom bar, which keeps the buttons pinned at the bottom. The padding comes after
            // verticalScroll, so it scrolls along with the content.
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                // Each category draws a title, its chips, and a divider with 24dp of space on each
                // side. A divider also follows the last category.
                for (category in state.filterCategories) {
                    PageTitle(text = category.title)

                    Spacer(modifier = Modifier.height(12.dp))

                    FlowRow(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterVertically)
                    ) {
                        for (categoryItem in category.items) {
                            CustomFilterChip(
                                text = categoryItem.title,
                                selected = state.selectedFilterCategories.contains(categoryItem),
                                onClick = {
                                    viewModel.onEvent(ResortsListEvent.AddOrRemoveFilterCategory(categoryItem))
                                }
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    DefaultHorizontalDivider()
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This lambda is not remembered, so it is rebuilt on every recomposition. Its
                // order matters: the clear event goes out before the dialog closes.
                val onCancelEventUpdated = {
                    viewModel.onEvent(ResortsListEvent.RemoveAllFilterCategory)
                    onDismissRequestUpdated.invoke()
                }

                TransparentTextButton(Modifier.weight(1f), "Zrušiť výber", onCancelEventUpdated)
                Spacer(modifier = Modifier.width(16.dp))

                // Showing results only closes the dialog, because each chip tap has already sent
                // its change to the view model.
                val onShowResultEventUpdated = remember(onDismissRequestUpdated) {
                    { onDismissRequestUpdated() }
                }

                DefaultBlueButton(Modifier.weight(1f), "Zobrazit", onShowResultEventUpdated)
            }
        }
    }
}

/**
 * The selected flag drives both FilterChip's selected state and the background:
 * filter_chip_selected when true, white when false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomFilterChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    FilterChip(
        onClick = onClick,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = if(selected) filter_chip_selected else white
        ),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier,
        selected = selected
    ) {
        HeaderPageText(
            modifier = Modifier.padding(
                start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp
            ),
            text = text,
            textColor = brand_primary
        )
    }
}

/**
 * Draws a 1dp line in brand_primary_200 with no start indent; it separates the category groups.
 */
@Composable
fun DefaultHorizontalDivider() {
    Divider(
        color = brand_primary_200,
        thickness = 1.dp,
        startIndent = 0.dp,
    )
}
