/*
 * Holds the combined loading flag and URL state for the shop screen.
 */
package app.ui.home.shop

import gr.ErrorWithMsg
import gr.State

internal data class ShopState(
    val isLoading: Boolean,
    val url: State<ErrorWithMsg, String>?
)
