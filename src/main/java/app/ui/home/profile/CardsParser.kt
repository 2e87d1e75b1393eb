/*
 * Captures a card-type list so parseCards can be used as a one-argument parser.
 */
package app.ui.home.profile

import app.models.CardType
import app.models.parseCards
import gr.Json

class CardsParser(private val cardTypes : List<CardType>) : (Json) -> Any? by { json: Json -> parseCards(json, cardTypes) }
