/*
 * Bundles the data the home dashboard renders into one value with read-only properties; only the
 * resort and the user's ski stats may be null.
 */
package app.ui.home.home

import app.models.Benefit
import app.models.Event
import app.models.Hotlinks
import app.models.ResortDetail
import app.models.UserSkiStats
import app.ui.home.resort.sections.FlexiPriceState

internal data class DashboardState(
    val resort: ResortDetail?,
    val benefits: List<Benefit>,
    val hotlinks: List<Hotlinks>,
    val flexiPricesState: FlexiPriceState,
    val products: List<Event>,
    val userSkiStats: UserSkiStats?
)
