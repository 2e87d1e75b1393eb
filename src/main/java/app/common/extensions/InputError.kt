package app.common.extensions

/**
 * Why a form field failed validation; the validators look up the message to show by this key.
 */
enum class InputError {
    Empty,
    Format
}
