/*
 * Immutable record for one resort feed entry, filled by parseResortFeed and read or copied through
 * the ResortFeedZoom lenses.
 */
package models

import app.models.AttractionType
import app.models.ResortCountry
import app.models.ResortType

/**
 * Only attractionId and country may be null; every text field is non-null.
 */
data class ResortFeed(val id: Int,
                      val attractionId: Int?,
                      val attractionType: AttractionType,
                      val title: String,
                      val subtitle: String,
                      val description: String,
                      val resortIsExternal: Boolean,
                      val imgUrl: String,
                      val resortType: ResortType,
                      val country: ResortCountry?)
