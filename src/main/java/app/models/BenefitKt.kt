/*
 * Maps a JSON object onto a Benefit field by field. Only id, name and categoryText use the
 * non-null getters, while every other string defaults to an empty string and isTopped defaults to
 * false.
 */
@file:JvmName("BenefitKt")

package app.models

import gr.Json
import gr.get
import gr.getInt
import gr.getNullBool
import gr.getNullString
import gr.getString

fun parseBenefit(json: Json) = Benefit(
        json["id"].getInt(),
        json["name"].getString(),
        json["categoryText"].getString(),
        arrayListOf(json["photo"]["original"].getNullString() ?: ""),
        json["logo"]["original"].getNullString() ?: "",
        json["url"].getNullString() ?: "",
        json["url_eshop"].getNullString() ?: "",
        json["description"].getNullString() ?: "",
        json["shortDescription"].getNullString() ?: "",
        json["promoCodeDescription"].getNullString() ?: "",
        json["promoCodeName"].getNullString() ?: "",
        json["subtitle"].getNullString() ?: "",
        json["title"].getNullString() ?: "",
        json["badgeText"].getNullString() ?: "",
        json["isTopped"].getNullBool() ?: false
)
