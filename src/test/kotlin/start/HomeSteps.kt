package start

import android.app.Activity

/** Chooses the favourite resort from the dashboard's "Choose your resort", back on home. */
fun Phone.chooseResort(name: String): Activity {
    tap("Choose your resort")
    return tap(name)
}

/** Opens the Profile tab and waits for the customer's profile. */
fun Phone.openProfile(): List<String> {
    tap(app.getString(sk.welriro.R.string.menu_profile))
    return waitFor("Jana", "Demová")
}
