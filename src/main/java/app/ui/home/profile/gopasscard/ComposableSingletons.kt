/*
 * Holds composable lambdas as object fields, so each is created once and the same instance is
 * shared by every caller. Each nested object groups the lambdas for one welriro screen: close
 * icons in brand or white tint, and card and ticket lists filled with mock data. WelriroCardKt
 * chains two lambdas, so their declaration order matters.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.compose.brand_primary
import app.ui.compose.white
import sk.welriro.R

// Shared composable lambdas for the welriro card screens and their previews. Not named
// ComposableSingletons: the Compose compiler itself generates ComposableSingletons$<File>Kt
// classes in this package, whose JVM names the nested objects would duplicate.
internal object WelriroComposableSingletons {
    object WelriroBuyTicketMenuKt {
        /**
         * The null contentDescription makes accessibility services skip this icon.
         */
        internal val `lambda_1` = @Composable {
            Icon(
                painterResource(R.drawable.ic_close_circle_white),
                contentDescription = null,
                tint = brand_primary
            )
        }
    }

    object WelriroCardKt {
        internal val `lambda_1` = @Composable {
            WelriroActivateAccount(cardUi = welriroCardUiMock())
        }

        /**
         * Object properties initialise top to bottom, so lambda_1 must stay declared above this
         * line to be set when Surface receives it.
         */
        internal val `lambda_2` = @Composable {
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
         * An empty content slot that renders nothing.
         */
        internal val `lambda_2` = @Composable {
        }

        internal val `lambda_3` = @Composable {
            WelriroCardsComponent(
                welriroCards = listOf(
                    welriroCardUiMock()
                ),
            )
        }

        /**
         * take(2) yields the first two mock cards, or fewer if the list is shorter.
         */
        internal val `lambda_4` = @Composable {
            WelriroCardsComponent(
                welriroCards = welriroCardsUiMock.take(2),
            )
        }

        internal val `lambda_5` = @Composable {
            WelriroTicketsComponent(
                welriroTickets = listOf(
                    welriroTicketUiMock()
                ),
            )
        }

        /**
         * Yields at most one ticket, and an empty list if the mock list is empty.
         */
        internal val `lambda_6` = @Composable {
            WelriroTicketsComponent(
                welriroTickets = welriroTicketsUiMock.take(1),
            )
        }
    }
}
