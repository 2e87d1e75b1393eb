/*
 * Checks the first start after Phone.prepare: Phone.start must return a SessionActivity showing
 * the first welcome title, and moving its ViewPager must bring the third page's title into the
 * shown texts.
 */
package app

import androidx.viewpager.widget.ViewPager
import app.ui.walkthrought.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.welriro.R
import start.Phone

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun withoutAStoredLoginTheStartShowsTheWelcomePages() {
        Phone.prepare()
        val screen = Phone.start()

        assertEquals(SessionActivity::class.java, screen.javaClass)
        assertTrue(Phone.texts(screen).contains(screen.getString(R.string.welcome_page_title_1)))

        // Index 2 is the third page, hence welcome_page_title_3; the pager is set directly rather
        // than swiped, and Phone.settle runs before the texts are read.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        Phone.settle(200)
        assertTrue(Phone.texts(screen).contains(screen.getString(R.string.welcome_page_title_3)))
    }
}
