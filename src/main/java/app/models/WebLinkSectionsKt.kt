/*
 * Turns a Json array of sections into WebLinkSection objects, each holding its items' name, url
 * and icon as strings.
 */
@file:JvmName("WebLinkSectionsKt")

package app.models

import gr.Json
import gr.get
import gr.getNullString
import gr.getString
import gr.mapItems

fun parseWebLinkSections(json: Json): ArrayList<WebLinkSection> {
    val sections = ArrayList<WebLinkSection>()

    json.mapItems { section ->
        val items = section.get("items").mapItems {
            WebLinkSectionData(
                    name = it.get("name").getNullString() ?: "",
                    url = it.get("url").getNullString() ?: "",
                    icon = it.get("icon").getNullString() ?: ""
            )
        }

        sections.add(
                WebLinkSection(
                        items = items,
                        title = section.get("title").getString()))
    }

    return sections
}
