/*
 * Builds a CrossSale by mapping each Json entry under items through parseCrossSaleItem.
 */
@file:JvmName("CrossSaleKt")

package app.models

import gr.Json
import gr.get
import gr.getString
import gr.mapItems

fun parseCrossSale(json: Json) = CrossSale(
    items = json["items"].mapItems(::parseCrossSaleItem),
    title = json["title"].getString()
)
