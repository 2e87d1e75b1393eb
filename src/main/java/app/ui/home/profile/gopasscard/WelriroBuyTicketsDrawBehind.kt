/*
 * Paints a ticket-shaped card: a white rounded rectangle with a thin gray outline, then a circular
 * notch cut from the middle of its top edge and outlined in the same gray. BlendMode.Clear erases
 * the layer's own pixels, so the notch shows as see-through only inside an offscreen layer like
 * the one WelriroBuyTicketsGraphicsLayer requests.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import app.ui.compose.gray_outline_card

/**
 * The hole radius scales with width (327 px wide gives 45.5), and its lowest point always lands at
 * 0.1148325 of the height: for height 209 the center sits at -(45.5 - 24) = -21.5 and the hole
 * reaches y = 24. The clear must come after the fill and outline so that it erases both.
 */
internal val WelriroBuyTicketsDrawBehind: DrawScope.() -> Unit = {
    val canvasWidth = size.width
    val canvasHeight = size.height

    val holeRadius = 45.5f * canvasWidth / 327

    val cornerRadius = 30.dp.toPx()

    val strokeWidth = 2.dp.toPx()
    val defaultStroke = Stroke(strokeWidth)

    val topLeftOffset = Offset(0f, 0f)
    val canvasSize = Size(canvasWidth, canvasHeight)
    val canvasCornerRadius = CornerRadius(cornerRadius)

    // Fill
    drawRoundRect(
        color = Color.White,
        topLeft = topLeftOffset,
        size = canvasSize,
        cornerRadius = canvasCornerRadius,
    )
    // Stroke
    drawRoundRect(
        color = gray_outline_card,
        topLeft = topLeftOffset,
        size = canvasSize,
        cornerRadius = canvasCornerRadius,
        style = defaultStroke,
    )

    val centerCircleX = canvasWidth / 2

    // The hole's center sits above the top edge, so only its lower part cuts into the card
    val centerCircleY = -(holeRadius - (canvasHeight - 0.8851675f * canvasHeight))

    val centerCircleOffset = Offset(
        x = centerCircleX,
        y = centerCircleY
    )

    drawCircle(
        color = Color.Transparent,
        radius = holeRadius,
        center = centerCircleOffset,
        blendMode = BlendMode.Clear,
    )
    drawCircle(
        color = gray_outline_card,
        style = defaultStroke,
        radius = holeRadius,
        center = centerCircleOffset,
        blendMode = BlendMode.DstAtop,
    )
}
