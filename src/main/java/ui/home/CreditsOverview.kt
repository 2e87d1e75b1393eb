package ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.models.Credit
import app.ui.compose.CreditText
import app.ui.compose.DefaultBlueButton
import app.ui.compose.HeaderPageText
import app.ui.compose.white
import java.util.Locale
import sk.welriro.R

/**
 * The credits panel under the home header: the balance in each currency the customer holds, and a
 * button that leads to topping the credit up. A customer without per-currency balances sees the
 * total alone.
 */
@Composable
internal fun CreditsOverview(
    onClick: () -> Unit,
    credit: Credit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        HeaderPageText(text = stringResource(R.string.credit_subtitle))
        if (credit.credits.isEmpty()) {
            CreditText(text = formatCredit(credit.availableCredits))
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                credit.credits.forEach {
                    CreditText(text = "${formatCredit(it.availableCredits)} ${it.currency.name}")
                }
            }
        }
        DefaultBlueButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.layout_button_top_up_credit),
            onClick = onClick,
        )
    }
}

private fun formatCredit(value: Double) = String.format(Locale.getDefault(), "%.2f", value)
