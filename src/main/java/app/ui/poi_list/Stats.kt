/*
 * Sealed base type for per-poi stats; SlopeItemStats extends it, and UiData maps each poi to one.
 */
package app.ui.poi_list

sealed class Stats
