/*
 * Holds display-ready title and message text alongside their source ApiError.
 */
package app.core.client

import gr.ApiError

data class ErrorStringWrapper(val title: String, val message: String, val apiError: ApiError)
