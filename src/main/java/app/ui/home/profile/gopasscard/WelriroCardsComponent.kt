/*
 * Shows a list of card UI models in one of four ways: nothing when the list is empty, an
 * activation prompt when the first card is not activated, one padded card, or a horizontal pager
 * with a dash indicator for several cards. In detail mode, the single-card and paged layouts add a
 * download-image button, plus a save-to-Google-Wallet button when that is available. The
 * activation prompt's action asks openEmailPicker for a chooser of installed mail apps, and that
 * function uses toLabeledIntentArray to build the chooser's entries.
 */
package app.ui.home.profile.gopasscard

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_300
import app.ui.compose.dash_indicator_default_color
import app.ui.compose.white
import sk.welriro.R

@Composable
fun WelriroCardsComponent(
    modifier: Modifier = Modifier,
    welriroCards: List<CardUi>,
    isDetail: Boolean = false,
    isGoogleWalletAvailable: Boolean = false,
    onSaveToGoogleWallet: () -> Unit = {},
    onDownloadImage: () -> Unit = {},
    selectedPage : Int = 0,
) {
    // The order of checks matters: the not-activated test runs before the size tests, so a
    // not-activated first card shows only the activation prompt even when the list holds several
    // cards.
    if (welriroCards.isEmpty()) {
        // do nothing
    } else if (welriroCards.first().state == CardUiState.NOT_ACTIVATED) {
        // The context is read here in the composable scope because the click lambda below runs
        // outside composition and cannot read LocalContext itself.
        val context = LocalContext.current

        WelriroActivateAccount(
            modifier = modifier,
            cardUi = welriroCards.first()) {
            val chooserTitle = ContextCompat.getString(context, R.string.cards_not_confirmed_email_button)
            // When no app handles mailto, openEmailPicker returns null and the click does nothing.
            openEmailPicker(context, chooserTitle)?.let { chooserMailApp ->
                ContextCompat.startActivity(context, chooserMailApp, null)
            }
        }
    } else if (welriroCards.size == 1) {
        WelriroCard(
            modifier = modifier.padding(start = 24.dp, end = 24.dp),
            cardUi = welriroCards.first(),
        )
        if (isDetail) {
            Column(
                modifier = Modifier.padding(top = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DownloadImageButton(
                    Modifier.padding(start = 24.dp, end = 24.dp),
                    onDownloadImage
                )
                if (isGoogleWalletAvailable) {
                    SaveToGoogleWalletButton(
                        Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
                        onSaveToGoogleWallet
                    )
                }
            }
        }
    } else if (welriroCards.size > 1) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedPage only sets the starting page; changing it later does not move the pager.
            // The page count is read through the lambda on each use.
            val pagerState = rememberPagerState(
                initialPage = selectedPage, pageCount = { welriroCards.size }
            )
            // With beyondViewportPageCount 4, up to four pages on each side of the visible ones
            // stay composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.wrapContentHeight(),
                contentPadding = PaddingValues(start = 12.dp,end = 36.dp),
                pageSize = object : PageSize {
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int, pageSpacing: Int
                    ): Int {
                        // No pageSpacing is passed to the pager, so it is 0 and each page takes
                        // the whole availableSpace. With a spacing of 8 px and 1000 px available,
                        // a page would be 984 px.
                        return (availableSpace - 2 * pageSpacing)
                    }
                },
                beyondViewportPageCount = 4,
                verticalAlignment = Alignment.Top,
            ) { page ->
                WelriroCard(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                    cardUi = welriroCards[page]
                )
            }
            if (isDetail) {
                Column(
                    modifier = Modifier.padding(top = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DownloadImageButton(
                        Modifier.padding(start = 24.dp, end = 24.dp),
                        onDownloadImage
                    )
                    if (isGoogleWalletAvailable) {
                        SaveToGoogleWalletButton(
                            Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
                            onSaveToGoogleWallet
                        )
                    }
                }
            }

            // The indicator shares pagerState with the pager, so it follows the current page.
            // Detail mode swaps both colors.
            WelriroDashIndicator(
                modifier = Modifier.padding(start = 24.dp,end = 24.dp, top = 32.dp),
                pageCount = welriroCards.size,
                pagerState = pagerState,
                defaultColor = if (isDetail) dash_indicator_default_color else brand_primary_300,
                selectedColor = if (isDetail) white else brand_primary
            )
        }
    }
}

fun openEmailPicker(
    context: Context, chooserTitle: String
): Intent? {
    // A mailto URI with no address is used only to find the apps that can handle email.
    val mailToIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    val inquiryResolveInfos: List<ResolveInfo> =
        context.packageManager.queryIntentActivities(mailToIntent, 0)
    if (inquiryResolveInfos.isNotEmpty()) {
        // The chooser's main intent launches the first resolved mail app. The initial intents add
        // one entry for each resolved app.
        return Intent.createChooser(
            context.packageManager.getLaunchIntentForPackage(inquiryResolveInfos.first().activityInfo.packageName),
            chooserTitle
        ).apply {
            putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                inquiryResolveInfos.toLabeledIntentArray(context.packageManager)
            )
            // NEW_TASK lets the chooser start from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    return null
}

/**
 * Maps each resolved mail activity to a LabeledIntent that opens its app's launch intent. The
 * package name is the source, and the app's label and icon are shown in the chooser.
 */
private fun List<ResolveInfo>.toLabeledIntentArray(packageManager: PackageManager): Array<LabeledIntent> =
    this.map {
        val packageName = it.activityInfo.packageName
        LabeledIntent(
            packageManager.getLaunchIntentForPackage(packageName),
            packageName,
            it.loadLabel(packageManager),
            it.icon
        )
    }.toTypedArray()
