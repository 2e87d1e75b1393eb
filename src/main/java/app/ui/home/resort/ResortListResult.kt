/*
 * Bundles a list of resort feeds with a separate total resort count.
 */
package app.ui.home.resort

import models.ResortFeed

data class ResortListResult(
    val resorts: List<ResortFeed>,
    val totalResorts: Int
)
