/*
 * Builds a ResortFeed from one JSON object. Id and title use non-null getters, missing text fields
 * become empty strings, a missing external flag becomes false, and resort type and country are
 * passed to their own parsers.
 */
@file:JvmName("ResortFeedKt")

package models

import app.models.AttractionType
import app.models.parseCountry
import app.models.parseResortType
import gr.Json
import gr.get
import gr.getInt
import gr.getNullBool
import gr.getNullInt
import gr.getNullString
import gr.getString

fun parseResortFeed(json: Json): ResortFeed {

  val id = json["id"].getInt()
  val attractionId = json["attractionId"].getNullInt()
  val title = json["title"].getString()
  val attractionType = AttractionType.valueOf(json["type"].getNullString() ?: "")
  // Defaulting to empty strings keeps the non-null String fields of ResortFeed filled when a key
  // is absent or null.
  val subtitle = json["subtitle"].getNullString() ?: ""
  val description = json["description"].getNullString() ?: ""
  val imgUrl = json["imgUrl"].getNullString() ?: ""
  val resortIsExternal = json["resortIsExternal"].getNullBool() ?: false

  val resortType = parseResortType(json["resortType"]["id"].getNullInt())
  val country = parseCountry(json["country"])

  return ResortFeed(id, attractionId, attractionType, title, subtitle, description, resortIsExternal, imgUrl, resortType, country)
}
