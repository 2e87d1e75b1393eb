// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
package com.exponea.sdk.models

class CustomerIds {
    private val ids = LinkedHashMap<String, String?>()

    /** Adds (or replaces) one id and returns this for chaining. */
    fun withId(key: String, value: String?): CustomerIds {
        ids[key] = value
        return this
    }

    fun toMap(): Map<String, String?> = LinkedHashMap(ids)

    override fun toString(): String = "CustomerIds($ids)"
}
