/*
 * Display data for one card: owner, state, numbers and a 365 flag.
 */
package app.ui.home.profile.gopasscard

data class CardUi(
  val id: String,
  val username: String,
  val state: CardUiState,
  val fomatedWelriroNumber: String,
  val barcodeNumber: String,
  val is365Bank: Boolean = false,
)
