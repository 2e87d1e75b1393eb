/*
 * Wraps a no-argument callback as input for the location permission contract.
 */
package app.common

data class LocationCallbackWrapper(val callback: () -> Unit)
