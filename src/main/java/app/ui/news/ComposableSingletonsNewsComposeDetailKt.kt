/*
 * Holds one shared composable lambda, used as row content: a white label loaded from the
 * buy-ticket string resource, followed by a white right-chevron icon. Because its receiver is
 * RowScope, it can only be placed in a Row-style content slot.
 */
package app.ui.news

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sk.welriro.R

internal object ComposableSingletonsNewsComposeDetailKt {
    /**
     * The lambda is stored once in a static field, so every use shares the same instance.
     * FontWeight(600) is semi-bold on the standard weight scale. The icon has no content
     * description, so accessibility services read only the text, and its 8dp start padding
     * separates it from the label.
     */
    @JvmField
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.notification_detail_buy_ticket),
            modifier = Modifier.padding(vertical = 2.dp),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                lineHeight = 20.sp
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_large_white),
            contentDescription = null,
            modifier = Modifier
                .height(18.dp)
                .padding(start = 8.dp)
        )
    }
}
