package app

/**
 * Empty singleton object with no members or state of its own.
 */
object PersistentDataZoom
