/*
 * Renders a ticket card as a single Compose column: a branded header, a title band, two
 * label-and-value rows and, when `ticketUi.ticketNumber` is present, a notched dashed divider
 * followed by a QR code of that number. `WelriroTicket` checks `ticketNumber` for null in three
 * places: the header number column, the bottom padding of the last row, and the QR section.
 * `QRCodeScan` works out the pixel size of 160.dp and hands it to `generateQR`, which encodes with
 * ZXing into a bitmap; if encoding fails it shows a blank box of the same size.
 * `WelriroBuyTickets` is a separate empty-state card that draws layered gradients behind its text,
 * with a button that calls `onBuy`. Preview functions render each piece.
 */
package app.ui.home.profile.gopasscard

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.compose.WelriroTextStyles
import app.ui.compose.DefaultBluePaleButton
import app.ui.compose.RowMediumText
import app.ui.compose.RowSmallHeader
import app.ui.compose.background_page_light
import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_50
import app.ui.compose.brand_primary_200
import app.ui.compose.page_title_header_background
import app.ui.compose.white

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import sk.welriro.R

/**
 * Builds the card top to bottom in one Column. Nothing is remembered between recompositions, so
 * every value comes straight from `ticketUi` each time.
 */
@Composable
fun WelriroTicket(
    modifier: Modifier = Modifier,
    ticketUi: TicketUi,
) {
    // The shadow color has an alpha byte of 0x0D, about 5% opacity, so the 30dp elevation gives
    // only a faint halo. The later clip and background share the same 10dp corner radius.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 30.dp,
                shape = RoundedCornerShape(10.dp),
                ambientColor = Color(0x0D000000),
                spotColor = Color(0x0D000000),
            )
            .clip(RoundedCornerShape(10.dp))
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = brand_primary)
                .padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_welriro_logo_small),
                contentDescription = "",
                modifier = Modifier.width(100.dp).height(22.dp),
                contentScale = ContentScale.None,
            )
            // The number column appears only when `ticketNumber` is non-null, but the text it
            // shows is `externalEntranceID`, not `ticketNumber` itself.
            if (ticketUi.ticketNumber != null) {
                Column(
                    modifier = Modifier.padding(start = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        text = stringResource(id = R.string.cards_ticket_number),
                        style = WelriroTextStyles.bodyMedium.copy(
                            color = white,
                        ),
                    )
                    Text(
                        text = ticketUi.externalEntranceID,
                        style = WelriroTextStyles.header.copy(
                            color = white,
                            fontSize = 14.sp,
                            textAlign = TextAlign.End,
                        ),
                    )
                }
            }
        }
        // Only the bottom corners are rounded, so the band meets the header above it flush and
        // curves into the white body below.
        Text(
            text = ticketUi.title,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .background(color = page_title_header_background)
                .padding(24.dp),
            style = WelriroTextStyles.pageTitle,
        )
        // Section header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 2f and 1f weights split the row into two thirds and one third. The value row
            // below uses the same weights and end padding, so each label sits directly above its
            // value.
            RowSmallHeader(
                modifier = Modifier
                    .weight(2f)
                    .padding(end = 20.dp),
                text = stringResource(id = R.string.cards_ticket_name),
            )
            RowSmallHeader(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.date),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RowMediumText(
                modifier = Modifier
                    .weight(2f)
                    .padding(end = 20.dp),
                text = ticketUi.username,
            )
            RowMediumText(
                modifier = Modifier.weight(1f),
                text = ticketUi.date,
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 16.dp),
            thickness = 1.dp,
            color = brand_primary_200,
        )
        // Section header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RowSmallHeader(
                modifier = Modifier
                    .weight(2f)
                    .padding(end = 20.dp),
                text = stringResource(id = R.string.place),
            )
            // When departure is exactly "0:00", the label and value are made transparent rather
            // than removed. If they were removed, the place column, being the only weighted child,
            // would stretch to the full row width.
            RowSmallHeader(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (ticketUi.departure == "0:00") 0f else 1f),
                text = stringResource(id = R.string.cards_ticket_departure),
            )
        }
        // The 24dp bottom padding applies only when no QR section follows. Otherwise the divider's
        // own top padding provides the spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = if (ticketUi.ticketNumber == null) 24.dp else 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            RowMediumText(
                modifier = Modifier
                    .weight(2f)
                    .padding(end = 20.dp),
                text = ticketUi.place,
            )
            RowMediumText(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (ticketUi.departure == "0:00") 0f else 1f),
                text = ticketUi.departure,
            )
        }
        
        // The non-null `ticketNumber` is both the trigger for this section and the text encoded in
        // the QR code.
        ticketUi.ticketNumber?.let { ticketNumber ->
            QRCodeDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .height(12.dp),
            )
            QRCodeScan(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
                QRCodeData = ticketNumber
            )
        }
    }
}

