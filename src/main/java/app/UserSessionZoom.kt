package app

/**
 * Holds no state; it serves only as a receiver for extension functions.
 */
object UserSessionZoom
