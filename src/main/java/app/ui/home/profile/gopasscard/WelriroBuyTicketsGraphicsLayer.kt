/*
 * Requests offscreen compositing, so BlendMode.Clear drawing, as in WelriroBuyTicketsDrawBehind,
 * erases only this layer.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

internal val WelriroBuyTicketsGraphicsLayer: GraphicsLayerScope.() -> Unit = {
    this.compositingStrategy = CompositingStrategy.Offscreen
}
