/*
 * Sets up a thumbnail pager over ImageAdapter and also holds the fixed welcome carousel adapter.
 * setupPager always attaches the adapter. Only with two or more photos does it also set the start
 * page, link the tab indicator and add the optional bottom margin. In that case it also hides the
 * pager during the window's shared element enter transition.
 */
@file:JvmName("ImageAdapterKt")

package app.ui

import android.content.Context
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.PagerAdapter
import app.common.extensions.TransitionAdapter
import app.common.extensions.setMargin
import gr.miratra.invisible
import gr.miratra.visible
import sk.welriro.R
import sk.welriro.databinding.ItemSessionImageBinding
import sk.welriro.databinding.LayoutThumbnailPagerBinding

fun LayoutThumbnailPagerBinding.setupPager(
    activity: ComponentActivity, photos: List<String>,
    start: Int = 0, tabsMarginBottom: Boolean = false, block: (String) -> Unit = {}, photosClickable: Boolean = true
) {
    val adapter = ImageAdapter(activity.layoutInflater, photos, photosClickable = photosClickable)
    photosViewPager.adapter = adapter
    // With zero or one photo, start is ignored and no tabs or transition listener are set.
    if (photos.size > 1) {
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
                // The listener removes itself, so it fires for one transition only and is not left
                // attached to the window.
                activity.window.sharedElementEnterTransition?.removeListener(this)
            }
        })
    }
}

/**
 * The welcome carousel: one full-size picture a page, in the order of the welcome texts that
 * the session screen shows beside them.
 */
class ImagePagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * List order is page order, and getCount follows the list's size, three here.
     */
    private val images = listOf(
        R.drawable.welcome_page_image_1,
        R.drawable.welcome_page_image_2,
        R.drawable.welcome_page_image_3,
    )

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemSessionImageBinding.inflate(LayoutInflater.from(context), container, false)
        // ViewPager asks only for positions below getCount, so this index stays in range.
        binding.root.setImageResource(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem returned as the page key.
        container.removeView(`object` as View)
    }
}
