/*
 * Builds a camera record from JSON. Name, location name and stream-enabled use the non-null
 * getters, and the other fields fall back to empty strings, zero or false. The altitude getter
 * formats the stored value and unit for display.
 */
package app.models

import gr.Json
import gr.get
import gr.getBool
import gr.getNullBool
import gr.getNullInt
import gr.getNullString
import gr.getString

data class LiveCam(
    val name: String,
    val altitudeValue: Int,
    val altitudeUnit: String,
    val streamEnabled: Boolean,
    val streamUrl: String,
    val locationName: String,
    val isOnline: Boolean,
    val imageUrl: String,
    val thumbUrl: String,
    val temperature: Temperature?
) {
    val altitude: String
        get() {
            // Zero or negative altitude counts as unknown, so 0 gives "" while 1200 with unit "m"
            // gives "1200 m".
            val n = altitudeValue.takeIf { it > 0 }
            return if (n != null) "$n $altitudeUnit" else ""
        }
}


fun parseLiveCam(json: Json) =
    LiveCam(
        name = json["name"].getString(),
        altitudeValue = json["altitude"]["value"].getNullInt() ?: 0,
        altitudeUnit = json["altitude"]["unit"].getNullString() ?: "",
        streamEnabled = json["stream"]["enabled"].getBool(),
        streamUrl = json["stream"]["url"].getNullString() ?: "",
        locationName = json["location"]["name"].getString(),
        isOnline = json["online"].getNullBool() ?: false,
        imageUrl = json["images"]["_hd"]["url"].getNullString() ?: "",
        thumbUrl = json["thumbnail"]["_hd"]["url"].getNullString() ?: "",
        temperature = parseTemperature(json)
    )
