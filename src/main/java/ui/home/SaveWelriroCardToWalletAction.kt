/*
 * Click handler that has the view model save the card to Google Wallet; the cast throws unless the
 * context is an Activity.
 */
package ui.home

import android.app.Activity
import android.content.Context
import app.ui.home.profile.gopasscard.WelriroCardViewModel

class SaveWelriroCardToWalletAction(
    private val model: WelriroCardViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        model.saveCardToGoogleWallet(context as Activity)
    }
}
