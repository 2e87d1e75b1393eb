package app.ui.home.profile.gopasscard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The outline of the "buy tickets" card: a rounded rectangle with the same circular notch cut from
 * its top centre that WelriroBuyTicketsDrawBehind punches out (radius 45.5 per 327 of the width,
 * lowest point 0.1148325 × height below the top).
 */
class WelriroBuyTicketsShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val holeRadius = 45.5f * size.width / 327
        val cornerRadius = with(density) { 30.dp.toPx() }
        val holeCenter = Offset(
            x = size.width / 2,
            y = -(holeRadius - (size.height - 0.8851675f * size.height))
        )

        val card = Path().apply {
            addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(cornerRadius)))
        }
        val hole = Path().apply {
            addOval(Rect(center = holeCenter, radius = holeRadius))
        }
        return Outline.Generic(Path.combine(PathOperation.Difference, card, hole))
    }
}
