/*
 * Empty object that serves as the receiver for the MapViewAtomState optics below.
 */
package app.ui.home.map

object MS
