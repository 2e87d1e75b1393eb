/*
 * Builds a FilterCategory from JSON; title and type are required strings, and each items entry
 * becomes a Category with id, title and an optional icon.
 */
package app.models

import gr.Json
import gr.get
import gr.getInt
import gr.getNullString
import gr.getString
import gr.mapItems

fun parseFilterCategory(json: Json) = FilterCategory(
    title = json["title"].getString(),
    type = json["type"].getString(),
    items = json["items"].mapItems {
        Category(
            id = it["id"].getInt(),
            title = it["title"].getString(),
            icon = it["icon"].getNullString()
        )
    }
)
