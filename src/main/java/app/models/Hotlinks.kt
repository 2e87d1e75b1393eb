/*
 * Holds a parcelable named link and builds a list of them from JSON items.
 */
package app.models

import android.os.Parcelable
import gr.Json
import gr.get
import gr.getNullString
import gr.mapItems
import kotlinx.parcelize.Parcelize

@Parcelize
data class Hotlinks(
    val name: String,
    val description: String,
    val url: String
) : Parcelable

/**
 * Fields that read as null become empty strings, and the result is collected into a mutable
 * ArrayList.
 */
fun parseHotlinks(json: Json) = json.mapItems {
    Hotlinks(
        name = it["name"].getNullString() ?: "",
        url = it["url"].getNullString() ?: "",
        description = it["description"].getNullString() ?: ""
    )
}.toCollection(ArrayList())
