/*
 * Draws the detail content for either the cards or the tickets, chosen by the dialog visibility
 * value given at construction. The other constructor values are passed through to the chosen
 * component as data and callbacks. The cards branch adds one step to its download callback: it
 * checks the shared permission flag, then either starts the download or asks for storage write
 * permission. Both States are read through value inside invoke, so each recomposition uses the
 * current lists and wallet availability.
 */
package app.ui.home.profile

import android.Manifest

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import app.ui.home.profile.gopasscard.WelriroCardDialogStateVisibility
import app.ui.home.profile.gopasscard.WelriroCardsAndTicketsUiState
import app.ui.home.profile.gopasscard.WelriroCardsComponent
import app.ui.home.profile.gopasscard.WelriroTicketsComponent

import kotlin.jvm.internal.Ref

/**
 * hasWritePermission is a mutable Ref that is read when download is tapped, not at construction,
 * so a later change to its element takes effect without rebuilding this object.
 */
class WelriroCardDetailContent(
    private val detailContentType: WelriroCardDialogStateVisibility,
    private val onSaveCardGoogleWallet: () -> Unit,
    private val onSaveTicketGoogleWallet: () -> Unit,
    private val uiState: State<WelriroCardsAndTicketsUiState>,
    private val isGoogleWalletAvailable: State<Boolean>,
    private val hasWritePermission: Ref.BooleanRef,
    private val onDownloadImageCard: () -> Unit,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {

    @Composable
    operator fun invoke() {
        // Any other visibility value draws nothing. selectedPage comes from the matched case, so
        // the component gets the page stored in that state.
        when (detailContentType) {
            is WelriroCardDialogStateVisibility.Cards -> WelriroCardsComponent(
                welriroCards = uiState.value.welriroCards,
                isDetail = true,
                isGoogleWalletAvailable = isGoogleWalletAvailable.value,
                onSaveToGoogleWallet = onSaveCardGoogleWallet,
                onDownloadImage = {
                    if (hasWritePermission.element) {
                        onDownloadImageCard() // Download the image
                    } else {
                        // Without the permission, the lambda only launches the request and does
                        // not retry the download itself, so any download after a grant depends on
                        // the launcher's result callback.
                        requestPermissionLauncher.launch(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                },
                selectedPage = detailContentType.selectedPage
            )
            is WelriroCardDialogStateVisibility.Tickets -> WelriroTicketsComponent(
                welriroTickets = uiState.value.welriroTickets,
                isDetail = true,
                onSaveToGoogleWallet = onSaveTicketGoogleWallet,
                selectedPage = detailContentType.selectedPage
            )
            else -> Unit
        }
    }

}
