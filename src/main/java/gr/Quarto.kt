/*
 * Holds four values of any types as one serializable value with a tuple-style string form.
 */
package gr

import java.io.Serializable

data class Quarto<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val forth: D
) : Serializable {
    override fun toString(): String {
        return "($first, $second, $third, $forth)"
    }
}
