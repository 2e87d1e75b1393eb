/*
 * Builds the content of a lazy list but does not emit it: the returned lambda runs in the
 * LazyListScope of whichever lazy list calls it. It adds one close-button item, then one row per
 * entry of resortUiData in list order. Each row is drawn as a header or as a tappable resort
 * depending on the entry's subtype, so the grouping by country comes from the order of the input.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Rows of the buy-ticket menu: a close button, then each country header followed by its resorts.
 * Tapping a resort hands its id to onResortSelected.
 */
fun resortListContent(
    resortUiData: List<ResortUiItemData>,
    onResortSelected: (id: Int) -> Unit,
    onClose: () -> Unit,
): LazyListScope.() -> Unit = {
    item {
        // A full-width box with TopEnd alignment puts the close button in the top-right corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd,
        ) {
            IconButton(
                onClick = onClose,
                content = WelriroComposableSingletons.WelriroBuyTicketMenuKt.`lambda_1`,
            )
        }
    }
    items(resortUiData) { item ->
        when (item) {
            is ResortUiItemData.ResortHeaderData -> ResortHeader(
                countryName = stringResource(id = item.country.name),
                countryFlagResource = item.country.flag,
            )

            is ResortUiItemData.ResortItemData -> ResortItem(
                resortName = item.resort.title,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .clickable { onResortSelected(item.resort.id) },
            )
        }
    }
}
