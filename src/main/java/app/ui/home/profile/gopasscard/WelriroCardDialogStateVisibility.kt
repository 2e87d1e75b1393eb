/*
 * Lists which dialog the card screen shows: none, the card or ticket pager opened at a page, or
 * ticket buying over a resort list.
 */
package app.ui.home.profile.gopasscard

sealed class WelriroCardDialogStateVisibility {
    object None : WelriroCardDialogStateVisibility()
    data class Cards(val selectedPage: Int) : WelriroCardDialogStateVisibility()
    data class BuyTicket(val resortList: List<ResortUiItemData>) : WelriroCardDialogStateVisibility()
    data class Tickets(val selectedPage: Int) : WelriroCardDialogStateVisibility()
}
