/*
 * Shows the profile screen with the user's cards and tickets, and the overlays for their details
 * or for buying a ticket. WelriroCardScreenViewModel collects the view model's flows and passes
 * the card and ticket state to WelriroCardScreen2, which lays out the headers, lists and detail
 * buttons. Clicks come back as dialog states through selectDialogUiState, and that state decides
 * which overlay is drawn. Picking a resort calls getResort; when selectedResort becomes non-null,
 * an effect opens that resort's e-shop web view and then resets the selection and the dialog.
 * Below Android 10, saving the card image first needs storage write permission, which is requested
 * through an activity-result launcher.
 */
package app.ui.home.profile

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.ui.Screen
import app.ui.compose.WelriroTextStyles
import app.ui.home.profile.gopasscard.CardUi
import app.ui.home.profile.gopasscard.CardUiState
import app.ui.home.profile.gopasscard.WelriroBuyTicketMenu
import app.ui.home.profile.gopasscard.WelriroCardDialogStateVisibility
import app.ui.home.profile.gopasscard.WelriroCardViewModel
import app.ui.home.profile.gopasscard.WelriroCardsAndTicketsUiState
import app.ui.home.profile.gopasscard.WelriroCardsComponent
import app.ui.home.profile.gopasscard.WelriroDetailScreen
import app.ui.home.profile.gopasscard.WelriroTicketsComponent
import app.ui.home.profile.gopasscard.welriroCardUiMock
import app.ui.home.profile.gopasscard.welriroCardsUiMock
import app.ui.home.profile.gopasscard.welriroTicketsUiMock
import sk.welriro.R

/**
 * Embeds a classic Android view built by WelriroCardInflater; because the update lambda is empty,
 * recomposition never pushes new state into that view after it is created.
 */
@Composable
fun WelriroCardScreen(
    navController: NavController,
) {
    val context = LocalContext.current
    AndroidView(factory = WelriroCardInflater, update = {})
}

/**
 * Stateful entry point that connects WelriroCardViewModel to the stateless layout. Each callback
 * defaults to a no-op, so a caller that leaves one out gets a button that does nothing.
 */
@Composable
fun WelriroCardScreenViewModel(
    navController: NavController,
    onSaveCardGoogleWallet: () -> Unit = {},
    onDownloadImageCard: () -> Unit = {},
    onSaveTicketGoogleWallet: () -> Unit = {},
    onTicketShopNavigate: () -> Unit = {},
    viewModel: WelriroCardViewModel = viewModel(),
) {
    val cardsAndTickets by viewModel.uiState.collectAsState()
    // The dialog state and the selected resort are read as plain values rather than through `by`
    // delegates, because Kotlin can smart-cast a local val in the `when` and `let` below but
    // cannot smart-cast a delegated property.
    val dialogUiState = viewModel.dialogUiState.collectAsState().value
    val isGoogleWalletAvailable by viewModel.isGoogleWalletAvailable.collectAsState()
    val resortList by viewModel.resortList.collectAsState()
    val selectedResort = viewModel.selectedResort.collectAsState().value

    val context = LocalContext.current

    // A Unit key runs this effect once each time the screen enters composition, so the page view
    // is not logged again on every recomposition.
    LaunchedEffect(Unit) {
        logPageViewApp(context, AppScreen.MyCardScreen)
    }

    // Re-runs whenever selectedResort changes. A null value skips the block, so the later reset
    // through getResort(null) does not navigate a second time. Navigation happens before the
    // callback and before the reset, so it uses the resort that was just picked.
    LaunchedEffect(selectedResort) {
        selectedResort?.let {
            navController.navigate(Screen.WebViewScreen.createRoute(it.urlEshop))
            onTicketShopNavigate()
            viewModel.getResort(null)
            viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.None)
        }
    }

    // The SDK check short-circuits. On API 29 and above the value is true without asking, and on
    // API 28 it is true only if the permission has already been granted. The value is recomputed
    // on every recomposition.
    var hasWritePermission =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || //na androide 10 not needed
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

    // Asks for a single permission. If it is granted, the image download starts right away; if it
    // is denied, nothing else happens. The launcher and hasWritePermission are handed to the card
    // detail screen.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        hasWritePermission = isGranted
        if (hasWritePermission) onDownloadImageCard()
    }

    // The list and the overlays share one Box, so an overlay composed after the list is drawn
    // above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F4FF)),
        contentAlignment = Alignment.TopStart,
    ) {
        // onButTicket wraps the resortList value at the moment of the click into BuyTicket, and
        // the menu below reads that captured list from the dialog state.
        WelriroCardScreen2(
            cardsAndTickets,
            onDetailClick = { viewModel.selectDialogUiState(it) },
            onButTicket = { viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.BuyTicket(resortList)) },
        )
        // None draws nothing. BuyTicket gets the inline menu, and every other state, including
        // Cards and Tickets, opens the detail dialog.
        when (dialogUiState) {
            WelriroCardDialogStateVisibility.None -> null
            is WelriroCardDialogStateVisibility.BuyTicket -> {
                // This menu is composed inline, not inside a Dialog. Choosing a resort goes
                // through getResort and ends in the navigation effect above.
                WelriroBuyTicketMenu(
                    resortUiData = dialogUiState.resortList,
                    onResortSelected = { resort -> viewModel.getResort(resort) },
                    onClose = { viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.None) },
                )
            }
            else -> {
                // With usePlatformDefaultWidth turned off, the detail content can use the full
                // screen width. A back press, an outside dismiss and the close button all return
                // the state to None.
                Dialog(
                    onDismissRequest = { viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.None) },
                    properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = true),
                ) {
                    WelriroDetailScreen(
                        onClose = {
                            viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.None)
                        },
                    ) {
                        // Only Cards gets the download path with permission and launcher. Every
                        // other state here falls back to the ticket list, with no image download.
                        // The index carried by Cards(0) or Tickets(0) is not read in this branch.
                        when (dialogUiState) {
                            is WelriroCardDialogStateVisibility.Cards -> {
                                WelriroCardsAndTicketDetailScreen(
                                    detailCard = cardsAndTickets.welriroCards,
                                    isCard = true,
                                    onSaveToGoogleWallet = { onSaveCardGoogleWallet() },
                                    isGoogleWalletAvailable = isGoogleWalletAvailable,
                                    hasAccess = hasWritePermission,
                                    onDownloadImageClick = onDownloadImageCard,
                                    launcher = launcher,
                                )
                            }
                            else -> {
                                WelriroCardsAndTicketDetailScreen(
                                    detailCard = cardsAndTickets.welriroTickets,
                                    isCard = false,
                                    onSaveToGoogleWallet = { onSaveTicketGoogleWallet() },
                                    isGoogleWalletAvailable = isGoogleWalletAvailable,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateless layout that works only from the given WelriroCardsAndTicketsUiState, which is why the
 * previews can drive it with mock data.
 */
@Composable
fun WelriroCardScreen2(
    uiState: WelriroCardsAndTicketsUiState,
    onDetailClick: (WelriroCardDialogStateVisibility) -> Unit = {},
    onButTicket: () -> Unit = {},
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.my_card),
                style = WelriroTextStyles.sectionHeader,
            )
            // The card detail button appears only when isContentAvailable holds, so an empty or
            // not-activated first card hides it.
            if (isContentAvailable(uiState.welriroCards)) {
                DetailButton(onClick = { onDetailClick(WelriroCardDialogStateVisibility.Cards(0)) })
            }
        }
        // The cards component is always composed, even for an empty list or a card that is not
        // activated.
        WelriroCardsComponent(
            modifier = Modifier.padding(top = 32.dp),
            welriroCards = uiState.welriroCards,
        )

        // The whole tickets section, including the buy-ticket entry, depends on the first card
        // being activated.
        if (isContentAvailable(uiState.welriroCards)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.my_tickets),
                    style = WelriroTextStyles.sectionHeader,
                )
                // The detail button needs at least one ticket, but the tickets component below is
                // still shown with an empty list, so buying remains possible.
                if (uiState.welriroTickets.isNotEmpty()) {
                    DetailButton(onClick = { onDetailClick(WelriroCardDialogStateVisibility.Tickets(0)) })
                }
            }
            WelriroTicketsComponent(
                modifier = Modifier.padding(top = 32.dp),
                welriroTickets = uiState.welriroTickets,
                onBuyTicket = onButTicket,
            )
        }
    }
}

