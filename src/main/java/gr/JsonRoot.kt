/*
 * Start of a lookup chain, wrapping an already parsed Gson element.
 */
package gr

import com.google.gson.JsonElement

data class JsonRoot(val element: JsonElement) : Json()
