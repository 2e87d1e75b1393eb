package app.ui.home.resort

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.Category
import app.ui.compose.DescriptionText
import app.ui.compose.brand_primary
import app.ui.compose.white

// Item content for the tab row: one button per category, highlighted when it is the selected one.
internal fun TabItemContent(
    tabs: List<Category>,
    selectedTab: Category?,
    onCategoryClick: (Category) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    with(tabs[index]) {
        // Naming the receiver keeps the category reachable inside Button's content lambda, where
        // `this` is the RowScope.
        val tab = this
        // Compared with equals, not identity, so a category equal to selectedTab is highlighted
        // even as a separate instance.
        val isSelected = selectedTab == tab
        // The 100dp minimum keeps short labels from making narrow buttons.
        Button(
            onClick = { onCategoryClick(tab) },
            modifier = Modifier.requiredWidthIn(min = 100.dp),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isSelected) brand_primary else white
            ),
            elevation = null,
            shape = RoundedCornerShape(8.dp),
            border = null,
            content = { TabItemLabelContent(tab, isSelected) }
        )
    }
}

/**
 * The tab's title inside its button: white on the selected (brand_primary) button, brand_primary
 * on the white ones.
 */
@Composable
private fun TabItemLabelContent(tab: Category, isSelected: Boolean) {
    DescriptionText(text = tab.title, textColor = if (isSelected) white else brand_primary)
}
