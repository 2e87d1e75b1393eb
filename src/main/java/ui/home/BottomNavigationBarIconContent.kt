/*
 * Draws a bottom-bar tab icon: it uses the item's filled drawable when the tab is selected and its
 * outline drawable otherwise. It is called from a composable slot.
 */
package ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class BottomNavigationBarIconContent(
    private val isSelected: Boolean,
    private val item: BottomNavItem,
) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so the icon carries no text of its own.
        Icon(
            painter = painterResource(if (isSelected) item.iconFilled else item.icon),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}
