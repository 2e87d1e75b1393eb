/*
 * Holds shared composable lambdas in static fields, one for each fixed piece of UI, so every use
 * reuses the same instance. The pieces are a lazy-list item, a label for the row of a settings
 * button, empty content slots and labels with fixed text.
 */
package app.ui.news

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.WelriroTextStyles
import sk.welriro.R

internal object ComposableSingletonsNewsComposeKt {
    @JvmField
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        PushNotificationSettingsCard()
    }

    /**
     * This needs a RowScope receiver, so it only fits a Row-like content slot, such as a button's
     * content.
     */
    @JvmField
    internal var lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.notification_push_notification_settings_button),
            color = colorResource(R.color.blue_pale),
            style = WelriroTextStyles.labelLarge
        )
    }

    // Empty content slot
    @JvmField
    internal var lambda3: @Composable () -> Unit = {}

    // Empty content slot
    @JvmField
    internal var lambda4: @Composable () -> Unit = {}

    /**
     * The text is hard-coded here rather than loaded from string resources, so it stays the same
     * in every locale.
     */
    @JvmField
    internal var lambda5: @Composable () -> Unit = {
        PlaceInfoLabel(text = "Letisko Poprad")
    }

    @JvmField
    internal var lambda6: @Composable () -> Unit = {
        InfoPositive("V prev\u00e1dzke")
    }
}
