/*
 * Appends the new page's resorts after the old ones. The total is set to 10000 rather than taken
 * from either input.
 */
package app.ui.resort

import app.ui.home.resort.ResortListResult

internal object ResortListMerger : (ResortListResult, ResortListResult) -> ResortListResult {
    override fun invoke(
        old: ResortListResult,
        res: ResortListResult
    ) = ResortListResult(
        old.resorts + res.resorts,
        10000
    )
}
