package app.models

/**
 * Declares no members, so it carries no data or behaviour.
 */
object ResortDetailZoom
