/*
 * Lists the four states a card can be shown in.
 */
package app.ui.home.profile.gopasscard

enum class CardUiState {
  MAIN_ACCOUNT,
  FAMILY_ACCOUNT,
  BANK_365,
  NOT_ACTIVATED,
}
