/*
 * A no-argument callback that sets the dialog visibility to None through the view model's
 * selectDialogUiState.
 */
package app.ui.home.profile

import app.ui.home.profile.gopasscard.WelriroCardDialogStateVisibility
import app.ui.home.profile.gopasscard.WelriroCardViewModel

class WelriroCardDismissAction(
    private val viewModel: WelriroCardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectDialogUiState(WelriroCardDialogStateVisibility.None)
    }
}
