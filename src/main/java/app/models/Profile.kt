package app.models

/**
 * Only photo is optional, so callers must handle null.
 */
data class Profile(val name: String, val surname: String, val photo: String?)
