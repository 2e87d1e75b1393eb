/*
 * Shows one stored story set in a pager, then lets the user swipe or tap through it. The screen
 * takes the first stored entry, writes the remaining entries back to storage and parses the entry
 * into pages with parseStoriesJson. Those pages go to StoriesAdapter, and each page's colour
 * becomes the screen background. Navigating up closes the screen when storage is empty, when the
 * entry fails to parse, and when the back or exit button is tapped.
 */
package app.ui.stories

import android.graphics.Color
import android.transition.Transition
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.viewpager.widget.ViewPager
import app.common.extensions.TransitionAdapter
import core.notifications.NotificationStorage
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.invisible
import gr.miratra.visible
import org.json.JSONException
import org.json.JSONObject
import sk.welriro.databinding.ActivityStoriesDetailBinding

fun ActivityStoriesDetailBinding.show(activity: ComponentActivity, navHostController: NavHostController) {
  val notificationStorage = NotificationStorage(activity)


  // A mutable copy is taken so the first entry can be removed and the rest saved back.
  val storiesList = notificationStorage.notifications.toMutableList()

  if (storiesList.isEmpty()) {
    navHostController.navigateUp()
    return
  }

  // The first stored entry is consumed and the rest saved back, so each opening shows the next
  // one. An entry that cannot be parsed is dropped and the screen closes.
  val firstEntry = storiesList.removeAt(0)
  notificationStorage.saveNotifications(storiesList)
  val stories = try {
    parseStoriesJson(firstEntry)
  } catch (e: JSONException) {
    navHostController.navigateUp()
    return
  }

  val adapter = StoriesAdapter(activity.layoutInflater, stories, pagesViewPager, navHostController)
  pagesViewPager.adapter = adapter

  pagesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      // The colour string must be one Color.parseColor accepts, otherwise it throws here.
      rootView.setBackgroundColor(Color.parseColor(stories[position].color))
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
  })
  pagesViewPager.setCurrentItem(0)
  // The first page's colour is set directly because showing the initial page does not go through a
  // page change.
  stories.firstOrNull()?.let { rootView.setBackgroundColor(Color.parseColor(it.color)) }

  tabLayout.setupWithViewPager(pagesViewPager, true)


  // The content stays hidden while the shared-element enter transition runs and reappears when it
  // ends.
  activity.window.sharedElementEnterTransition?.let {
    it.addListener(object : TransitionAdapter() {
      override fun onTransitionStart(transition: Transition?) {
        root.invisible()
      }

      override fun onTransitionEnd(transition: Transition?) {
        root.visible()
      }
    })
  }
  backButton.debounceClick {
    navHostController.navigateUp()
  }

  exitButton.debounceClick {
    navHostController.navigateUp()
  }

  // The page indicator is hidden when there is only one page, or none.
  if (stories.size <= 1) {
    tabLayout.gone()
  }
}

/**
 * Reads pages from numbered keys starting at 1 and stops at the first missing text key, e.g.
 * text_1 and text_2 without text_3 give two pages. Header, image, title and colour must exist for
 * each number or getString throws JSONException, which the caller catches; button keys are
 * optional.
 */
fun parseStoriesJson(jsonString: String?): List<StoryItem>  {
  val stories = mutableListOf<StoryItem>()
  val mainObject = JSONObject(jsonString)
  var i = 1
  while (mainObject.has("text_$i")) {
    val text = mainObject.getString("text_$i")
    val header = mainObject.getString("header_$i")
    val image = mainObject.getString("image_$i")
    val title = mainObject.getString("title_$i")
    val color = mainObject.getString("color_$i")
    val buttonText = if (mainObject.has("button_text_$i")) mainObject.getString("button_text_$i") else null
    val buttonUrl = if (mainObject.has("button_URL_$i")) mainObject.getString("button_URL_$i") else null

    stories.add(StoryItem(
      text = text,
      header = header,
      image = image,
      title = title,
      color = color,
      buttonText = buttonText,
      buttonURL = buttonUrl,
    ))

    i++
  }

  return stories
}
