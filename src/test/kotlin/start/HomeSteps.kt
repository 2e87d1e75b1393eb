package start

import android.app.Activity

/**
 * An activity that finishes (back, or a choice that closes it) hands the screen back to the one
 * below it, as the phone shows it.
 */
fun Phone.backTo(below: Activity): Activity {
    if (screen.isFinishing) screen = below
    return follow(screen)
}
