/*
 * Wraps parseResortFeed as a function object that turns one Json value into a ResortFeed.
 */
package app.ui.resort

import gr.Json

import models.ResortFeed
import models.parseResortFeed

internal object FavoriteResortFeedParser : (Json) -> ResortFeed {
    override fun invoke(resortJson: Json) = parseResortFeed(resortJson)
}
