package gr

/**
 * Loaded data. update is Running while a refresh is in flight, or holds the error of the last
 * failed refresh, while the old value stays shown.
 */
data class Content<out V>(val value: V, val update: Update<ErrorWithMsg>? = null) : State<Nothing, V>()
