package app.ui.home.profile

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import app.ui.home.profile.gopasscard.CardUi
import app.ui.home.profile.gopasscard.TicketUi
import app.ui.home.profile.gopasscard.WelriroCardsComponent
import app.ui.home.profile.gopasscard.WelriroTicketsComponent

/**
 * Body of the card/ticket detail dialog: detailCard holds the CardUi items when isCard is true, the
 * TicketUi items otherwise. Only the cards view offers the image download; without the write
 * permission a tap asks for it through launcher instead of downloading.
 */
@Composable
fun WelriroCardsAndTicketDetailScreen(
    detailCard: List<Any>,
    isCard: Boolean,
    onSaveToGoogleWallet: () -> Unit,
    isGoogleWalletAvailable: Boolean,
    hasAccess: Boolean = false,
    onDownloadImageClick: () -> Unit = {},
    launcher: ManagedActivityResultLauncher<String, Boolean>? = null,
) {
    if (isCard) {
        WelriroCardsComponent(
            welriroCards = detailCard.filterIsInstance<CardUi>(),
            isDetail = true,
            isGoogleWalletAvailable = isGoogleWalletAvailable,
            onSaveToGoogleWallet = onSaveToGoogleWallet,
            onDownloadImage = {
                if (hasAccess) {
                    onDownloadImageClick()
                } else {
                    launcher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            },
        )
    } else {
        WelriroTicketsComponent(
            welriroTickets = detailCard.filterIsInstance<TicketUi>(),
            isDetail = true,
            onSaveToGoogleWallet = onSaveToGoogleWallet,
        )
    }
}
