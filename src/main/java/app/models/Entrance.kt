package app.models

import java.util.Date

/**
 * A ticket entrance of the customer. externalTurnstilePermissionId is null when the ticket has no
 * turnstile permission.
 */
data class Entrance(
    val id: String,
    val name: String,
    val resortName: String,
    val validFrom: Date,
    val validTo: Date,
    val createdAt: Date,
    val externalTurnstilePermissionId: String?,
    val externalEntranceId: String
)
