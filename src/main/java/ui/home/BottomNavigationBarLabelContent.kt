/*
 * Renders a tab title from its string resource, in brand_secondary when selected and
 * brand_primary_500 otherwise.
 */
package ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.ui.compose.BottomBarText
import app.ui.compose.brand_primary_500
import app.ui.compose.brand_secondary

/**
 * Parameter order is item then isSelected, the reverse of the icon content class.
 */
internal class BottomNavigationBarLabelContent(
    private val item: BottomNavItem,
    private val isSelected: Boolean,
) {
    @Composable
    operator fun invoke() {
        BottomBarText(
            text = stringResource(item.titleRes),
            textColor = if (isSelected) brand_secondary else brand_primary_500,
        )
    }
}
