package app

/**
 * Declares no members, so this singleton carries no state.
 */
object ExpNotificationStateZoom
