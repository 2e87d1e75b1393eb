/*
 * Immutable snapshot of the whole app state, the value held by the state atom. Updates replace it
 * with modified copies.
 */
package app

import app.models.Resort
import gr.ErrorWithMsg
import gr.State

/**
 * Every field has a default, so AppState() is the empty starting state.
 */
data class AppState(
    val developerLogs: List<String> = emptyList(),
    val startUp: State<ErrorWithMsg, Unit>? = null,
    val storage: PersistentData = PersistentData(),
    val session: UserSession = UserSession(),
    val favoriteResorts: State<ErrorWithMsg, List<Resort>>? = null,
    val resort: ResortData = ResortData(),
    val scrollToTop: String? = null,
    val scrollToType: String? =null,

    val player: PlayerState = PlayerState(),

    val notification: ExpNotificationState = ExpNotificationState(),

    val feed: FeedData = FeedData(),

    val resortTemp: ResortData = ResortData(),
    )
