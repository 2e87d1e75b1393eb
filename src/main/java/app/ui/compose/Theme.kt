/*
 * Builds the app's Material 3 theme: a Typography whose fifteen slots each take the matching style
 * from WelriroTextStyles, and a WelriroTheme composable that wraps content in MaterialTheme with
 * those styles and a recolored scheme.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

val WelriroTypography = Typography(
    displayLarge = WelriroTextStyles.displayLarge,
    displayMedium = WelriroTextStyles.displayMedium,
    displaySmall = WelriroTextStyles.displaySmall,
    headlineLarge = WelriroTextStyles.headlineLarge,
    headlineMedium = WelriroTextStyles.headlineMedium,
    headlineSmall = WelriroTextStyles.headlineSmall,
    titleLarge = WelriroTextStyles.titleLarge,
    titleMedium = WelriroTextStyles.titleMedium,
    titleSmall = WelriroTextStyles.titleSmall,
    bodyLarge = WelriroTextStyles.bodyLarge,
    bodyMedium = WelriroTextStyles.bodyMedium,
    bodySmall = WelriroTextStyles.bodySmall,
    labelLarge = WelriroTextStyles.labelLarge,
    labelMedium = WelriroTextStyles.labelMedium,
    labelSmall = WelriroTextStyles.labelSmall
)

@Composable
fun WelriroTheme(
    content: @Composable () -> Unit
) {
    // MaterialTheme.colorScheme is read from the enclosing composition, so only primary,
    // secondary, background and error are replaced; every other role keeps what the surrounding
    // theme, or Material's default light scheme, supplies.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            primary = brand_primary,
            secondary = brand_secondary,
            background = color_light_blue_background,
            error = red_500
        ),
        typography = WelriroTypography,
        content = content
    )
}
