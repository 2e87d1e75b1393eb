/*
 * Wraps WelriroBuyTicketsDrawBehind as a cached draw block that paints it behind the content.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

internal val WelriroBuyTicketsDrawWithCache: CacheDrawScope.() -> DrawResult = {
    onDrawBehind(WelriroBuyTicketsDrawBehind)
}
