package models

/**
 * Declares no members and carries no state of its own.
 */
object ResortFeedZoom
