/*
 * Builds NewsResults from a news response. A positive totalCount gives News holding the important,
 * event and current-news sections in that order. Otherwise the result is Empty. Missing strings
 * become "", and missing timestamps become null dates.
 */
package app.models

import app.common.extensions.date
import gr.Json
import gr.get
import gr.int
import gr.list
import gr.nullBool
import gr.nullInt
import gr.nullLong
import gr.nullString

// Newest first; an empty input yields an empty list without sorting
private fun parseImportant(json: Json) = json.list.map {
    // Sorting descending on a nullable Date places entries without lastUpdate.timestamp last.
    NewsItem.Important(
        icon = it["icon"].nullString ?: "",
        title = it["title"].nullString ?: "",
        text = it["text"].nullString ?: "",
        date = it["lastUpdate"]["timestamp"].nullLong?.date
    )
}.ifEmpty { null }?.sortedByDescending { it.date }.orEmpty()

/**
 * Events are not sorted, so they keep the order of the JSON list.
 */
private fun parseEvents(json: Json) = json.list.map { NewsItem.NewsEvent(parseEvent(it)) }.ifEmpty { null }.orEmpty()

private fun parseCurrentNews(json: Json) = json.list.map {
    NewsItem.CurrentNew(
        type = StatusType.get(it["typeId"].nullInt),
        label = it["label"].nullString ?: "",
        name = it["name"].nullString ?: "",
        cause = it["cause"].nullString ?: "",
        status = it["status"].nullString ?: "",
        isOpen = it["isOpen"].nullBool ?: true,
        updatedAt = it["timestamp"].nullLong?.date
    )
}.ifEmpty { null }?.sortedByDescending { it.updatedAt }.orEmpty()

/**
 * When totalCount is zero or less, the sections are ignored even if present.
 */
fun parseNewsResults(json: Json) = if (json["result"]["totalCount"].int > 0) {
    NewsResults.News(
        parseImportant(json["result"]["important"]) +
            parseEvents(json["result"]["events"]) +
            parseCurrentNews(json["result"]["currentNews"])
    )
} else NewsResults.Empty
