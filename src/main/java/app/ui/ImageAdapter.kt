/*
 * Pager adapter for an inline photo strip. Each page loads one photo, and a tap opens the
 * full-screen gallery at that index over fullPhotos, which defaults to the same list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.common.extensions.loadImage
import gr.miratra.debounceClick
import sk.welriro.R
import sk.welriro.databinding.SwipeableGalleryItemBinding

class ImageAdapter(
    private val inflater: LayoutInflater,
    private val photos: List<String>,
    internal val fullPhotos: List<String> = photos,
    private val pageWidth: Float = 1f,
    private val photosClickable: Boolean = true
) : PagerAdapter() {

    override fun getCount(): Int {
        // An empty list still gives one page. Its getOrNull lookup yields null, so the placeholder
        // drawable shows.
        return if (photos.isNotEmpty()) photos.size else 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SwipeableGalleryItemBinding.inflate(inflater, container, false)
        binding.root.loadImage(photos.getOrNull(position), R.drawable.empty_background_no_event_photo)
        // The position also indexes fullPhotos, so both lists must keep the same order.
        if (photosClickable) binding.root.debounceClick { binding.startGallery(fullPhotos, position) }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Throws on the placeholder page of an empty list, because photos[0] is out of range.
     */
    fun itemAt(position: Int) = photos[position]

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageWidth(position: Int): Float = pageWidth
}
