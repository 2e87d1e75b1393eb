/*
 * Defines the app's text styles as fixed TextStyle values built by one helper, poppins, which
 * picks the font file from the weight and fills in size, line height and an optional colour. Each
 * of the three families wraps a single font file, so the weight passed in decides which file is
 * drawn, not a lookup inside one family. The styles are created once, when the object is first
 * used, and never change.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import sk.welriro.R

private val poppinsRegular = FontFamily(Font(R.font.poppins_regular))
private val poppinsMedium = FontFamily(Font(R.font.poppins_medium))
private val poppinsSemiBold = FontFamily(Font(R.font.poppins_semibold))

/**
 * Only Medium and SemiBold have files of their own. Any other weight, such as Normal or Bold, is
 * drawn from the regular file, while fontWeight still records the weight passed in. The default
 * Color.Unspecified leaves the colour to whatever the style is merged with.
 */
private fun poppins(
    weight: FontWeight,
    size: TextUnit,
    lineHeight: TextUnit,
    color: Color = Color.Unspecified,
) = TextStyle(
    fontFamily = when (weight) {
        FontWeight.Medium -> poppinsMedium
        FontWeight.SemiBold -> poppinsSemiBold
        else -> poppinsRegular
    },
    fontWeight = weight,
    fontSize = size,
    lineHeight = lineHeight,
    color = color,
)

/**
 * The app's text styles, all in Poppins. The Material roles (display..., headline..., title...,
 * body..., label...) carry no colour, so the theme's content colour applies to them, also inside
 * Material components; the app's own styles below them carry their colour, which a caller changes
 * with copy(color = ...).
 */
object WelriroTextStyles {
    val displayLarge = poppins(FontWeight.SemiBold, 32.sp, 40.sp)
    val displayMedium = poppins(FontWeight.SemiBold, 28.sp, 36.sp)
    val displaySmall = poppins(FontWeight.SemiBold, 24.sp, 32.sp)
    val headlineLarge = poppins(FontWeight.SemiBold, 22.sp, 28.sp)
    val headlineMedium = poppins(FontWeight.SemiBold, 20.sp, 28.sp)
    val headlineSmall = poppins(FontWeight.SemiBold, 18.sp, 24.sp)
    val titleLarge = poppins(FontWeight.SemiBold, 18.sp, 24.sp)
    val titleMedium = poppins(FontWeight.Medium, 16.sp, 24.sp)
    val titleSmall = poppins(FontWeight.Medium, 14.sp, 20.sp)
    val bodyLarge = poppins(FontWeight.Normal, 16.sp, 24.sp)
    val bodyMedium = poppins(FontWeight.Normal, 14.sp, 20.sp)
    val bodySmall = poppins(FontWeight.Normal, 12.sp, 16.sp)
    val labelLarge = poppins(FontWeight.Medium, 14.sp, 20.sp)
    val labelMedium = poppins(FontWeight.Medium, 12.sp, 16.sp)
    val labelSmall = poppins(FontWeight.Medium, 10.sp, 16.sp)

    // Some app styles share size and weight with a Material role and differ only in colour.
    // display is displaySmall (SemiBold, 24 on 32 sp) in brand_primary, and header matches
    // titleLarge (SemiBold, 18 on 24 sp).
    val display = poppins(FontWeight.SemiBold, 24.sp, 32.sp, brand_primary)
    val header = poppins(FontWeight.SemiBold, 18.sp, 24.sp, brand_primary)
    val sectionHeader = poppins(FontWeight.SemiBold, 16.sp, 24.sp, brand_primary)
    val headerCardMedium = poppins(FontWeight.SemiBold, 14.sp, 20.sp, brand_primary)
    val infoTitle = poppins(FontWeight.SemiBold, 14.sp, 20.sp, brand_primary)
    val listSectionHeader = poppins(FontWeight.SemiBold, 14.sp, 20.sp, brand_primary)

    /**
     * White, for the titles set on the dark page header.
     */
    val pageTitle = poppins(FontWeight.Medium, 18.sp, 24.sp, white)
    val labelMain = poppins(FontWeight.Medium, 14.sp, 20.sp, brand_primary)
    val body = poppins(FontWeight.Normal, 14.sp, 20.sp, brand_primary)
    val listItem = poppins(FontWeight.Normal, 14.sp, 20.sp, brand_primary)
    val descriptionMedium = poppins(FontWeight.Normal, 12.sp, 16.sp, colorTextGreyDark)
    val smallFooter = poppins(FontWeight.Normal, 10.sp, 14.sp, text_secondary)
    val buttonTextStyle = poppins(FontWeight.SemiBold, 14.sp, 20.sp, white)
}
