/*
 * Provides the app's reusable Compose text styles and pill-shaped buttons. Each text helper wraps
 * a Material Text with a fixed Poppins font file, weight, size, line height and alignment, and
 * usually takes a colour. The buttons reuse those helpers for their labels, so changing
 * HeaderPageText also changes the labels of DefaultBlueButton, TransparentTextButton and
 * DefaultPaleBlueButton. Most helpers use the Material 2 Text and Button. DefaultBluePaleButton
 * instead uses the Material 3 Button with a style from WelriroTextStyles.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sk.welriro.R

@Composable
fun HeaderPageText(modifier: Modifier = Modifier, text: String, textColor: Color = credit_header_text) {
    // In Material Text, the explicit color argument wins over style.color. textColor is passed to
    // both, so the result stays the same if either one is removed.
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            color = textColor
        )
    )
}


/**
 * This has the same size, line height and centring as HeaderPageText, but uses the regular font
 * file and normal weight for body copy.
 */
@Composable
fun DescriptionText(modifier: Modifier = Modifier, text: String, textColor: Color = credit_header_text) {
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_regular)),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            color = textColor
        )
    )
}


/**
 * Here the line height (20sp) is only 4sp larger than the font size (16sp), so wrapped lines sit
 * closer together than in the 14sp helpers.
 */
@Composable
fun HintText(modifier: Modifier = Modifier, text: String, textColor: Color = credit_header_text) {
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            color = textColor
        )
    )
}


/**
 * Unlike the other text helpers, the default colour is brand_primary rather than
 * credit_header_text or white.
 */
@Composable
fun CreditText(modifier: Modifier = Modifier, text: String, textColor: Color = brand_primary) {
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_semibold)),
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            color = textColor
        )
    )
}

@Composable
fun BottomBarText(modifier: Modifier = Modifier, text: String, textColor: Color = white) {
    // With softWrap false and maxLines 1, a long label stays on one line. Because the default
    // overflow is used, it is cut off at the bounds instead of wrapping under the bar icon.
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_regular)),
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            color = textColor
        ),
        softWrap = false,
        maxLines = 1,
    )
}

/**
 * This is the only text helper that lets callers change the alignment. For example,
 * TextAlign.Start left-aligns the title in a list row, and the default keeps it centred.
 */
@Composable
fun ItemListTitle(modifier: Modifier = Modifier, text: String, textColor: Color = white, textAlign: TextAlign = TextAlign.Center) {
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_semibold)),
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            textAlign = textAlign,
            color = textColor
        )
    )
}

@Composable
fun PageTitle(modifier: Modifier = Modifier, text: String, textColor: Color = brand_primary) {
    // Alignment is passed as Text's own textAlign argument rather than inside the TextStyle. It
    // still centres the text, because the argument takes precedence over the style.
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            color = textColor
        )
    )
}

@Composable
fun TopBarText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = white,
    softWrap: Boolean = true,
    fontWeight: FontWeight = FontWeight.Medium
) {
    // maxLines 1 together with TextOverflow.Visible lets a label that is too long draw past its
    // bounds instead of being clipped. Setting softWrap to false also stops a line break at
    // spaces.
    Text(
        modifier = modifier,
        text = text,
        color = textColor,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            fontWeight = fontWeight,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            color = textColor
        ),
        overflow = TextOverflow.Visible,
        softWrap = softWrap,
        maxLines = 1,
    )
}

@Composable
fun SmallButtonText(modifier: Modifier = Modifier, text: String) {
    // There is no colour parameter, so the label is always white. The 0.4sp letter spacing widens
    // the small 10sp caps-style label.
    Text(
        modifier = modifier,
        text = text,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_semibold)),
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
            letterSpacing = 0.4.sp,
            color = white
        )
    )
}

@Composable
fun SmallBlueButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // The background is a fixed colour literal rather than a theme colour. Only the background is
    // overridden; the content colour comes from textButtonColors.
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = Color(0xFF4D7CFF)
    )
    // RoundedCornerShape(50) means 50 percent of the shorter side, so both ends are full
    // semicircles at any height. Elevation and content padding keep the Button defaults.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(50),
        colors = colors,
    ) {
        SmallButtonText(text = text)
    }
}

@Composable
fun DefaultBlueButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = brand_secondary
    )
    // The padding is 12dp on the left and right and 13dp on the top and bottom. Around the 20sp
    // line height of HeaderPageText, this gives a content height of about 46dp.
    val contentPadding = PaddingValues(12.dp, 13.dp, 12.dp, 13.dp)

    // elevation = null removes the Button's shadow and its pressed-elevation animation.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = null,
        shape = RoundedCornerShape(50),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        HeaderPageText(text = text, textColor = white)
    }
}

@Composable
fun DefaultBluePaleButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val colors = androidx.compose.material3.ButtonDefaults.buttonColors(
        containerColor = brand_secondary
    )
    val contentPadding = PaddingValues(12.dp, 13.dp, 12.dp, 13.dp)

    // fillMaxWidth is appended after the caller's modifier, so this button always stretches across
    // its parent whatever the caller passes.
    androidx.compose.material3.Button(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(50),
        colors = colors,
        elevation = null,
        contentPadding = contentPadding,
        content = {
            Text(
                text = text,
                style = WelriroTextStyles.buttonTextStyle,
                modifier = Modifier.padding(vertical = 2.dp)
            )
        }
    )
}

@Composable
fun TransparentTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = Color.Transparent
    )
    // No shape is given, so the Button's default shape applies. Its transparent background and
    // null elevation leave only the brand_primary label visible.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = null,
        colors = colors,
    ) {
        HeaderPageText(text = text, textColor = brand_primary)
    }
}


@Composable
fun RowSmallHeader(modifier: Modifier = Modifier, text: String) {
    // Row text is start-aligned rather than centred and uses a fixed brand_primary colour, so the
    // header lines up with the row's leading edge.
    Text(
        modifier = modifier,
        text = text,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_regular)),
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            color = brand_primary
        )
    )
}

@Composable
fun RowMediumText(modifier: Modifier = Modifier, text: String) {
    // This uses a Medium weight with the regular font file. The text colour is a fixed literal
    // with no parameter to change it.
    Text(
        modifier = modifier,
        text = text,
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.poppins_regular)),
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.Start,
            color = Color(0xFF393562)
        )
    )
}

@Composable
fun DefaultPaleBlueButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = brand_secondary
    )
    val contentPadding = PaddingValues(12.dp, 13.dp, 12.dp, 13.dp)

    // The body matches DefaultBlueButton: same colours, padding, shape, null elevation and white
    // HeaderPageText label. A change to one does not carry over to the other.
    Button(
        modifier = modifier,
        onClick = onClick,
        elevation = null,
        shape = RoundedCornerShape(50),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        HeaderPageText(text = text, textColor = white)
    }
}
