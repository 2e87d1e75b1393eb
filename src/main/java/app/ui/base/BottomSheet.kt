/*
 * Builds, expands and shows a themed bottom sheet dialog. The content binding is inflated with the
 * activity's inflater, and the expand listener is installed before show is called. viewLogic
 * receives the dialog, so it can dismiss it.
 */
package app.ui.base

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sk.welriro.R

fun <VB : ViewBinding> ViewBinding.bottomSheet(
    activity: ComponentActivity,
    binding: (LayoutInflater) -> VB,
    viewLogic: VB.(BottomSheetDialog) -> Unit
) {
    BottomSheetDialog(
        root.context,
        R.style.WelriroBottomSheetDialogTheme
    ).apply {
        val viewBinding = binding(activity.layoutInflater)
        setContentView(viewBinding.root)
        expandOnShow()
        viewBinding.viewLogic(this)
        show()
    }
}

fun BottomSheetDialog.expandOnShow() {
    setOnShowListener {
        // If the design_bottom_sheet frame is not found, nothing happens and the sheet keeps its
        // default state.
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
