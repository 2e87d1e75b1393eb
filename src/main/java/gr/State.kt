/*
 * Sealed base with covariant error and value type parameters, declaring no cases.
 */
package gr

sealed class State<out E, out V>
