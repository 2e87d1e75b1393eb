/*
 * Click handler that has HomeActivity locate the user, passing a callback that shows the location
 * on the map.
 */
package app.ui.map

import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.gms.maps.GoogleMap
import sk.welriro.databinding.ActivityMapBinding
import ui.home.HomeActivity

class LocateUserClickListener(
    private val activity: ComponentActivity,
    private val binding: ActivityMapBinding,
    private val map: GoogleMap,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Throws ClassCastException unless the activity is a HomeActivity.
        val homeActivity = (activity as HomeActivity)
        homeActivity.locateUser {
            binding.showMyLocation(activity, map, true)
        }
    }
}
