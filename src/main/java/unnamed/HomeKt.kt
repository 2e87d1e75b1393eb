package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.compose.brand_primary
import sk.welriro.R

// Not named ComposableSingletons$HomeKt: the Compose compiler generates that class itself for
// Home.kt, and the two would share one JVM name.
object ComposableSingletonsHomeKt {
    /**
     * Renders nothing when used as composable content.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    /**
     * Tint overrides the drawable's own white; null contentDescription makes screen readers skip
     * this icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close_circle_white),
            contentDescription = null,
            tint = brand_primary
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = brand_primary
        )
    }
}