/**
 * Draws a 12dp strip with a white fill, a 6dp-radius circle in the page background color centered
 * on each side edge, and a dashed line between them. Because each circle's center lies on the
 * edge, only its inner half falls over the card, which looks like a punched notch.
 */
@Composable
fun QRCodeDivider(modifier: Modifier = Modifier) {

    // The dash and gap lengths are raw pixels, not dp, so dashes look shorter on denser screens:
    // 20px is 10dp at density 2 but about 6.7dp at density 3.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(20f, 20f), // dash length & gap length
        0f // offset
    )

    Canvas(
        modifier = modifier,
    ) {
    // The rect height is fixed at 12dp and all circles and the line sit at y = 6dp. This matches
    // the height callers give the modifier; a taller modifier would leave the strip at the top and
    // the rest transparent.
    val width = this.size.width

        // Draw background
        drawRect(color = Color.White, size = Size(width = width, height = 12.dp.toPx()))

        // Draw left circle
        drawCircle(
            color = background_page_light,
            radius = 6.dp.toPx(),
            center = Offset(x = 0f, y = 6.dp.toPx())
        )

        // Draw right circle
        drawCircle(
            color = background_page_light,
            radius = 6.dp.toPx(),
            center = Offset(x = width, y = 6.dp.toPx())
        )

        // Draw divider
        drawLine(
            color = brand_primary_200,
            start = Offset(6.dp.toPx(), 6.dp.toPx()),
            end = Offset(width - 6.dp.toPx(), 6.dp.toPx()),
            strokeWidth = 1.dp.toPx(),
            pathEffect = pathEffect,
        )
    }
}

/**
 * Shows the QR image centered above a usage caption. The image slot is 160dp whether or not
 * encoding succeeds.
 */
@Composable
fun QRCodeScan(
    modifier: Modifier = Modifier,
    QRCodeData: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 160dp is converted to whole pixels using the current density, so the bitmap maps
        // one-to-one onto the displayed size. For example, at density 2.0 it is 320 by 320 pixels.
        val ticketSize = 160.dp
        // A null result, which `generateQR` returns on `WriterException`, falls through to the
        // white Box of the same size, so the caption below stays in place.
        generateQR(
            QRCodeData,
            LocalDensity.current.run { ticketSize.roundToPx() }
        )?.let {
            bitmap -> Image(
                bitmap = bitmap.asImageBitmap() ,
                contentDescription = null,
                modifier = Modifier.size(ticketSize),
                contentScale = ContentScale.Crop,
            )
        } ?: run {
            Box(
                modifier = Modifier
                    .size(ticketSize)
                    .background(white),
            )
        }
        Text(
            text = stringResource(id = R.string.cards_ticket_qr_code_usage),
            style = WelriroTextStyles.smallFooter
        )
    }
}

@Preview
@Composable
fun QRCOdeDividerPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFF2F4FF))
            .height(50.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        QRCodeDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .height(12.dp),
        )
    }
}

@Preview
@Composable
fun WelriroTicketPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        WelriroTicket(ticketUi = welriroTicketUiMock())
    }
}

@Preview
@Composable
fun WelriroTicketEmptyQRCodePreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        WelriroTicket(ticketUi = welriroTicketUiMock(null))
    }
}

/**
 * Asks ZXing for a square `size`-by-`size` `BitMatrix` of the text as a QR code, then copies it
 * pixel by pixel into a new bitmap. It returns null only when encoding throws `WriterException`.
 * At 320px this makes 102,400 `setPixel` calls.
 */
