/*
 * Lets the user pick a country, or its calling code, from a bottom sheet list read from the
 * bundled countries.json asset. Each entry point opens the sheet, sets its label and calls show,
 * which loads the countries once, renders them through showList and re-renders a filtered copy on
 * every search change. Picking a row dismisses the sheet before the caller's callback sends a
 * registration message.
 */
package app.ui.dialog

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import app.Msg
import app.send
import app.ui.base.bottomSheet
import app.ui.register.Countries
import app.ui.register.Country
import app.ui.register.parseCountries
import app.ui.register.readJsonFromAssets
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonParser
import gr.JsonRoot
import gr.ListItem
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.string
import gr.item
import java.util.Locale
import sk.welriro.R
import sk.welriro.databinding.DialogCountryBinding
import sk.welriro.databinding.ItemCountryBinding
import sk.welriro.databinding.ItemCountryHeaderBinding

infix fun ViewBinding.selectCountryDialog(activity: ComponentActivity) {
    bottomSheet(activity, DialogCountryBinding::inflate, {
        dialogLabel.setText(string(R.string.country_dialog_label_country))
        show(it, false) { country ->
            send(Msg.Register.SelectCountry(country))
        }
    })
}

/**
 * Rows show a flag and calling code, and only the calling code string is sent, not the whole
 * Country.
 */
infix fun ViewBinding.selectCallCodeDialog(activity: ComponentActivity) {
    bottomSheet(activity, DialogCountryBinding::inflate, {
        dialogLabel.setText(string(R.string.country_dialog_label_phone))
        show(it, true) { country ->
            send(Msg.Register.SelectCallCode(country.callingCode))
        }
    })
}

fun DialogCountryBinding.show(
    dialog: BottomSheetDialog,
    withCallCode: Boolean = false,
    select: (Country) -> Unit,
) {
    cancelButton.debounceClick {
        dialog.dismiss()
    }
    countrySearch.debounceClick {
        countrySearch.onActionViewExpanded()
    }
    swipeRefresh.setOnRefreshListener {}
    // With hiding and dragging off, the sheet closes only through the cancel button or a
    // selection.
    dialog.behavior.isHideable = false
    dialog.behavior.isDraggable = false
    // Parsed once per opening, and every search filters this same result instead of rereading the
    // asset.
    val countries = loadCountries(context)
    // Dismissal runs before the callback, so the sheet is already closing when the message is
    // sent.
    val onSelect = { country: Country ->
        dialog.dismiss()
        select(country)
    }
    countryRecyclerView.show(showList(countries, withCallCode, onSelect))
    countrySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // An empty or cleared query restores the full list, headers included.
            if (!newText.isNullOrEmpty()) {
                val (defaultCountries, allCountries) = countries
                val filteredDefaultCountries = defaultCountries.filter {
                    // Names match as case-insensitive prefixes, while calling codes match
                    // anywhere, so the query "4" matches every code containing a 4.
                    it.name.startsWith(newText, true) ||
                            if (withCallCode) {
                                it.callingCode.contains(newText)
                            } else false
                }
                val filteredCountries = allCountries.filter {
                    it.name.startsWith(newText, true) ||
                            if (withCallCode) {
                                it.callingCode.contains(newText)
                            } else false
                }
                // Setting search to true makes showList drop both section headers; a country in
                // both lists can then appear twice.
                countryRecyclerView.show(
                    showList(
                        Countries(
                            filteredDefaultCountries,
                            filteredCountries,
                            true
                        ), withCallCode, onSelect
                    )
                )
            } else {
                countryRecyclerView.show(showList(countries, withCallCode, onSelect))
            }
            return true
        }
    })
}

fun loadCountries(context: Context): Countries {
    val json = readJsonFromAssets(context, "countries.json")
    return parseCountries(JsonRoot(JsonParser.parseString(json)))
}

/**
 * Emits the default section, then the all section, each as a header (skipped while searching)
 * followed by one row per country in list order.
 */
private fun DialogCountryBinding.showList(
    countries: Countries,
    withCallCode: Boolean,
    onSelect: (Country) -> Unit,
): List<ListItem> =
    mapOf(
        string(R.string.country_dialog_default) to countries.defaultCountries,
        string(R.string.country_dialog_all) to countries.allCountries,
    ).flatMap { (label, list) ->
        (
                if (!countries.search) listOf(item(ItemCountryHeaderBinding::inflate) {
                    name.setText(label)
                }) else listOf()
                ) + list.map { country ->
            item(ItemCountryBinding::inflate) {
                // The country field of this Locale, with no language, feeds flagEmoji.
                val tempLocale = Locale("", country.code)

                if (withCallCode) {
                    name.setText(country.name)
                    number.setText("${tempLocale.flagEmoji}  ${country.callingCode}")
                } else {
                    // Without calling codes, the name goes into the number view and the name view
                    // is left unset.
                    number.setText(country.name)
                }

                clickContainer.debounceClick { onSelect(country) }
            }
        }
    }

val Locale.flagEmoji: String
    get() {
        // Shifts an ASCII capital onto the Unicode regional indicator letters: 'S' (0x53) becomes
        // 0x1F1E6 + 0x12 = 0x1F1F8. Two such letters render as one flag, so the country must hold
        // at least two letters from A to Z.
        val firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }
