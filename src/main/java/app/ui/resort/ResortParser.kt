/*
 * Wraps parseResort as a function object from Json to Resort.
 */
package app.ui.resort

import app.models.Resort
import app.models.parseResort

import gr.Json

internal object ResortParser : (Json) -> Resort {
    override fun invoke(resortJson: Json) = parseResort(resortJson)
}
