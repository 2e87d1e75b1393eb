/*
 * Picks a ticket layout from the list size: none shows a buy prompt, one shows a single padded
 * ticket, and more show a horizontal pager with a dash indicator that shares the pager's
 * PagerState. In detail mode, a Google Wallet save button is added under one or more tickets, and
 * the indicator uses detail colors. The caller's modifier reaches only the single ticket or the
 * pager's Column.
 */
package app.ui.home.profile.gopasscard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.ui.compose.brand_primary
import app.ui.compose.brand_primary_300
import app.ui.compose.dash_indicator_default_color
import app.ui.compose.white

/**
 * selectedPage only seeds the pager's first page; because the state is remembered, later changes
 * to it do not move the pager. onBuyTicket fires only from the empty layout.
 */
@Composable
fun WelriroTicketsComponent(
    modifier: Modifier = Modifier,
    welriroTickets: List<TicketUi>,
    isDetail: Boolean = false,
    onBuyTicket: () -> Unit = {},
    onSaveToGoogleWallet: () -> Unit = {},
    selectedPage: Int = 0,
) {
    when (welriroTickets.size) {
        0 -> {
            WelriroBuyTickets(onBuy = onBuyTicket)
        }

        // With one ticket, the ticket and the optional button are emitted straight into the
        // caller's layout, with no wrapping Column.
        1 -> {
            val ticketUi = welriroTickets.first()
            WelriroTicket(
                modifier = modifier.padding(start = 24.dp, end = 24.dp),
                ticketUi = ticketUi,
            )

            if (isDetail) {
                SaveToGoogleWalletButton(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 32.dp),
                    onClick = onSaveToGoogleWallet
                )
            }
        }

        else -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The same state drives both the pager and the indicator, so swiping updates the
                // highlighted dash.
                val pagerState = rememberPagerState(
                    initialPage = selectedPage,
                    pageCount = { welriroTickets.size },
                )

                val contentPadding = PaddingValues(
                    start = 12.dp,
                    end = 36.dp,
                )

                // Each page gets the available width minus twice the page spacing. Spacing is left
                // at its default of 0 here, so a page fills the width left after the 12dp start
                // and 36dp end padding, which lets the next ticket peek in at the end.
                val pageSize = object : PageSize{
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int
                    ): Int {
                       return  availableSpace - (pageSpacing * 2)
                    }

                }

                // Because beyondViewportPageCount equals pageCount, every ticket stays composed, so
                // the cost grows with the ticket count.
                HorizontalPager(
                    modifier = Modifier.wrapContentHeight(),
                    state = pagerState,
                    contentPadding = contentPadding,
                    pageSize = pageSize,
                    beyondViewportPageCount = pagerState.pageCount,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    WelriroTicket(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        ticketUi = welriroTickets[page],
                    )
                }

                if (isDetail) {
                    SaveToGoogleWalletButton(
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 32.dp),
                        onClick = onSaveToGoogleWallet
                    )
                }
                // Colors switch on isDetail: white over dash_indicator_default_color in detail
                // mode, and brand_primary over brand_primary_300 otherwise.
                WelriroDashIndicator(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 32.dp),
                    pageCount = welriroTickets.size,
                    pagerState = pagerState,
                    defaultColor = if (isDetail) dash_indicator_default_color else brand_primary_300,
                    selectedColor = if (isDetail) white else brand_primary
                )
            }
        }
    }
}
