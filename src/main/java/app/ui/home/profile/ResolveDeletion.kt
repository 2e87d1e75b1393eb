/*
 * Picks the account-deletion path from the user's credit balance and posts the matching event.
 */
package app.ui.home.profile

import android.content.SharedPreferences
import androidx.core.content.edit
import app.DeletionType
import app.UserLogin
import app.common.core.ResultScope
import app.models.Credit
import gr.ErrorWithMsg
import okhttp3.OkHttpClient

suspend fun ResultScope<ErrorWithMsg>.resolveDeletion(
    client: OkHttpClient,
    login: UserLogin,
    preferences: SharedPreferences,
): DeletionType {
    val creditData: Credit = client.getUserPoints(login).not()
    // The check is strict, so a balance of exactly 0.0 takes the NoPoints path.
    val type = if (creditData.availableCredits > 0.0) {
        client.postTMREvent(TMREventType.RequestSupportEmail, login).not().also {
            // The Long returned by the event is stored under "_acc_deletion" and also carried in
            // WithPoints. edit applies asynchronously by default.
            preferences.edit { putLong("_acc_deletion", it) }
        }.let { DeletionType.WithPoints(it) }
    } else {
        client.postTMREvent(TMREventType.DeleteAccount, login).not()
        DeletionType.NoPoints
    }

    return type
}
