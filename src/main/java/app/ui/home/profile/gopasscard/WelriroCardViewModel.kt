package app.ui.home.profile.gopasscard

import app.ui.home.profile.addSpacesWelriroCardNumber

/**
 * The last number has ten digits and a leading zero; the others have nine.
 */
val welriroCardsUiMock = listOf(
    welriroCardUiMock(
        id = "1",
        username = "Jan Novak",
        welriroNumber = "123456789"
    ),
    welriroCardUiMock(
        id = "2",
        username = "Honza Novak",
        welriroNumber = "987654321"
    ),
    welriroCardUiMock(
        id = "3",
        username = "Želmíra Doprodmanicková",
        welriroNumber = "233469535"
    ),
    welriroCardUiMock(
        id = "4",
        username = "Tatiana Doprodmanicková",
        welriroNumber = "0324987801"
    )
)

val welriroTicketsUiMock = listOf(
    welriroTicketUiMock(
        ticketNumber = "123456789",
        title = "Lanovka na Snežné psy",
        place = "Tatry",
    ),
    welriroTicketUiMock(
        ticketNumber = "987654321",
        title = "Lanovka na Hrebienok",
        place = "Hrebienok",
    ),
    welriroTicketUiMock(
        ticketNumber = "123890145",
        title = "Lanovka na Lomnicky stit",
        place = "Tatry",
    ),
    welriroTicketUiMock(
        ticketNumber = "0324987801",
        title = "Lanovka na Lomnicky stit",
        place = "Tatry",
    ),
)

/**
 * The displayed number goes through addSpacesWelriroCardNumber, while the QR value keeps the raw
 * digits.
 */
fun welriroCardUiMock(
    id: String = "1",
    username: String = "Jan Novak",
    state: CardUiState = CardUiState.MAIN_ACCOUNT,
    welriroNumber: String = "233469535"
) = CardUi(
    id = id,
    username = username,
    cardUiState = state,
    welriroCardNumber = addSpacesWelriroCardNumber(welriroNumber),
    welriroCardNumberQR = welriroNumber,
)

/**
 * Arguments are passed by position, so their order must match TicketUi's constructor:
 * externalEntranceID goes second, before title.
 */
fun welriroTicketUiMock(
    ticketNumber: String? = "123456789123456789123456",
    title: String = "Lanovka na Snežné psy",
    username: String = "Jan Novak",
    date: String = "30.06.2024",
    place: String = "Tatry",
    departure: String = "12:00",
    externalEntranceID: String = "15487",
) = TicketUi(
    ticketNumber,
    externalEntranceID,
    title,
    username,
    date,
    place,
    departure,
)
