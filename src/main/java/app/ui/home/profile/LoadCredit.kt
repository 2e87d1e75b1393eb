package app.ui.home.profile

import app.UserLogin
import app.common.core.ResultScope
import app.models.Credit
import gr.ErrorWithMsg
import okhttp3.OkHttpClient

/**
 *  Loads user credit
 *
 *  @param httpClient used to load data
 *  @param loginData to load credit
 *
 *  @return either user credit or error message
 */
internal suspend fun ResultScope<ErrorWithMsg>.loadCredit(
    httpClient: OkHttpClient,
    loginData: UserLogin
): Credit = httpClient.getUserPoints(loginData).not()
