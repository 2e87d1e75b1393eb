/*
 * A String callback that does nothing with its argument.
 */
package app.ui.events

internal val EmptyStringCallback = { _: String -> }
