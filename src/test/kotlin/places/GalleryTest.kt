/*
 * Checks that tapping the second photo in a restaurant's detail opens the gallery at that same
 * photo with the full photo set. It also checks that closing the gallery returns to home.
 */
package places

import androidx.viewpager.widget.ViewPager
import app.ui.GalleryActivity
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import start.chooseResort
import start.logIn
import start.shown
import ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Test
    fun aPhotoOfARestaurantOpensTheGalleryAtThatPhoto() {
        Phone.prepare()
        Phone.start()
        Phone.logIn()
        Phone.chooseResort("Snowpeak Valley")
        Phone.waitFor("Chalet Vrchol")
        Phone.tap("Chalet Vrchol")
        Phone.waitFor("Vrchol 1")

        // The second photo of the detail's pager.
        val pager = Phone.shown<ViewPager>("photosViewPager")
        // The pager jumps to index 1 without animation. After settling, its scrollX lines up with
        // the left edge of the child showing that page, and the next line clicks that child.
        pager.setCurrentItem(1, false)
        Phone.settle()
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        // The click only starts the gallery. follow settles and builds the started activity, which
        // becomes the screen in front.
        val gallery = Phone.follow(Phone.screen)
        assertEquals(GalleryActivity::class.java, gallery.javaClass)

        val photos = Phone.shown<ViewPager>("photosViewPager")
        // The gallery gets both photos and opens on index 1, the one tapped.
        assertEquals(2, photos.adapter!!.count)
        assertEquals(1, photos.currentItem)
        assertTrue(photos.getChildAt(0) is PhotoView)

        // tapId follows the app after the tap, so once the gallery finishes, the activity still
        // open below it becomes the screen.
        assertEquals(HomeActivity::class.java, Phone.tapId("close").javaClass)
    }
}
