/*
 * Switches the status bar icons between the look for a light background and the look for a dark
 * one, using the insets controller from API 30 and the deprecated visibility flags below it.
 */
package app.common.extensions

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

// Open screen with light background
fun Window.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Equal value and mask set only this bit; nothing happens if the controller is null.
        decorView.windowInsetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

// Open screen with dark background
fun Window.setDarkStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.setSystemBarsAppearance(
            0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // ANDing with the inverse clears only the light-status-bar flag.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
