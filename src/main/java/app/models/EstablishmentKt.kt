package app.models

import gr.Json
import gr.bool
import gr.element
import gr.get
import gr.int
import gr.mapItems
import gr.nullInt
import gr.nullString
import gr.string

/**
 * Text fields read with nullString fall back to an empty string, except cause, which stays null.
 * Keys mix snake_case and camelCase and must match exactly.
 */
fun parseEstablishment(json: Json) : Establishment {
    // isOpen and cause both come from the nested status object.
    return Establishment(
        id = json["id"].int,
        name = json["name"].string,
        type =  json["type"].nullString ?: "",
        cuisines = json["cuisines"].mapItems { it.element.asString },
        businessHours24 = json["businessHours24"].mapItems { it.element.asString } ,
        distanceFromSkilift = json["distance_from_skilift"].nullInt,
        amenities = json["amenities"].mapItems { it.element.asString },
        address = json["address"].nullString ?: "",
        city = json["city"].nullString ?: "",
        location = json.parseLatLng(),
        website = json["website"].nullString ?: "",
        menuUrl = json["menu_url"].nullString ?: "",
        phone = json["phoneNumber"].nullString ?: "",
        isOpen = json["status"]["isOpen"].bool,
        photos = json["photos"].mapItems { it["url"].string },
        bookingUrl = json["bookingURL"].nullString ?: "",
        cause = json["status"]["causeTitle"].nullString
    )
}
