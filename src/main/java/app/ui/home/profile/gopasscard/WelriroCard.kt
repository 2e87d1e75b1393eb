/*
 * Draws a profile card in Compose: a white box with a cropped background image that fades to
 * white, bank and card-network logos for 365 bank users, and a column with a logo, the username,
 * status tags and, for activated cards, a barcode above the formatted number. WelriroCardTag turns
 * each CardUiState into a label and a background colour. Barcode measures its own box and passes
 * that pixel size to createBarcodeBitmap, which paints the CODE_128 columns into a bitmap.
 * WelriroActivateAccount places the card above an email-confirmation message and a button whose
 * click goes to the caller.
 */
package app.ui.home.profile.gopasscard

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.compose.DefaultBluePaleButton
import app.ui.compose.WelriroTextStyles
import app.ui.compose.bank_365
import app.ui.compose.brand_secondary
import app.ui.compose.colorAccent
import app.ui.compose.family_account_tag
import app.ui.compose.not_active_account_tag
import app.ui.home.profile.gopasscard.CardUiState.BANK_365
import app.ui.home.profile.gopasscard.CardUiState.FAMILY_ACCOUNT
import app.ui.home.profile.gopasscard.CardUiState.MAIN_ACCOUNT
import app.ui.home.profile.gopasscard.CardUiState.NOT_ACTIVATED
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.util.Arrays
import sk.welriro.R

/**
 * Stacks two children in one Box: a background layer and the content column. The outer
 * IntrinsicSize.Min height makes the box as tall as its content, so the background layer's
 * fillMaxHeight matches the column's height.
 */
@Composable
fun WelriroCard(
    modifier: Modifier = Modifier,
    cardUi: CardUi,
) {
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .wrapContentWidth()
            .shadow(
                elevation = 30.dp,
                ambientColor = Color.Transparent,
                spotColor = Color.Transparent,
            )
            .clip(RoundedCornerShape(10.dp)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(Color.White),
        ) {
            // Starts at IntSize.Zero, so on the first frame endY is 0 and the gradient has no
            // span. Once onGloballyPositioned stores the measured size, the recomposition
            // stretches the fade over the image height; for an image 400 px tall, the image is
            // clear at the top and fully white at 400 px.
            var sizeImage by remember {
                mutableStateOf(IntSize.Zero)
            }
            val brush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, Color.White),
                startY = 0f,
                endY = sizeImage.height.toFloat(),
            )
            Image(
                painter = painterResource(R.drawable.background_welriro_card),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .onGloballyPositioned { coordinates ->
                        sizeImage = coordinates.size
                    },
                contentScale = ContentScale.Crop,
            )
            // matchParentSize lays the gradient over the image without changing the box's measured
            // size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(brush),
            )
            // The logos appear only for 365 bank cards, pinned top-end inside 24dp padding; the
            // 15dp horizontal padding on the 365 logo also separates it from the Mastercard logo.
            if (cardUi.is365Bank) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(24.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_logo_365_bank),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 15.dp),
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_mastercard_logo),
                        contentDescription = null,
                    )
                }
            }
        }
        // This second child of the outer Box draws over the background layer. Its own
        // transparent-to-white gradient spans the column's full height, so the lower part of the
        // card turns whiter behind the barcode.
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        brush = Brush
                            .verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.White,
                                ),
                            ),
                    )
                    .padding(24.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_welriro_logo_small_dark),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .height(16.dp),
                contentScale = ContentScale.None,
            )
            Text(
                style = WelriroTextStyles.titleLarge,
                text = cardUi.username,
                modifier = Modifier.padding(top = 12.dp),
            )

            // The tag for the card's state is always shown. A 365 bank card gets a second BANK_365
            // tag after an 8dp gap, so a 365 bank main account shows two tags.
            Row(
                modifier = Modifier.padding(top = 8.dp),
            ) {
                WelriroCardTag(modifier = Modifier, state = cardUi.state)
                if (cardUi.is365Bank) {
                    Spacer(modifier = Modifier.width(8.dp))
                    WelriroCardTag(modifier = Modifier, state = CardUiState.BANK_365)
                }
            }
            // Only NOT_ACTIVATED hides the barcode and number; MAIN_ACCOUNT, FAMILY_ACCOUNT and
            // BANK_365 show both. The barcode encodes barcodeNumber, while the text shows
            // fomatedWelriroNumber, a separate field.
            if (cardUi.state != CardUiState.NOT_ACTIVATED) {
                Barcode(
                    modifier = Modifier.padding(top = 24.dp),
                    barcodeData = cardUi.barcodeNumber,
                )
                Text(
                    text = cardUi.fomatedWelriroNumber,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                    style = WelriroTextStyles.header.copy(textAlign = TextAlign.Center),
                    color = colorAccent,
                )
            }
        }
    }
}

/**
 * Pill label for one state. Both when expressions are used as values, so they must cover every
 * CardUiState; a new state won't compile until it has both a string and a colour here.
 */
