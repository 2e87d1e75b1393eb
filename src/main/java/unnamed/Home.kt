/*
 * Provides two white top app bars, each driven by one click callback the caller owns, plus
 * previews that render each bar on a gray full-screen box. ToolbarNavigateUp leaves the title
 * empty and puts its button in the trailing actions slot. ToolbarBackButton centers a
 * brand-colored title and puts its button in the leading navigation slot. Neither bar holds state,
 * and each click calls the supplied callback directly.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import app.ui.compose.WelriroTextStyles
import app.ui.compose.brand_primary
import sk.welriro.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarNavigateUp(
    onNavigateUpButtonClick: () -> Unit
) {
    // A plain TopAppBar styled with the center-aligned color set; titleContentColor has nothing to
    // tint because the title lambda is empty.
    TopAppBar(
        title = {},
        actions = {
            IconButton(
                onClick = onNavigateUpButtonClick,
                modifier = Modifier.padding(end = 16.dp),
                content = ComposableSingletonsHomeKt.lambda_2
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            titleContentColor = brand_primary
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarBackButton(
    toolbarTitle: String,
    onBackButtonClick: () -> Unit
) {
    // The title's style already sets its color to brand_primary, the same value as
    // titleContentColor, so the text stays brand-colored whichever setting applies.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = toolbarTitle,
                style = WelriroTextStyles.pageTitle.copy(color = brand_primary)
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackButtonClick,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                content = ComposableSingletonsHomeKt.lambda_3
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            titleContentColor = brand_primary
        )
    )
}

@PreviewScreenSizes
@Composable
fun ToolbarNavigateUpButtonPreview() {
    // The gray background lets the white bar's edges stand out in the preview.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty callback is enough because previews do not respond to clicks.
        ToolbarNavigateUp(onNavigateUpButtonClick = {})
    }
}

@PreviewScreenSizes
@Composable
fun ToolbarBackButtonPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        contentAlignment = Alignment.TopStart
    ) {
        // The title is read from R.string.my_card, so the preview shows the resource text.
        ToolbarBackButton(toolbarTitle = stringResource(R.string.my_card), onBackButtonClick = {})
    }
}
