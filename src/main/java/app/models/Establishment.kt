package app.models

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parcelize

/**
 * A restaurant or other establishment of a resort. Nullable distanceFromSkilift, gps and
 * causeTitle mark absent data; other optional text fields hold "".
 */
@Parcelize
data class Establishment(
    val id: Int,
    val name: String,
    val type: String,
    val cuisines: List<String>,
    val businessHours24: List<String>,
    val distanceFromSkilift: Int?,
    val amenities: List<String>,
    val address: String,
    val city: String,
    val gps: LatLng?,
    val website: String,
    val menu: String,
    val phoneNumber: String,
    val isOpen: Boolean,
    val photosUrl: List<String>,
    val bookingURL: String,
    val causeTitle: String?
) : Parcelable
