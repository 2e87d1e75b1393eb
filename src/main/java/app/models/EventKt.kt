/*
 * Turns JSON objects into Event values from two payload shapes: parseEvent reads snake_case keys
 * with nested start and end date_time, while parseProducts reads camelCase keys and the resort
 * name. Absent optional strings become empty, and show_sale_button defaults to true when null. A
 * private helper collects translated texts for the language of the app-supported default locale.
 */
package app.models

import app.common.extensions.getDate
import app.core.getAppSupportedLocale
import gr.Json
import gr.get
import gr.getLong
import gr.getNullBool
import gr.getNullString
import gr.getString
import gr.ifExists
import gr.mapItems
import java.util.Locale

/**
 * These constants serve both as JSON field names and as keys of the translation map.
 */
const val TRANSLATION_NAMES = "names"

const val TRANSLATION_SHORT_DESCRIPTION = "short_description"

const val TRANSLATION_DESCRIPTION = "description"

fun parseEvent(json: Json) = Event(
    json["id"].getLong(),
    json["icon"].getNullString().orEmpty(),
    json["name"].getNullString().orEmpty(),
    json["type"].getNullString().orEmpty(),
    json["url"].getNullString().orEmpty(),
    json["url_eshop"].getNullString().orEmpty(),
    json["description"].getNullString().orEmpty(),
    json["short_description"].getNullString().orEmpty(),
    json["photos"].mapItems { it["url"].getString() },
    json["start"]["date_time"].getNullString()?.getDate(),
    json["end"]["date_time"].getNullString()?.getDate(),
    json["status"].getNullString().orEmpty(),
    json["location"].getNullString().orEmpty(),
    json["show_sale_button"].getNullBool() ?: true,
    json["video_urls"].mapItems { it.getString() },
    json["cross_sale"].mapItems(::parseCrossSale)
)

/**
 * Unlike parseEvent, name is required, photos come from fullPath, location is the resort name, and
 * the video and cross-sale lists are always empty.
 */
fun parseProducts(json: Json) = Event(
    json["id"].getLong(),
    json["icon"].getNullString().orEmpty(),
    json["name"].getString(),
    json["type"].getNullString().orEmpty(),
    json["websiteURL"].getNullString().orEmpty(),
    json["websiteURLEshop"].getNullString().orEmpty(),
    json["description"].getNullString().orEmpty(),
    json["shortDescription"].getNullString().orEmpty(),
    json["photos"].mapItems { it["fullPath"].getString() },
    json["dateFrom"].getNullString()?.getDate(),
    json["dateTo"].getNullString()?.getDate(),
    json["status"].getNullString().orEmpty(),
    json["resort"]["name"].getNullString().orEmpty(),
    json["show_sale_button"].getNullBool() ?: true,
    emptyList(),
    emptyList(),
)

/**
 * An entry is added only when ifExists runs its block for that field, and its value is null when
 * no text exists for the language, e.g. names lacking that language key maps names to null.
 */
private fun parseEventTranslations(json: Json) = buildMap<String, String?> {

    json[TRANSLATION_NAMES].ifExists {
        put(TRANSLATION_NAMES, it[Locale.getDefault().getAppSupportedLocale().language].getNullString())
    }

    json[TRANSLATION_SHORT_DESCRIPTION].ifExists {
        put(TRANSLATION_SHORT_DESCRIPTION, it[Locale.getDefault().getAppSupportedLocale().language].getNullString())
    }
    json[TRANSLATION_DESCRIPTION].ifExists {
        put(TRANSLATION_DESCRIPTION, it[Locale.getDefault().getAppSupportedLocale().language].getNullString())
    }
}
