/*
 * Holds one accommodation listing as an immutable value; gps and distanceFromSkilift may be null,
 * while parseAccommodation fills other missing text with empty strings and missing numbers with 0.
 */
package app.models

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parcelize

@Parcelize
data class Accommodation(val id: Int, val name: String, val isOpen: Boolean, val photos: List<String>,
                         val distanceFromSkilift: Int?, val rating: Int, val pricePerNight: Int,
                         val pricePerNightCurrency: String, val currencySymbol: String,
                         val amenities: List<String>, val address: String, val city: String,
                         val gps: LatLng?, val website: String, val phoneNumber: String,
                         val information: String) : Parcelable
