/*
 * Builds an Accommodation from one JSON object with the gr accessor helpers. id, name,
 * status.isOpen, photos and amenities use non-null accessors, and the remaining fields use
 * null-tolerant ones with 0 or empty-string fallbacks.
 */
@file:JvmName("AccommodationKt")

package app.models

import gr.Json
import gr.bool
import gr.element
import gr.get
import gr.int
import gr.list
import gr.mapItems
import gr.nullInt
import gr.nullString
import gr.string

fun parseAccommodation(json: Json): Accommodation {
    val id = get(json, "id").int
    val name = get(json, "name").string
    val status = get(json, "status")
    val isOpen = get(status, "isOpen").bool
    // Each photo item is an object, and only its url string is kept, in source order.
    val photos = get(json, "photos").mapItems { get(it, "url").string }
    val distanceFromSkilift = get(json, "distance_from_skilift").nullInt
    // A null rating becomes 0, so an unrated listing cannot be told apart from a zero rating.
    val rating = get(json, "rating").nullInt ?: 0
    // price_pernight_from is looked up three times, once each for value, currency and symbol. A
    // null value gives a price of 0 with whatever currency strings are present.
    val pricePerNight = get(get(json, "price_pernight_from"), "value").nullInt ?: 0
    val pricePerNightCurrency = get(get(json, "price_pernight_from"), "currency").nullString ?: ""
    // Amenity items are read as the values themselves through element.asString, not through a
    // field lookup.
    val amenities = get(json, "amenities").list.map { it.element.asString }
    val currencySymbol = get(get(json, "price_pernight_from"), "symbol").nullString ?: ""
    val address = get(json, "address").nullString ?: ""
    val city = get(json, "city").nullString ?: ""
    // The whole object is passed rather than a nested field, and the result may be null.
    val gps = parseLatLng(json)
    val website = get(json, "website").nullString ?: ""
    val phoneNumber = get(json, "phoneNumber").nullString ?: ""
    val information = get(json, "information").nullString ?: ""
    return Accommodation(id, name, isOpen, photos, distanceFromSkilift, rating, pricePerNight,
            pricePerNightCurrency, currencySymbol, amenities, address, city, gps, website,
            phoneNumber, information)
}
