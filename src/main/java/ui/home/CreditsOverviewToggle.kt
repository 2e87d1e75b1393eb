/*
 * Flips the shared flag on every call, so repeated calls alternate between shown and hidden.
 */
package ui.home

import androidx.compose.runtime.MutableState

/**
 * Toggles credits overview visibility.
 */
internal class CreditsOverviewToggle(
    private val isCreditsOverviewVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isCreditsOverviewVisible.value = !isCreditsOverviewVisible.value
    }
}
