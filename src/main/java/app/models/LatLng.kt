/*
 * Reads gps lat and lng from JSON into a Maps LatLng, or gives null.
 */
package app.models

import com.google.android.gms.maps.model.LatLng
import gr.Json
import gr.JsonMismatch
import gr.get
import gr.getNullDouble

/**
 * A JsonMismatch, or a missing coordinate tripping !!, returns null instead of throwing.
 */
fun parseLatLng(json: Json) =
    try {
        json["gps"].run {
            LatLng(
                this["lat"].getNullDouble()!!,
                this["lng"].getNullDouble()!!,
            )
        }
    } catch (_: JsonMismatch) {
        null
    } catch (_: NullPointerException) {
        null
    }