@Composable
fun DetailButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The icon is drawn at a fixed 46dp inside the IconButton, whatever modifier the caller
        // passes.
        Icon(
            painter = painterResource(id = R.drawable.ic_detail_button),
            contentDescription = "Logo",
            modifier = Modifier
                .size(46.dp),
        )
    }
}

/**
 * Preview of an activated card with no tickets: the tickets header shows, but without a detail
 * button.
 */
@Preview()
@Composable
fun WelriroCardsScreenNoTicketsPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F4FF)),
        contentAlignment = Alignment.TopStart,
    ) {
        WelriroCardScreen2(
            uiState = WelriroCardsAndTicketsUiState(
                welriroCards = listOf(welriroCardUiMock()),
                welriroTickets = listOf()
            )
        )
    }
}

/**
 * Preview of a NOT_ACTIVATED card: neither the detail button nor the tickets section appears.
 */
@Preview
@Composable
fun WelriroCardNotActiveScreenPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F4FF)),
        contentAlignment = Alignment.TopStart,
    ) {
        WelriroCardScreen2(
            uiState = WelriroCardsAndTicketsUiState(
                welriroCards = listOf(welriroCardUiMock(state = CardUiState.NOT_ACTIVATED)),
                welriroTickets = listOf()
            )
        )
    }
}

/**
 * Preview with the full mock lists of cards and tickets.
 */
@Preview
@Composable
fun WelriroCardScreenPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxWidth()
            .background(Color(0xFFF2F4FF)),
        contentAlignment = Alignment.TopStart,
    ) {
        WelriroCardScreen2(uiState = WelriroCardsAndTicketsUiState(welriroCards = welriroCardsUiMock, welriroTickets = welriroTicketsUiMock))
    }
}



/**
 * Only the first card decides the result. An empty list gives false. A list whose first card is
 * NOT_ACTIVATED gives false even if later cards are in another state, and a first card in any
 * other state gives true.
 */
private fun isContentAvailable(welriroCards: List<CardUi>) = if(welriroCards.isEmpty()) {
    false
} else {
    val welriroCard = welriroCards.first()
    welriroCard.state != CardUiState.NOT_ACTIVATED
}
