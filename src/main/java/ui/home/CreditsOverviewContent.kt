package ui.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.core.analytics.AppEvent
import app.core.analytics.logAppEvent
import app.models.Credit
import app.ui.Screen
import sk.welriro.R

/**
 * Содержимое панели кредитов: по нажатию логирует событие, переключает
 * видимость панели и открывает страницу кредитов в WebView.
 */
@Composable
internal fun creditsOverviewContent(
    credit: Credit,
    context: Context,
    navController: NavHostController,
    isCreditsOverviewVisibleDelegate: MutableState<Boolean>
): (@Composable AnimatedVisibilityScope.() -> Unit) = {
    CreditsOverview(
        onClick = {
            logAppEvent(context, AppEvent.ClickCredit)
            isCreditsOverviewVisibleDelegate.value = !isCreditsOverviewVisibleDelegate.value
            navController.navigate(
                Screen.WebViewScreen.createRoute(
                    context.getString(R.string.credit_url)
                )
            )
        },
        credit = credit
    )
}
