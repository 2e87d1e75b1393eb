package app.ui.home.map

/**
 * Has no state or members; it exists only as a single named instance.
 */
object MapScreenZoom
