package gate

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.walkthrought.SessionActivity
import app.ui.walkthrought.SplashActivity
import gr.miratra.preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.welriro.R
import start.Phone
import start.restartBy

/**
 * The welcome carousel shows its 3 pages; choosing another language in the language sheet
 * stores it and restarts the app from the splash screen in that language.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private fun s(id: Int) = Phone.app.getString(id)

    @Test
    fun theCarouselShowsItsPagesAndTheLanguageDialogRestartsTheAppInTheChosenLanguage() {
        Phone.prepare()
        val welcome = Phone.start()
        assertEquals(SessionActivity::class.java, welcome.javaClass)

        // The carousel: swiping to each page shows its title and text.
        val pager = welcome.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertTrue(Phone.texts().containsAll(listOf(s(R.string.welcome_page_title_1), s(R.string.welcome_page_text_1))))
        pager.currentItem = 1
        Phone.settle()
        assertTrue(Phone.texts().containsAll(listOf(s(R.string.welcome_page_title_2), s(R.string.welcome_page_text_2))))
        pager.currentItem = 2
        Phone.settle()
        assertTrue(Phone.texts().containsAll(listOf(s(R.string.welcome_page_title_3), s(R.string.welcome_page_text_3))))

        // The language: the sheet lists the app's languages; German asks to restart.
        Phone.tapId("languageLayout")
        assertTrue(Phone.texts().containsAll(listOf("Czech", "English", "German", "Polish", "Slovak")))
        Phone.tap("German")
        Phone.waitFor(s(R.string.language_dialog_text))
        val exit = restartBy { Phone.tap(s(R.string.language_dialog_postive)) }
        assertEquals(0, exit?.status)
        assertEquals("de", Phone.app.preferences.getString("_app_locale", null))

        // The app restarts as a new process from the splash screen with a fresh task, now in German.
        val restart = shadowOf(Phone.app).peekNextStartedActivity()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val again = Phone.follow(Phone.screen)
        assertEquals(SessionActivity::class.java, again.javaClass)
        assertEquals("de", again.resources.configuration.locales[0].language)
        assertEquals("de", again.findViewById<TextView>(R.id.languageLayout).text.toString())
    }
}
