package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.robolectric.Shadows.shadowOf

/** The map of the map screen in front (the stand-in GoogleMap of its MapView). */
fun Phone.map(): GoogleMap {
    fun find(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val mapView = find(screen.window.decorView) ?: error("No map on the screen")
    var map: GoogleMap? = null
    mapView.getMapAsync { map = it }
    settle(100)
    return map ?: error("The map never became ready")
}

/**
 * The user refuses the permissions the screen last asked for. Answered as the system's permission
 * screen does (Activity.dispatchRequestPermissionsResult), which also ends the request, so the
 * screen may ask again.
 */
fun Phone.refuse(): Activity {
    val request = shadowOf(screen).lastRequestedPermission ?: error("No permission was asked for")
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
        .apply { isAccessible = true }
        .invoke(screen, request.requestCode, answer)
    return follow(screen)
}