private fun generateQR(qrInputText: String, size: Int): Bitmap? {
    val writer = QRCodeWriter()

    try {
        val bitMatrix = writer.encode(qrInputText, BarcodeFormat.QR_CODE, size, size)
        // `RGB_565` uses two bytes per pixel and has no alpha channel, which is enough since every
        // pixel is set to either pure black or pure white.
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for(x in 0 until size) {
            for(y in 0 until size) {
                // `bitMatrix[x, y]` calls `BitMatrix.get(x, y)` through Kotlin's indexing
                // operator. A true value marks a dark module, drawn black.
                bmp.setPixel(x, y, if(bitMatrix[x,y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
            }
        }
        return bmp
    } catch (exception: WriterException) {
        exception.printStackTrace()
        return null
    }
}


/**
 * Empty-state card: a gradient panel with a centered message, then a full-width button. `onBuy`
 * defaults to a no-op so the composable can be used without a handler, as the preview does.
 */
@Composable
fun WelriroBuyTickets(
    modifier: Modifier = Modifier,
    onBuy: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(327f / 209f)
                .graphicsLayer {
                    // Setting the shape with `clip = true` on the graphics layer clips every later
                    // drawing step to the shape returned by `WelriroBuyTicketsShape`, including
                    // the gradients painted past the bottom edge.
                    shape = WelriroBuyTicketsShape()
                    clip = true
                }.drawWithCache {
                    // `drawWithCache` reruns this block only when the size or read state changes,
                    // so the pixel conversion and the corner offsets are computed once per size.
                    val shadowSizePx = 44.8f.dp.toPx()

                    // The bottom-left and bottom-right corners serve as centers for the two radial
                    // darkening gradients drawn below.
                    val controlPoint = Offset(x = 0f, y = size.height)
                    val endPoint = Offset(x = size.width, y = size.height)

                    onDrawBehind {
                        // The base fill runs left to right from `brand_primary` to
                        // `brand_primary_50`. It reaches the second color at 67.23% of the width
                        // and holds it to the right edge.
                        drawRoundRect(
                            brush = Brush.horizontalGradient(
                                0.0f to brand_primary,
                                0.6723f to brand_primary_50,
                            ),
                        )
                        // This band is twice the shadow size tall and starts one shadow size above
                        // the bottom, so its lower half lies outside the bounds and is clipped. At
                        // the visible bottom edge the gradient is halfway to opaque. Multiply
                        // blending only darkens the fill beneath it.
                        drawRect(
                            size = Size(size.width, shadowSizePx * 2),
                            brush = Brush.verticalGradient(
                                0f to Color(0x00213EC2),
                                1f to Color(0xFF213EC2),
                                startY = size.height - shadowSizePx,
                                endY = size.height + shadowSizePx
                            ),
                            blendMode = BlendMode.Multiply,
                            topLeft = Offset(0f, size.height - shadowSizePx)
                        )
                        // Darkens the bottom-left corner: solid out to half the radius (0.5 × 1.2
                        // × 44.8dp = 26.88dp), then fading to transparent at 53.76dp. The next
                        // call does the same for the bottom-right corner.
                        drawRoundRect(
                            brush = Brush.radialGradient(
                                0f to Color(0xFF213EC2),
                                0.5f to Color(0xFF213EC2),
                                1f to Color(0x00596EFC),
                                center = controlPoint,
                                radius = shadowSizePx * 1.2f,
                            ),
                            blendMode = BlendMode.Multiply
                        )
                        drawRoundRect(
                            brush = Brush.radialGradient(
                                0f to Color(0xFF213EC2),
                                0.5f to Color(0xFF213EC2),
                                1f to Color(0x00596EFC),
                                center = endPoint,
                                radius = shadowSizePx * 1.2f,
                            ),
                            blendMode = BlendMode.Multiply
                        )
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(id = R.string.cards_my_tickets_no_ticket_text),
                modifier = Modifier
                    .padding(horizontal = 35.dp),
                style = WelriroTextStyles.labelMain.copy(
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Tapping the button calls `onBuy` directly, with no state held here.
        DefaultBluePaleButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            text = stringResource(id = R.string.cards_my_tickets_no_ticket_button),
            onClick = onBuy,
        )
    }
}

@Preview
@Composable
fun WelriroBuyTicketsPreview() {
    MaterialTheme {
        WelriroBuyTickets()
    }
}
