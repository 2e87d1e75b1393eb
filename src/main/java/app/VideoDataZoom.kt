/*
 * Empty receiver object for the VideoData optics in VideoDataZoomKt.
 */
package app

object VideoDataZoom
