/*
 * Empty object that serves as the receiver for ExpandState accessor extensions.
 */
package app.ui.poi_list

object ExpandStateZoom
