package app.core.notifications

/**
 * Can target a resort by its id
 */
interface ResortSpecific {
    /**
     * Nullable, so an implementer need not name a resort.
     */
    val resortId: Int?
}
