package app.models

/**
 * Declares no members; it is a singleton with no state.
 */
object ResortZoom
