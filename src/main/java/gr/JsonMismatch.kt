/*
 * Unchecked exception thrown by the strict JSON readers when a value cannot be read.
 */
package gr

class JsonMismatch(message: String) : RuntimeException(message)
