/*
 * Runs the address step of registration, where a country picker and the street, city and postal
 * code fields feed a continue button that is enabled only when all four hold text. On show it
 * loads the country list into the top-level allCountries and preselects a country from the device
 * locale by sending SelectCountry. The session binding then writes that country's name into
 * countryText and its code into the tag. Focusing an empty street field can open a bottom sheet
 * address search, and picking a result fills the fields and resolves its country again. Continue
 * sends the address data first and then moves to step 7.
 */
package app.ui.register

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.Msg
import app.send
import app.ui.base.bottomSheet
import app.ui.dialog.loadCountries
import app.ui.dialog.selectCountryDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import gr.ListItem
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.getActivity
import gr.miratra.getContext
import gr.miratra.getString
import gr.miratra.hideKeyboard
import gr.item
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.welriro.R
import sk.welriro.databinding.DialogAddressItemBinding
import sk.welriro.databinding.DialogAddressSuggestionBinding
import sk.welriro.databinding.ViewRegisterProfile6Binding

/**
 * Shared by findCountryByCode. It stays empty until show has loaded it, so a lookup made before
 * then always falls through to the locale-built country.
 */
var allCountries: List<Country> = mutableListOf()

fun ViewRegisterProfile6Binding.show() {
    countryText.debounceClick {
        selectCountryDialog(getActivity() as ComponentActivity)
    }

    // When the session country is null the fields are left as they are, but the button is still
    // rechecked, since the bind body ends with checkContinueButton.
    bind({ session.register.country }) {
        it?.also {
            // The tag holds the country code, which the street focus listener reads to decide
            // whether to offer suggestions.
            countryText.tag = it.code
            val name = it.name
            // An empty or null name clears the field, which keeps the continue button disabled.
            countryText.setText(if (name.isNullOrEmpty()) null else name)
            countryTextLayout.error = null
        }
        checkContinueButton()
    }

    // Each of the three watchers rechecks the button after every edit, so deleting the last
    // character disables it at once.
    postalCodeText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkContinueButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })

    cityEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkContinueButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })

    streetEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkContinueButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })

    setupFocusChangeListener(streetEditText)

    continueButton.debounceClick {
        (getActivity() as Activity).hideKeyboard()

        val street = streetEditText.getString()

        val city = cityEditText.getString()

        val postalCode = postalCodeText.getString()

        // Address data is sent before the step change, so it is already in the session when step 7
        // starts.
        send(Msg.Register.InsertAddressData(street, " ", city, postalCode))
        send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_7))
    }
    val locale = loadCountries(getContext())
    // find returns the first match, so if a code is in both lists the entry from allCountries
    // wins.
    allCountries = locale.allCountries + locale.defaultCountries


    val currentLocale = Locale.getDefault()
    val countryCode = currentLocale.country
    // A device locale of en_US gives "US", and an empty country part gives "", which builds a
    // country with an empty name that the binding shows as an empty field.
    findCountryByCode(countryCode)
}

private fun ViewRegisterProfile6Binding.findCountryByCode(countryCode: String) {
    val country = allCountries.find { it.code.equals(countryCode, ignoreCase = true) }
    if (country != null) {
        countryText.setText(country.name)
        countryText.tag = country.code
        send(Msg.Register.SelectCountry(country))
    } else {
        // "user" marks the typed-text entry from the suggestion list, so the currently selected
        // country is kept and nothing is sent.
        if (countryCode.equals("user", ignoreCase = true)) return
        // The name comes from Locale in the device language, and the third Country field is left
        // empty.
        val countryName = Locale("", countryCode).displayCountry
        val newCountry = Country(countryName, countryCode, "")
        send(Msg.Register.SelectCountry(newCountry))
    }
}

fun ViewRegisterProfile6Binding.setupFocusChangeListener(editText: EditText) {
    editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Suggestions are offered only while the street is blank, so focusing a filled street
            // field opens no dialog.
            if (streetEditText.getString().trim().isEmpty()) {
                // A null tag means no country is set yet, and that case also gets suggestions.
                val countryCode = countryText.tag as String?
                if (countryCode == null || countryCode.equals("CZ", ignoreCase = true) ||
                    countryCode.equals("SK", ignoreCase = true) || countryCode.equals(
                        "PL",
                        ignoreCase = true
                    )
                ) {
                    suggestAddressDialog()
                }
            }
        }
    }
}

