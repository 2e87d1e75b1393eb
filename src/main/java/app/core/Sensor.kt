/*
 * Turns accelerometer and magnetometer readings into a ScreenOrientation and reports changes to a
 * callback. listenToOrientationChange registers one listener for both sensors on resume and
 * removes it on pause. Each round collects one reading per sensor and derives the pitch. It maps
 * the pitch to an orientation, waits `period`, and calls block only when the result differs from
 * the last reported value and system auto-rotate is on. All round state lives in local variables
 * captured by the listener.
 */
package app.core

import android.content.Context.SENSOR_SERVICE
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.SensorManager.SENSOR_DELAY_NORMAL
import android.hardware.SensorManager.SENSOR_DELAY_UI
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.base.doOnPause
import app.ui.base.doOnResume
import gr.attachedScope
import gr.miratra.activity
import kotlinx.coroutines.delay

/**
 * Both landscape variants count as fullscreen.
 */
val ScreenOrientation.isFullscreen: Boolean get() = this != ScreenOrientation.Portrait

/**
 * Any other constant, e.g. SCREEN_ORIENTATION_UNSPECIFIED, maps to Portrait.
 */
fun screenOrientationOf(activityInfoOrientation: Int) = when (activityInfoOrientation) {
    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> ScreenOrientation.Landscape
    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> ScreenOrientation.LandscapeReversed
    else -> ScreenOrientation.Portrait
}

fun ViewBinding.listenToOrientationChange(
    period: Long,
    block: (screenOrientation: ScreenOrientation) -> Unit
) {
    // These flags mark which sensor has already contributed to the current round. Both are cleared
    // once the round finishes.
    var accelerometerSet = false
    var magnetometerSet = false
    val accelerometerReading = FloatArray(3)
    val magnetometerReading = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)
    // Holds the last reported orientation. Because it starts as portrait, a first portrait result
    // is not reported.
    var previous = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    // Lazy, so the system service is first looked up on resume rather than when the listener is
    // set up.
    val sensorMng by lazy { activity.getSystemService(SENSOR_SERVICE) as SensorManager }
    val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // Once both readings are stored, further events skip the whole block until the round
            // resets the flags, including during the delay.
            if (!accelerometerSet || !magnetometerSet) {
                attachedScope {
                    when {
                        // Only the first reading of each sensor type per round is copied; later
                        // readings of the same type match no branch.
                        event?.sensor?.type == Sensor.TYPE_ACCELEROMETER && !accelerometerSet -> {
                            accelerometerSet = true
                            System.arraycopy(
                                event.values,
                                0,
                                accelerometerReading,
                                0,
                                accelerometerReading.size
                            )
                        }
                        event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD && !magnetometerSet -> {
                            magnetometerSet = true
                            System.arraycopy(
                                event.values,
                                0,
                                magnetometerReading,
                                0,
                                magnetometerReading.size
                            )
                        }
                    }

                    // Nothing is computed until both readings exist.
                    if (!accelerometerSet || !magnetometerSet) return@attachedScope
                    SensorManager.getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerometerReading,
                        magnetometerReading
                    )
                    // getOrientation fills azimuth, pitch and roll in radians, so index 1 is the
                    // pitch.
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)
                    // Map the pitch angle to an orientation; near-flat keeps the previous one
                    val y = orientationAngles[1].toDouble()
                    // The dead band is ±π/100 ≈ ±0.031 rad. A pitch of -0.3 falls in [-π/5, 0] and
                    // gives LANDSCAPE; 0.3 gives REVERSE_LANDSCAPE; 1.0 is beyond π/5 ≈ 0.628 and
                    // gives PORTRAIT.
                    val new = when {
                        -0.5 * Math.PI / 50 <= y && y <= 0.5 * Math.PI / 50 -> previous
                        -Math.PI / 5 <= y && y <= -0.0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        0.0 <= y && y <= Math.PI / 5 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    // Because the flags stay set while waiting, `period` also spaces out the
                    // rounds.
                    delay(period)
                    // ACCELEROMETER_ROTATION is 1 when the user enabled auto-rotate. The default
                    // of 0 means no callback if the setting cannot be read.
                    if (previous != new &&
                        Settings.System.getInt(
                            activity.contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION,
                            0
                        ) == 1
                    ) {
                        block(screenOrientationOf(new))
                        // previous changes only when block is called. A change seen while
                        // auto-rotate is off is reported later if it still differs once
                        // auto-rotate is on.
                        previous = new
                    }
                    // Clearing both flags lets the next events start a new round.
                    accelerometerSet = false
                    magnetometerSet = false
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    (activity as AppCompatActivity).doOnResume {
        // On a device without one of the sensors, that listener is never registered and the flags
        // are never both set, so block is never called.
        sensorMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accel ->
            sensorMng.registerListener(listener, accel, SENSOR_DELAY_NORMAL, SENSOR_DELAY_UI)
        }
        sensorMng.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { mag ->
            sensorMng.registerListener(listener, mag, SENSOR_DELAY_NORMAL, SENSOR_DELAY_UI)
        }
    }
    (activity as AppCompatActivity).doOnPause {
        // One call removes the listener from both sensors.
        sensorMng.unregisterListener(listener)
    }
}
