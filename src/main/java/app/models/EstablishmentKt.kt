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
 * Text fields read with nullString fall back to an empty string, except causeTitle, which stays null.
 * Keys mix snake_case and camelCase and must match exactly.
 */
fun parseEstablishment(json: Json) : Establishment {
    // isOpen and causeTitle both come from the nested status object.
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
        gps = parseLatLng(json),
        website = json["website"].nullString ?: "",
        menu = json["menu_url"].nullString ?: "",
        phoneNumber = json["phoneNumber"].nullString ?: "",
        isOpen = json["status"]["isOpen"].bool,
        photosUrl = json["photos"].mapItems { it["url"].string },
        bookingURL = json["bookingURL"].nullString ?: "",
        causeTitle = json["status"]["causeTitle"].nullString
    )
}