private fun ViewRegisterProfile6Binding.checkContinueButton() {
    // The country is checked by its visible text, not by its tag.
    continueButton.isEnabled =
        postalCodeText.getString().isNotEmpty() && cityEditText.getString()
            .isNotEmpty() && streetEditText.getString()
            .isNotEmpty() && countryText.getString().isNotEmpty()
}

fun ViewRegisterProfile6Binding.suggestAddressDialog() {
    bottomSheet(getActivity() as ComponentActivity, DialogAddressSuggestionBinding::inflate) {
        show(it) { data ->
            streetEditText.setText(data.streetWithNumber ?: "")
            cityEditText.setText(data.city ?: "")
            postalCodeText.setText(data.zip ?: "")
            // For the typed-text entry, data.country is "user", so findCountryByCode returns early
            // and the chosen country stays.
            findCountryByCode(data.country)
            streetEditText.clearFocus()
        }
    }
}

fun DialogAddressSuggestionBinding.show(
    dialog: BottomSheetDialog,
    select: (data: AddressSuggestion) -> Unit
) {
    cancelButton.debounceClick {
        dialog.dismiss()
    }
    countrySearch.debounceClick {
        countrySearch.onActionViewExpanded()
    }

    swipeRefresh.isEnabled = false
    // The sheet can't be swiped away, so only Cancel or a selection closes it.
    dialog.behavior.isHideable = false
    dialog.behavior.isDraggable = false

    val divider =
        DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(drawable(R.color.address_separator)!!)
        }

    countryRecyclerView.addItemDecoration(divider)

    // The dialog is dismissed before the caller fills the form.
    val onCountrySelected: (AddressSuggestion) -> Unit = {
        dialog.dismiss()
        select(it)
    }

    countrySearch.requestFocus()
    countrySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Every keystroke removes the pending runnable before posting a new one, so typing "Main"
        // quickly sends one search for "Main" after 500 ms of quiet.
        private val searchHandler = Handler(Looper.getMainLooper())
        private var searchRunnable: Runnable? = null

        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText == null) {
                return true
            }
            searchRunnable?.also { searchHandler.removeCallbacks(it) }

            searchRunnable = Runnable {
                // Text shorter than 3 characters still cancels the previous pending search but
                // sends nothing, so the last shown list stays on screen.
                if (newText.length >= 3) {
                    send(
                        Msg.Register.SuggestAddress(
                            newText
                        ) {
                            (getActivity() as LifecycleOwner).lifecycleScope.launch {
                                // The results are moved to the main thread before they touch the
                                // RecyclerView.
                                withContext(Dispatchers.Main) {
                                    // The typed text itself is offered first as a manual entry
                                    val adds = listOf(
                                        AddressSuggestion(
                                            newText,
                                            "",
                                            "",
                                            "",
                                            "user"
                                        )
                                    ) + it
                                    // Each response replaces the whole list, with the typed text
                                    // as its first row.
                                    countryRecyclerView.show(
                                        showAddressList(adds, onCountrySelected)
                                    )
                                }
                            }
                        }
                    )
                }
            }
            searchHandler.postDelayed(searchRunnable!!, 500)
            return true
        }
    })
}

private fun DialogAddressSuggestionBinding.showAddressList(
    allCountries: List<AddressSuggestion>,
    select: (data: AddressSuggestion) -> Unit
): List<ListItem> = allCountries.map { data ->
    item(DialogAddressItemBinding::inflate) {
        fullAddress.setText(data.streetWithNumber)
        // For the typed-text entry zip is "", not null, so city becomes " " here until the prompt
        // below overrides it.
        if (data.zip != null) {
            city.setText("${data.city} ${data.zip}")
        }
        // The code is matched in lowercase, so "CZ" and "cz" both show the Czech flag, and any
        // code not listed gets the generic flag.
        country.setImageResource(
            when (data.country.lowercase()) {
                "cz" -> R.drawable.flag_cs
                "sk" -> R.drawable.flag_sk
                "pl" -> R.drawable.flag_pl
                "user" -> R.drawable.ic_pin_edit
                else -> R.drawable.flag_other
            }
        )

        // This runs after the city line is set, so for the typed-text entry the prompt always
        // replaces it.
        if (data.country.equals("user", ignoreCase = true)) {
            city.setText(R.string.register_address_suggest_choose)
        }
        clickContainer.debounceClick {
            select(data)
        }
    }
}
