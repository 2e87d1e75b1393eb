/*
 * Empty object that serves as the receiver for LiftsSlopesState accessor extensions.
 */
package app.ui.poi_list

object LiftsSlopesStateZoom
