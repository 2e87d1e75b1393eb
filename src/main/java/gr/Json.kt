package gr

/**
 * A JSON value found by walking keys from a root; sealed so a `when` over it covers JsonRoot and
 * JsonPath.
 */
sealed class Json
