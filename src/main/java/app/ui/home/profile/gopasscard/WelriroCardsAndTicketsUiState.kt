/*
 * Holds the cards and tickets shown, both empty by default.
 */
package app.ui.home.profile.gopasscard

data class WelriroCardsAndTicketsUiState(
    val welriroCards: List<CardUi> = listOf(),
    val welriroTickets: List<TicketUi> = listOf(),
)
