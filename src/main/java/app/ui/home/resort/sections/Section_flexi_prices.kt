/*
 * Shows or hides the resort's flexible-price section and fills its horizontal list with one card
 * per price. Each card shows the price and a reformatted day. Tapping a card opens a web view. Its
 * URL comes from the section's shared URL template, filled in with that item's date and optional
 * product id.
 */
package app.ui.home.resort.sections

import android.view.View
import androidx.navigation.NavHostController
import app.models.FlexiPriceItem
import app.ui.Screen
import gr.miratra.debounceClick
import gr.show
import java.text.SimpleDateFormat
import java.util.Locale
import sk.welriro.databinding.ItemFlexiPricesHorizontalBinding
import sk.welriro.databinding.ResortFlexiPricesBinding

val inputDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
val outputDateFormat = SimpleDateFormat("EEE dd. MM.", Locale.getDefault())

fun ResortFlexiPricesBinding.show(state: FlexiPriceState?, navHostController: NavHostController) {
    // The whole section is hidden when there is no state or the price list is empty.
    if (state != null && state.prices.isNotEmpty()) {
        root.visibility = View.VISIBLE

        return flexiPricesRecycler.show(
            items = state.prices,
            inflate = ItemFlexiPricesHorizontalBinding::inflate,
            show = { item -> bind(item, state.url, navHostController) },
        )
    }
    root.visibility = View.GONE
}

private fun ItemFlexiPricesHorizontalBinding.bind(flexiPrice: FlexiPriceItem, url: String, navHostController: NavHostController) {
    // dateInFormat must follow the dd.MM.yyyy pattern. The same raw string is reused below for the
    // URL.
    val date = inputDateFormat.parse(flexiPrice.dateInFormat)!!
    val formatDate = outputDateFormat.format(date)

    price.text = flexiPrice.price
    this.date.text = formatDate

    flexiItemRoot.debounceClick {
        // The placeholder gets the item's date string exactly as received, not the reformatted
        // display text.
        val currentUrl = url.replace(
            oldValue = "{currentday}",
            newValue = flexiPrice.dateInFormat
        )
        // With a product id, each "&idproduct=" plus its digits is rewritten. For example,
        // "&idproduct=12" with productId 7 becomes "&idproduct=7". Without one, the URL stays
        // unchanged.
        val finalUrl = flexiPrice.productId?.let { productId ->
            val regex = Regex("&idproduct=\\d+")
            currentUrl.replace(regex, "&idproduct=$productId")
        } ?: currentUrl
        // The flag is joined with "&", so the template is expected to already carry a query
        // string.
        navHostController.navigate(Screen.WebViewScreen.createRoute("$finalUrl&whole_season=false"))
    }
}
