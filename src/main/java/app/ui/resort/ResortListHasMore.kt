/*
 * True while the latest page is non-empty and old plus new counts stay below totalResorts. For
 * example, 20 + 10 < 45 gives true.
 */
package app.ui.resort

import app.ui.home.resort.ResortListResult

internal object ResortListHasMore : (ResortListResult?, ResortListResult) -> Boolean {
    override fun invoke(
        old: ResortListResult?,
        res: ResortListResult
    ) = !res.resorts.isEmpty() && (old?.resorts?.size ?: 0) + res.resorts.size < res.totalResorts
}
