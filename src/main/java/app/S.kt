package app

/**
 * Declares no members, so it carries no state; it can only serve through its single instance or
 * type.
 */
object S
