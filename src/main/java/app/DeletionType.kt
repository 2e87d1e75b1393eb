/*
 * Kinds of account deletion, each carrying its alert title and body strings.
 */
package app

import androidx.annotation.StringRes
import sk.welriro.R

sealed class DeletionType(@StringRes val alertTitleId: Int, @StringRes val alertBodyId: Int) {
    object NoPoints : DeletionType(R.string.delete_account_dialog_title_delete, R.string.delete_account_dialog_confirm_email)
    /**
     * starting is the positive value read from _acc_deletion in App.initState.
     */
    data class WithPoints(val starting: Long) : DeletionType(R.string.delete_account_dialog_title_contact, R.string.delete_account_dialog_support_contact)
}
