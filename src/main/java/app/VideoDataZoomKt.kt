/*
 * Defines optics for VideoData's two fields as extension functions rather than properties, so
 * calls need parentheses. The JvmName annotation names the JVM class holding these functions
 * VideoDataZoomKt.
 */
@file:JvmName("VideoDataZoomKt")

package app

import app.models.LiveCam

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

// Lenses focusing on the fields of VideoData, plus their compositions with outer lenses and optionals.
public fun VideoDataZoom.getCam(): Lens<VideoData, LiveCam> = lens({it.`cam`}, {a, b ->
	a.copy(`cam`=b)
})
public fun VideoDataZoom.isPlaying(): Lens<VideoData, Boolean> = lens({it.`isPlaying`}, {a, b ->
	a.copy(`isPlaying`=b)
})

/**
 * Both fields are non-null, so composing from a Lens stays a Lens and only an outer Optional
 * yields an Optional.
 */
public fun <A> Lens<A, VideoData>.getCam(): Lens<A, LiveCam> = compose(VideoDataZoom.getCam())
public fun <A> Lens<A, VideoData>.isPlaying(): Lens<A, Boolean> = compose(VideoDataZoom.isPlaying())

public fun <A> Optional<A, VideoData>.getCam(): Optional<A, LiveCam> = compose(VideoDataZoom.getCam())
public fun <A> Optional<A, VideoData>.isPlaying(): Optional<A, Boolean> = compose(VideoDataZoom.isPlaying())
