/*
 * Forwards each bottom sheet slide offset to the binding's filter button colour evaluation, so the
 * colour follows the sheet while it is dragged. State changes are ignored.
 */
package app.ui.map

import android.view.View
import androidx.activity.ComponentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sk.welriro.databinding.ActivityMapBinding

internal class BottomSheetSlideCallback(
    private val binding: ActivityMapBinding,
    private val activity: ComponentActivity,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        binding.evaluateFilterButtonColor(activity, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
}
