/*
 * Builds a CrossSaleItem from Json. Missing image, imageID and description become empty strings,
 * value and internalId may stay null, and an unknown internalType name makes valueOf throw.
 */
@file:JvmName("CrossSaleItemKt")

package app.models

import gr.Json
import gr.get
import gr.getNullInt
import gr.getNullString
import gr.getString

fun parseCrossSaleItem(json: Json) = CrossSaleItem(
    name = json["name"].getString(),
    type = json["type"].getString(),
    image = json["image"].getNullString() ?: "",
    value = json["value"].getNullString(),
    imageID = json["imageID"].getNullString() ?: "",
    internalId = json["internalId"].getNullInt(),
    description = json["description"].getNullString() ?: "",
    internalType = AttractionType.valueOf(json["internalType"].getString())
)
