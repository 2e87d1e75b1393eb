/*
 * Builds one page view per story item for a ViewPager, filling in text, image and a button whose
 * label and click action depend on the item and its position. The button opens a web screen when
 * the item has a URL, leaves the screen on the last page, and otherwise moves the same pager this
 * adapter feeds to the next page. The inflated root view is added to the container and returned as
 * the page key, so page lookup and removal work on that view.
 */
package app.ui.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavHostController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.extensions.loadImage
import app.ui.Screen
import gr.miratra.debounceClick
import sk.welriro.R
import sk.welriro.databinding.LayoutStoriesPagerBinding

class StoriesAdapter(
  private val inflater: LayoutInflater,
  private val pages: List<StoryItem>,
  private val pagesViewPager: ViewPager,
  private val navHostController: NavHostController,
) : PagerAdapter() {
  override fun getCount(): Int {
    return pages.size
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    // instantiateItem returns the page's root view as its key, so a view matches only its own key.
    return view == `object`
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val binding = LayoutStoriesPagerBinding.inflate(inflater, container, false)
    val item = pages[position]

    binding.header.text = item.header
    binding.title.text = item.title
    binding.text.text = item.text

    binding.image.loadImage(item.image, R.drawable.empty_background_no_event_photo)

    // A label from the item always wins; only when it is missing does the position decide between
    // the two built-in labels.
    if (item.buttonText != null) {
      binding.continueButton.text = item.buttonText
    } else {
      binding.continueButton.setText(R.string.stories_button_continue)
      // The last page replaces the default label, e.g. with three items, position 2 gets the skip
      // label.
      if (position == pages.size - 1) {
        binding.continueButton.setText(R.string.stories_skip_to_app)
      }
    }

    binding.continueButton.debounceClick {
      // A URL takes priority over position, so even the last page opens the web screen instead of
      // closing when it has one.
      if (item.buttonURL != null) {
        navHostController.navigate(Screen.WebViewScreen.createRoute(item.buttonURL))
      } else if (position == pages.size - 1) {
        navHostController.navigateUp()
      } else {
        pagesViewPager.currentItem = pagesViewPager.currentItem + 1
      }
    }

    container.addView(binding.root)
    return binding.root
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as View)
  }
}
