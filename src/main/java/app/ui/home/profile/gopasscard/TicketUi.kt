/*
 * Immutable display data for one ticket; only the ticket number may be null.
 */
package app.ui.home.profile.gopasscard

data class TicketUi(
    val ticketNumber: String?,
    val externalEntranceID: String,
    val title: String,
    val username: String,
    val date: String,
    val place: String,
    val departure: String
)
