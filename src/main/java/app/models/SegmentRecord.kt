/*
 * Pairs a segment id with a customer id, both strings, as a data class.
 */
package app.models

data class SegmentRecord(
    val segmentId: String,
    val customerId: String
)
