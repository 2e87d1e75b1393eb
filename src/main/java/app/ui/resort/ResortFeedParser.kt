/*
 * Wraps parseResortFeed as a function object from Json to ResortFeed.
 */
package app.ui.resort

import gr.Json

import models.ResortFeed
import models.parseResortFeed

internal object ResortFeedParser : (Json) -> ResortFeed {
    override fun invoke(resortJson: Json) = parseResortFeed(resortJson)
}
