/*
 * Draws a centred row of rounded dashes, one per page, as a pager position indicator. The dash
 * whose index equals pagerState.currentPage gets selectedColor and every other dash gets
 * defaultColor. The composable is an extension on ColumnScope so that the row can centre itself
 * horizontally inside its parent column.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_300

/**
 * Reads pagerState.currentPage during composition, so the row recomposes whenever the page
 * changes. pageCount is not taken from the pager and must match it; with 0 no dashes are drawn.
 */
@Composable
fun ColumnScope.WelriroDashIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    pagerState: PagerState,
    dashWidth: Dp = 21.dp,
    dashHeight: Dp = 4.dp,
    dashSpacing: Dp = 4.dp,
    roundedCornerShapeSize: Dp = 3.dp,
    defaultColor: Color = brand_primary_300,
    selectedColor: Color = brand_primary,
) = Row(
    modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .align(Alignment.CenterHorizontally),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
)
{
    // Padding comes after size, so it eats into the dash rather than adding to it. With the
    // defaults each box is 21 dp wide, the painted dash is 21 - 2 - 2 = 17 dp, and neighbouring
    // dashes are 4 dp apart.
    repeat(pageCount) { iteration ->
        Box(
            modifier = Modifier
                .size(
                    width = dashWidth,
                    height = dashHeight
                )
                .padding(
                    horizontal = dashSpacing / 2,
                    vertical = 0.dp,
                )
                .background(
                    color =
                        if (pagerState.currentPage == iteration) selectedColor else defaultColor,
                    shape = RoundedCornerShape(roundedCornerShapeSize)
                )
        )
    }
}
