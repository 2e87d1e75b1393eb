package app.ui.home.profile.gopasscard

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.compose.brand_primary
import app.ui.compose.white
import sk.welriro.R

// Shared composable lambdas for the welriro card screens and their previews
internal object ComposableSingletons {
    object WelriroBuyTicketMenuKt {
        internal val `lambda_1` = @Composable {
            // Same close icon as the detail screen but tinted brand_primary instead of white; the
            // null contentDescription means screen readers skip it.
            Icon(
                painterResource(R.drawable.ic_close_circle_white),
                contentDescription = null,
                tint = brand_primary
            )
        }
    }

    object WelriroCardKt {
        internal val `lambda_1` = @Composable {
            WelriroActivateAccount(cards = welriroCardUiMock())
        }

        internal val `lambda_2` = @Composable {
            // Reads lambda_1 from this object, so lambda_1 must stay declared above it, because
            // object properties initialize in declaration order.
            Surface(content = `lambda_1`)
        }
    }

    object WelriroDetailScreenKt {
        internal val `lambda_1` = @Composable {
            Icon(
                painterResource(R.drawable.ic_close_circle_white),
                contentDescription = null,
                tint = white
            )
        }

        /**
         * Emits no UI at all.
         */
        internal val `lambda_2` = @Composable {
        }

        internal val `lambda_3` = @Composable {
            WelriroCardsComponent(
                cards = listOf(
                    welriroCardUiMock()
                ),
                showHeader = true
            )
        }

        internal val `lambda_4` = @Composable {
            // Shows at most two cards, however many the mock list holds.
            WelriroCardsComponent(
                cards = welriroCardsUiMock,
                maxCards = 2,
                showHeader = true
            )
        }

        internal val `lambda_5` = @Composable {
            WelriroTicketsComponent(
                tickets = listOf(
                    welriroTicketUiMock()
                ),
                showHeader = true
            )
        }

        internal val `lambda_6` = @Composable {
            // Shows at most one ticket from the mock list.
            WelriroTicketsComponent(
                tickets = welriroTicketsUiMock,
                showHeader = true,
                maxTickets = 1
            )
        }
    }
}
