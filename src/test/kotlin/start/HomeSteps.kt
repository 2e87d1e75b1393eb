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

/** Chooses the favourite resort from the dashboard's "Choose your resort", back on home. */
fun Phone.chooseResort(name: String, home: Activity = screen): Activity {
    tap("Choose your resort")
    tap(name)
    return backTo(home)
}

/** Opens the Profile tab and waits for the customer's profile. */
fun Phone.openProfile(): List<String> {
    tap(app.getString(sk.welriro.R.string.menu_profile))
    return waitFor("Jana", "Demová")
}
