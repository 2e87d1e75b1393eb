/*
 * The two states a Card can be in: inactive or active.
 */
package app.models

enum class CardState {
    INACTIVE,
    ACTIVE
}
