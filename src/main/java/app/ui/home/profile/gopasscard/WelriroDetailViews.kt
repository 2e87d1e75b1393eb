package app.ui.home.profile.gopasscard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One card as the detail dialog shows it: the card with its download and wallet buttons.
 */
@Composable
fun WelriroSingleCardView(
    modifier: Modifier = Modifier,
    card: CardUi,
) {
    WelriroCardsComponent(
        modifier = modifier,
        welriroCards = listOf(card),
        isDetail = true,
    )
}

/**
 * All cards of the overview in the detail dialog's pager.
 */
@Composable
fun WelriroCardDetailView(
    modifier: Modifier = Modifier,
    profileCardOverview: WelriroCardsAndTicketsUiState,
) {
    WelriroCardsComponent(
        modifier = modifier,
        welriroCards = profileCardOverview.welriroCards,
        isDetail = true,
    )
}

/**
 * One ticket as the detail dialog shows it: the ticket with its wallet button.
 */
@Composable
fun WelriroSingleTicketView(
    modifier: Modifier = Modifier,
    ticket: TicketUi,
) {
    WelriroTicketsComponent(
        modifier = modifier,
        welriroTickets = listOf(ticket),
        isDetail = true,
    )
}

/**
 * All tickets of the overview in the detail dialog's pager.
 */
@Composable
fun WelriroTicketDetailView(
    modifier: Modifier = Modifier,
    profileTicketOverview: WelriroCardsAndTicketsUiState,
) {
    WelriroTicketsComponent(
        modifier = modifier,
        welriroTickets = profileTicketOverview.welriroTickets,
        isDetail = true,
    )
}
