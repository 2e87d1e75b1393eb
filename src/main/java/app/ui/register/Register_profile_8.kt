/*
 * Requests the POST_NOTIFICATIONS permission with request code 8 when continue is tapped; the
 * result goes to the activity's permission callback.
 */
package app.ui.register

import android.Manifest
import androidx.core.app.ActivityCompat
import gr.miratra.debounceClick
import gr.miratra.getActivity
import sk.welriro.databinding.ViewRegisterProfile8Binding

fun ViewRegisterProfile8Binding.show() {
    continueButton.debounceClick {
        ActivityCompat.requestPermissions(
            getActivity(),
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            8
        )
    }
}
