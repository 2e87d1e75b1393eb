// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
package com.exponea.sdk.models

/** Wraps the map it is given (no copy), as the caller's map may still be filled in. */
class PropertiesList(val properties: HashMap<String, Any>) {
    override fun toString(): String = "PropertiesList($properties)"
}
