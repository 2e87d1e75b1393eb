/*
 * An empty callback, usable wherever a () -> Unit handler is required.
 */
package app.ui.home.profile.gopasscard

internal val WelriroBuyTicketsNoOp: () -> Unit = {
    // noOp
}
