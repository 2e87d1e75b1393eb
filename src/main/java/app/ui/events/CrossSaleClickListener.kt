/*
 * Sends a tap on a cross-sale item either to a web view or to an attraction.
 */
package app.ui.events

import android.view.View
import androidx.navigation.NavHostController
import app.models.CrossSaleItem
import app.ui.Screen
import gr.miratra.context
import sk.welriro.databinding.ItemCrossSaleBinding

class CrossSaleClickListener(
    private val sale: CrossSaleItem,
    private val navHostController: NavHostController,
    private val binding: ItemCrossSaleBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A non-null value wins and opens in the web view; otherwise internalId must be set,
        // because the !! throws on null.
        if (sale.value != null) {
            navHostController.navigate(Screen.WebViewScreen.createRoute(sale.value))
        } else openAttraction(binding.context, sale.internalType, sale.internalId!!,navHostController)
    }
}
