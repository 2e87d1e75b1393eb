/*
 * Shows caller-supplied detail content on a full-screen, scrollable overlay below a close button,
 * and logs one page view each time the screen enters composition. The caller decides what to show
 * through `content` and handles dismissal through `onClose`. `SaveToGoogleWalletButton` and
 * `DownloadImageButton` pass only a different string and drawable into the shared
 * `DownloadButton`, which draws a white outlined pill. The previews place the overlay on a white
 * backdrop and fill it with mock card or ticket views.
 */
package app.ui.home.profile.gopasscard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.ui.compose.WelriroTextStyles
import app.ui.compose.transparent_black_overlay_background
import app.ui.compose.white

import sk.welriro.R

/**
 * The caller's modifier comes first in the chain, so any size or offset it sets is applied before
 * the full-size, scroll, background and padding modifiers added here.
 */
@Composable
fun WelriroDetailScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The context is read during composition because composition locals cannot be read inside the
    // effect's coroutine.
    val appContext = LocalContext.current
    // With the `Unit` key the effect runs once each time this screen enters composition, not on
    // every recomposition, so leaving and returning logs another page view.
    LaunchedEffect(Unit) {
        logPageViewApp(appContext, AppScreen.DetailCardScreen)
    }

    // The background comes after `verticalScroll`, so it covers the whole scrolled content rather
    // than only the viewport. The 48 dp bottom padding lies inside the scrolled area, which lets
    // the last content scroll clear of the bottom edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(transparent_black_overlay_background)
            .padding(bottom = 48.dp)
    ) {

        // `align(Alignment.End)` is the Column-scope alignment, and it pushes the close button to
        // the end edge while the content below stays start-aligned.
        IconButton(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 24.dp, end = 24.dp),
            onClick = onClose
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = white
            )
        }

        // The nested Column adds a 24 dp gap below the close button and stacks several content
        // children vertically.
        Column(Modifier.padding(top = 24.dp)) {
            content()
        }
    }
}

/**
 * Supplies only the wallet label and wallet icon; the shape, colours and sizing come from
 * `DownloadButton`.
 */
@Composable
fun SaveToGoogleWalletButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    DownloadButton(
        modifier = modifier,
        text = stringResource(R.string.save_to_google_wallet),
        icon = R.drawable.ic_wallet,
        onClick = onClick
    )
}

/**
 * Same as the wallet button, with the download-image label and white download icon.
 */
@Composable
fun DownloadImageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    DownloadButton(
        modifier = modifier,
        text = stringResource(R.string.profile_button_download_image),
        icon = R.drawable.ic_download_white,
        onClick = onClick
    )
}

/**
 * The border uses the same 30 dp rounded shape as the button, so the outline follows its corners.
 * `defaultMinSize` sets a 50 dp minimum height but lets the button grow with larger text. The
 * content colour is set to white, and the icon has no tint of its own, so both the icon and the
 * text take that white.
 */
@Composable
fun DownloadButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    ) {
    OutlinedButton(
        modifier = modifier
            .border(1.dp, white, RoundedCornerShape(30.dp))
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = white
        )
    ) {
        // `height(18.dp)` comes before the padding, so the 12 dp end padding fits inside that 18
        // dp box and only spaces the icon from the text.
        Icon(
            painter = painterResource(id = icon),
            modifier = Modifier
                .height(18.dp)
                .padding(end = 12.dp),
            contentDescription = null
        )

        Text(
            text = text,
            style = WelriroTextStyles.buttonTextStyle
        )
    }
}

@Composable
@Preview
fun DownloadButtonPreview() {
    // Uses a literal label and a no-op click, so the preview needs no string resource.
    DownloadButton(
        text = "Stiahnúť obrázok",
        icon = R.drawable.ic_download_white,
        onClick = {}
    )
}

@Composable
@Preview
fun WelriroDetailScreenPreview() {
    // The white backdrop shows how the overlay's background colour looks over a light screen.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)
    ) {
        // Empty content previews only the overlay background and the close button.
        WelriroDetailScreen(
            onClose = {},
            content = {

            }
        )
    }
}

@Composable
@Preview
fun WelriroSingleCardDetailScreen() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)
    ) {
        // Builds the single-card detail from a mock card, with horizontal padding only, so the
        // card meets the top gap directly.
        WelriroDetailScreen(
            onClose = {},
            content = {
                WelriroSingleCardView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    card = welriroCardUiMock(),
                )
            }
        )
    }
}

@Composable
@Preview
fun WelriroCardDetailScreen() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)
    ) {
        // The cards and tickets overview state is built from the two mock lists, and the 16 dp
        // padding on all sides frames the card detail view.
        WelriroDetailScreen(
            onClose = {},
            content = {
                WelriroCardDetailView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    profileCardOverview = WelriroCardsAndTicketsUiState(welriroCardsUiMock, welriroTicketsUiMock)
                )
            }
        )
    }
}

@Composable
@Preview
fun WelriroSingleTicketDetailScreen() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)
    ) {
        // Single-ticket variant that uses a mock ticket and the same horizontal-only padding as
        // the single-card preview.
        WelriroDetailScreen(
            onClose = {},
            content = {
                WelriroSingleTicketView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    ticket = welriroTicketUiMock()
                )
            }
        )
    }
}

@Composable
@Preview
fun WelriroTicketDetailScreen() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(white)
    ) {
        // The ticket detail view receives the same combined mock state as the card detail preview.
        WelriroDetailScreen(
            onClose = {},
            content = {
                WelriroTicketDetailView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    profileTicketOverview = WelriroCardsAndTicketsUiState(welriroCardsUiMock, welriroTicketsUiMock)
                )
            }
        )
    }
}
