/*
 * Builds Banner values either from a JSON object or from a notification data map, and any missing
 * field becomes an empty string.
 */
@file:JvmName("BannerKt")

package app.models

import gr.Json
import gr.get
import gr.nullString

fun parseBanner(json: Json): Banner {
    val title = json["title"].nullString ?: ""
    val description = json["text"].nullString ?: ""
    val image = json["image"].nullString ?: ""
    val url = json["url"].nullString ?: ""
    return Banner(title, description, image, url)
}

/**
 * Image and link come from the "background" and "button_url" keys, and any non-null value is
 * turned into text with toString.
 */
fun parseNotificationBanner(data: Map<String, Any?>): Banner {
    val title = data["title"]?.toString() ?: ""
    val description = data["text"]?.toString() ?: ""
    val image = data["background"]?.toString() ?: ""
    val url = data["button_url"]?.toString() ?: ""
    return Banner(title, description, image, url)
}
