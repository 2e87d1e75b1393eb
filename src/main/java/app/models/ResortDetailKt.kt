/*
 * Turns a JSON response into a ResortDetail. parseResortDetailResults unwraps the outer node, then
 * parseResortDetails reads each section by key and hands it to a per-type parser. Avalanche values
 * fall back to defaults when they are absent.
 */
@file:JvmName("ResortDetailKt")

package app.models

import app.common.extensions.getDate
import gr.Json
import gr.get
import gr.getLong
import gr.getNullInt
import gr.getNullString
import gr.mapItems

/**
 * Entry point for a full response; the detail object sits under the "result" key.
 */
fun parseResortDetailResults(json: Json): ResortDetail = parseResortDetails(json["result"])

fun parseResortDetails(json: Json): ResortDetail = ResortDetail(
        parseResortWithAdditional(json),
        parseResortStats(json),
        json["cams"].mapItems(::parseLiveCam),
        json["restaurants"].mapItems(::parseEstablishment),
        json["events"].mapItems(::parseEvent),
        json["accommodations"].mapItems(::parseAccommodation),
        parseAvalanche(json["avalancheWarning"]),
        json["lastUpdate"]["timestamp"].getLong().getDate(),
        parseWeatherForecast(json["weatherForecast"]),
        json["products"].mapItems(::parseProducts)
)

/**
 * A null level becomes 0, and a null url or text becomes an empty string. Arguments switch between
 * current, am and pm from field to field, so keep their order matched to the constructor when
 * editing.
 */
fun parseAvalanche(json: Json): AvalancheConditions = AvalancheConditions(
        json["am"]["level"].getNullInt() ?: 0,
        json["pm"]["level"].getNullInt() ?: 0,
        json["current"]["level"].getNullInt() ?: 0,
        json["current"]["url"].getNullString() ?: "",
        json["am"]["url"].getNullString() ?: "",
        json["pm"]["url"].getNullString() ?: "",
        json["pm"]["text"].getNullString() ?: "",
        json["am"]["text"].getNullString() ?: "",
        json["current"]["text"].getNullString() ?: ""
)