@Composable
fun WelriroCardTag(
    modifier: Modifier = Modifier,
    state: CardUiState,
) {
    val text =
        when (state) {
            MAIN_ACCOUNT -> stringResource(id = R.string.cards_type_main_account)
            FAMILY_ACCOUNT -> stringResource(id = R.string.cards_type_family_account)
            NOT_ACTIVATED -> stringResource(id = R.string.cards_not_activate)
            BANK_365 -> stringResource(id = R.string.bank_365)
        }

    val style = WelriroTextStyles.body
    val textColor = Color.White
    val tagColor =
        when (state) {
            MAIN_ACCOUNT -> brand_secondary
            FAMILY_ACCOUNT -> family_account_tag
            NOT_ACTIVATED -> not_active_account_tag
            BANK_365 -> bank_365
        }

    // background comes before padding, so the colour fills the padded area as well; swapping them
    // would shrink the colour to the bare text bounds.
    Text(
        text = text,
        modifier =
            modifier
                .background(
                    color = tagColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 6.dp,
                ),
        style = style,
        color = textColor,
    )
}

@Composable
fun Barcode(
    modifier: Modifier = Modifier,
    barcodeData: String,
) {
    // The 808 by 161 size only shapes the bitmap drawn before the first layout pass. After that,
    // onGloballyPositioned stores the box's real pixel size and the bitmap is rebuilt at that
    // size.
    var width by remember { mutableIntStateOf(808) }
    var height by remember { mutableIntStateOf(161) }

    // The Box is fixed at 70dp tall and uses a fresh Modifier, so the caller's modifier (in
    // WelriroCard, the 24dp top padding) is applied to the Image inside it and not to the box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .onGloballyPositioned { coordinates ->
                width = coordinates.size.width
                height = coordinates.size.height
            },
    ) {
        // Runs during composition with the current width and height, so each size change from
        // onGloballyPositioned produces a new bitmap.
        val bitmap = createBarcodeBitmap(
            data = barcodeData,
            width = width,
            height = height,
        )
        // The bitmap is as wide as the bit matrix, which need not equal the requested width, so
        // FillWidth rescales it to the box width and keeps its aspect ratio.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "",
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            contentScale = ContentScale.FillWidth,
        )
    }
}

// Encodes a one-row CODE_128 matrix and stretches each module column to the full bitmap height.
private fun createBarcodeBitmap(
    data: String,
    width: Int,
    height: Int,
): Bitmap {
    val bitMatrixWriter = MultiFormatWriter()

    // Uri.encode percent-escapes characters outside its allowed set, so the barcode carries the
    // escaped text; a space becomes %20, while letters and digits pass through unchanged.
    val encodedData = Uri.encode(data)

    // CODE_128 is one-dimensional, so a matrix one row tall holds every bar; row 0 alone gives
    // each column's on/off value.
    val bitMatrix = bitMatrixWriter.encode(encodedData, BarcodeFormat.CODE_128, width, 1)

    // Width comes from the matrix, while height comes from the measured box, so every bar spans
    // the full bitmap height.
    val bitmap = Bitmap.createBitmap(
        bitMatrix.width,
        height,
        Bitmap.Config.ARGB_8888, // 32 bits
    )
    // Each column fills a height-long array with one colour and writes it as a one-pixel-wide
    // strip with stride 1. With height 161, that is 161 identical pixels per column, black for a
    // bar and transparent for a gap.
    for (x in 0 until bitMatrix.width) {
        val pixels = IntArray(height)
        Arrays.fill(pixels, if (bitMatrix[x, 0]) android.graphics.Color.BLACK else android.graphics.Color.TRANSPARENT)
        bitmap.setPixels(pixels, 0, 1, x, 0, 1, height)
    }
    return bitmap
}

@Composable
fun WelriroCardTagPreview() {
    WelriroCardTag(state = MAIN_ACCOUNT)
}

@Composable
@Preview
fun WelriroCardPreview() {
    Box(
        modifier = Modifier.padding(24.dp),
    ) {
        WelriroCard(cardUi = welriroCardUiMock())
    }
}

/**
 * Shows the NOT_ACTIVATED layout: a single tag and no barcode or number.
 */
@Composable
@Preview
fun WelriroCardPreviewNotActivatedAccount() {
    Box(
        modifier = Modifier.padding(24.dp),
    ) {
        WelriroCard(cardUi = welriroCardUiMock(state = NOT_ACTIVATED))
    }
}

/**
 * Shows the card above an info row and a button for an account whose email is not confirmed. The
 * card is drawn exactly as cardUi describes, so this composable doesn't force the NOT_ACTIVATED
 * state itself.
 */
@Composable
fun WelriroActivateAccount(
    modifier: Modifier = Modifier,
    cardUi: CardUi,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(24.dp),
    ) {
        WelriroCard(cardUi = cardUi)
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
        ) {
            Icon(
                painterResource(id = R.drawable.ic_info_push_notification),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Column(
                modifier =
                    Modifier
                        .padding(start = 16.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.cards_not_confirmed_email_header),
                    style = WelriroTextStyles.infoTitle,
                )
                Text(
                    text = stringResource(id = R.string.cards_not_confirmed_email_text),
                    modifier = Modifier.padding(top = 8.dp),
                    style = WelriroTextStyles.bodyLarge,
                )
            }
        }
        // The button only forwards taps to onClick, which does nothing unless the caller supplies
        // a handler.
        DefaultBluePaleButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = R.string.cards_not_confirmed_email_button),
            onClick = onClick,
        )
    }
}

@Preview
@Composable
fun WelriroActivateAccountPreview() {
    MaterialTheme {
    }
}
