@file:JvmName("ImageAdapterKt")

package app.ui

import android.transition.Transition
import androidx.activity.ComponentActivity
import app.common.extensions.TransitionAdapter
import app.common.extensions.setMargin
import gr.miratra.invisible
import gr.miratra.visible
import sk.welriro.R
import sk.welriro.databinding.LayoutThumbnailPagerBinding

/**
 * The photos and clickability go to ImageAdapter.
 */
fun LayoutThumbnailPagerBinding.setupPager(
    activity: ComponentActivity, photos: List<String>,
    start: Int = 0, tabsMarginBottom: Boolean = false, block: (String) -> Unit = {}, photosClickable: Boolean = true
) {
    val adapter = ImageAdapter(activity.layoutInflater, photos, photosClickable = photosClickable)
    photosViewPager.adapter = adapter
    // With zero or one photo, start is ignored, no tabs are linked, and no transition listener is
    // added.
    if (photos.size > 1) {
        // start must be a valid index into photos.
        photosViewPager.currentItem = start
        tabLayout.setupWithViewPager(photosViewPager, true)
        if (tabsMarginBottom)
            tabLayout.setMargin(bottom = activity.resources.getDimensionPixelSize(R.dimen.margin_bottom_viewpager_photos))

        // Hide the pager while the shared element transition runs
        activity.window.sharedElementEnterTransition?.addListener(object : TransitionAdapter() {
            override fun onTransitionStart(transition: Transition?) {
                root.invisible()
            }

            override fun onTransitionEnd(transition: Transition?) {
                root.visible()
            }
        })
    }
}
