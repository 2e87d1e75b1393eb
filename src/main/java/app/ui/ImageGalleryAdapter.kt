/*
 * Adapter for the full-screen gallery pager, with one large image per page and no click handling.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.common.extensions.loadImage
import sk.welriro.R
import sk.welriro.databinding.SwipeableGalleryItemBigBinding

internal class ImageGalleryAdapter(
    private val inflater: LayoutInflater,
    val photos: Array<String>
) : PagerAdapter() {
    override fun getCount(): Int {
        // An empty array still yields one page, so the placeholder drawable shows instead of a
        // blank pager.
        return if (photos.isNotEmpty()) photos.size else 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Each page view is both added to the container and returned as its key. isViewFromObject
     * compares against that key, and destroyItem removes it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SwipeableGalleryItemBigBinding.inflate(inflater, container, false)
        binding.root.loadImage(photos.getOrNull(position), R.drawable.empty_background_no_event_photo)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
