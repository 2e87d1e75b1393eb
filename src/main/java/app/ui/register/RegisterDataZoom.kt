package app.ui.register

/**
 * Declares no members, so it exists only as a named singleton.
 */
object RegisterDataZoom
