package app.ui.home.home

import gr.ErrorWithMsg
import gr.State
import app.models.Benefit
import app.models.FlexiPriceItem
import app.models.ResortDetail
import app.models.UserSkiStats

/**
 * Suspend function object that combines the four dashboard states into one DashboardState. All
 * merging rules live in combineState.
 */
internal object CombineStateFunction : suspend (State<ErrorWithMsg, ResortDetail>, State<ErrorWithMsg, List<Benefit>>, State<ErrorWithMsg, List<FlexiPriceItem>>, State<ErrorWithMsg, UserSkiStats>) -> DashboardState {
    override suspend fun invoke(
        resortState: State<ErrorWithMsg, ResortDetail>,
        benefitsState: State<ErrorWithMsg, List<Benefit>>,
        flexiState: State<ErrorWithMsg, List<FlexiPriceItem>>,
        skiStatsState: State<ErrorWithMsg, UserSkiStats>
    ): DashboardState =
        combineState(resortState, benefitsState, flexiState, skiStatsState)
}
