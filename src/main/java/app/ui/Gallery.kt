/*
 * Opens a full-screen photo gallery. startGallery packs the photo list and start index into an
 * intent, and show reads them back under the same keys to fill the pager.
 */
package app.ui

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.common.utils.onBackPressed
import gr.miratra.activity
import gr.miratra.debounceClick
import gr.miratra.invisibleIf
import sk.welriro.databinding.ActivityGalleryBinding

private const val PHOTOS = "PHOTOS"
private const val POSITION = "POSITION"

fun ViewBinding.startGallery(photos: List<String>, position: Int) {
    val context = root.context
    val intent = Intent(root.context, GalleryActivity::class.java)
        .putExtra(PHOTOS, photos.toTypedArray())
        .putExtra(POSITION, position)
    context.startActivity(intent)
}

fun ActivityGalleryBinding.show() {
    // Throws if the activity was started without the photo extra, so it must be launched through
    // startGallery.
    val photos = activity.intent.getStringArrayExtra(PHOTOS)!!
    val position = activity.intent.getIntExtra(POSITION, 0)
    photosViewPager.adapter = ImageGalleryAdapter(activity.layoutInflater, photos)
    // An empty list hides the tabs, but the adapter still shows one placeholder page.
    tabLayout.invisibleIf(photos.size == 0)
    tabLayout.setupWithViewPager(photosViewPager, true)
    tabLayout.selectTab(tabLayout.getTabAt(position))
    close.debounceClick { onBackPressed() }
}
