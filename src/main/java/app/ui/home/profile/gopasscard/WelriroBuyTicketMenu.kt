/*
 * Shows a full-screen dialog for picking a resort to buy a ticket. WelriroBuyTicketMenu opens a
 * Dialog with a white sheet whose top corners are rounded. The sheet holds a LazyColumn whose
 * items come from resortListContent, which receives the resort data and both callbacks.
 * ResortHeader draws a flag and country title row, and ResortItem draws a resort name as a pill.
 * The previews render each piece on its own.
 */
package app.ui.home.profile.gopasscard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.ui.compose.WelriroTextStyles
import app.ui.compose.brand_primary_100

/**
 * Setting usePlatformDefaultWidth to false lets the sheet span the full screen width instead of
 * the platform's narrower dialog width.
 */
@Composable
fun WelriroBuyTicketMenu(
    resortUiData: List<ResortUiItemData>,
    onResortSelected: (id: Int) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Both back press and outside taps call onClose. The dialog
    // stays up until the caller stops composing it, for example from onClose.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The top padding comes before the background, so a 56dp strip of dialog scrim stays
        // visible above the sheet. The white fill and its rounded corners start below that gap.
        Box(
            modifier = Modifier
                .padding(top = 56.dp)
                .fillMaxSize()
                .background(
                    color = Color.White,
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // resortListContent runs during composition and returns the list-building lambda. It
            // gets onClose as well as onResortSelected, so the list content can dismiss the menu
            // itself. Padding applied after fillMaxSize insets every row 24dp inside the sheet.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                content = resortListContent(
                    resortUiData = resortUiData,
                    onResortSelected = onResortSelected,
                    onClose = onClose,
                )
            )
        }
    }
}

@Composable
fun ResortHeader(
    countryName: String,
    @DrawableRes countryFlagResource: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag has a null contentDescription, so accessibility services treat it as decorative
        // and the country name text carries the meaning. Crop fills the 24dp square even when the
        // image's aspect ratio differs.
        Image(
            painter = painterResource(id = countryFlagResource),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = countryName,
            modifier = Modifier.padding(start = 8.dp),
            style = WelriroTextStyles.listSectionHeader
        )
    }
}

@Composable
fun ResortItem(
    resortName: String,
    modifier: Modifier = Modifier
) {
    // Modifier order shapes the pill. clip comes before background, so the brand fill gets 8dp
    // rounded corners. padding comes last, so it becomes inner spacing inside the colored area
    // rather than a margin around it.
    Text(
        text = resortName,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(color = brand_primary_100)
            .padding(horizontal = 12.dp, vertical = 13.dp),
        style = WelriroTextStyles.listItem
    )
}

@Preview
@Composable
fun ItemTextPreview() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        ResortItem(
            resortName = "Jasna"
        )
    }

}

@Preview
@Composable
fun ResortHeaderPreview() {
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .background(color = Color(0xFFF2F4FF)), contentAlignment = Alignment.TopStart
    ) {
        ResortHeader(
            countryName = "Cechia", countryFlagResource = sk.welriro.R.drawable.flag_cs
        )
    }
}

@Preview
@Composable
fun WelriroBuyTicketMenuPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF2F4FF)), contentAlignment = Alignment.TopStart
    ) {
        // With an empty list the sheet renders with no rows, and the default no-op callbacks make
        // dismissing do nothing in the preview.
        WelriroBuyTicketMenu(emptyList())
    }
}
