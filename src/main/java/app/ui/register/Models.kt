/*
 * Turns the country JSON into Countries by parsing the defaultCountries and allCountries arrays
 * item by item with parseCountry.
 */
package app.ui.register

import gr.Json
import gr.get
import gr.getString
import gr.mapNonEmptyItems

fun parseCountries(json: Json) = Countries(
        json["defaultCountries"].mapNonEmptyItems(::parseCountry),
        json["allCountries"].mapNonEmptyItems(::parseCountry)
)

/**
 * Reads name, code and callingCode as strings, in the same order as the Country constructor takes
 * them.
 */
fun parseCountry(json: Json) = Country(json["name"].getString(), json["code"].getString(), json["callingCode"].getString())
