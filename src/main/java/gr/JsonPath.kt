/*
 * A lazy lookup of key inside parent, resolved only when read.
 */
package gr

data class JsonPath(val parent: Json, val key: String) : Json()
