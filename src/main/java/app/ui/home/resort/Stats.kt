/*
 * Sealed root type for the stat values kept in UiData's per-Poi maps.
 */
package app.ui.home.resort

sealed class Stats
