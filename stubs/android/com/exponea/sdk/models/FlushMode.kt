// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
package com.exponea.sdk.models

enum class FlushMode {
    /** Events are sent in batches (the stand-in's default). */
    PERIOD,

    /** Every event is sent at once. */
    IMMEDIATE,
}
