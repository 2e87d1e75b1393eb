/*
 * Builds the entry screen shown before sign-in. Extension functions launch it, wire the language,
 * login and register buttons, and attach an image pager whose selected page swaps the title and
 * text. The language button is kept in sync through bind, which reads language and resort from
 * storage via combineState. Two bottom-sheet dialogs offer login or registration choices, and each
 * can hand over to the other.
 */
package app.ui.walkthrought

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.PersistentData
import app.core.analytics.AppEvent
import app.core.analytics.logAppEvent
import app.ui.ImagePagerAdapter
import app.ui.base.bottomSheet
import app.ui.dialog.languageChangeDialog
import app.ui.register.Country
import app.ui.register.RegisterActivity
import app.ui.register.startLoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.getActivity
import gr.miratra.getContext
import sk.welriro.R
import sk.welriro.databinding.ActivitySessionBinding
import sk.welriro.databinding.DialogLoginSelectBinding
import sk.welriro.databinding.DialogRegistrationSelectBinding

private const val RC_SIGN_IN = 857

fun Context.startSessionActivity() {
    val intent = Intent(this, SessionActivity::class.java)
    // Clearing the task and starting a new one leaves the session screen as the only activity, so
    // Back cannot return to earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    // The receiver must be an Activity, because the transition override below casts it after the
    // activity has already been started.
    startActivity(intent)

    (this as Activity).overridePendingTransition(
        R.anim.slide_in,
        R.anim.stationary
    )
}

fun ViewBinding.startSessionActivity() {
    // Uses the root view's context, so the Activity requirement above applies to that context.
    root.context.startSessionActivity()
}

/**
 * Packs the stored language and selected resort into a SessionState, which the bind block below
 * destructures in that order.
 */
internal fun combineState(storage: PersistentData): SessionState {
    return SessionState(
        storage.appLanguage,
        storage.selectedResort
    )
}

fun ActivitySessionBinding.show() {

    languageLayout.debounceClick {
        languageChangeDialog(getActivity() as ComponentActivity)
    }

    loginButton.debounceClick {
        logAppEvent(getContext(), AppEvent.ClickLogin)
        startLoginActivity()
    }
    registerButton.debounceClick {
        logAppEvent(getContext(), AppEvent.ClickCreateAccount)
        root.context.startActivity(Intent(root.context, RegisterActivity::class.java))
    }

    viewPager.adapter = ImagePagerAdapter(getContext())
    // ViewPager keeps up to three pages on each side of the current one alive instead of
    // recreating them while swiping.
    viewPager.offscreenPageLimit = 3
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Only positions 0 to 2 change the texts; any other position matches no branch and leaves
        // the previous title and text in place.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    title.setText(R.string.welcome_page_title_1)
                    text.setText(R.string.welcome_page_text_1)
                }
                1 -> {
                    title.setText(R.string.welcome_page_title_2)
                    text.setText(R.string.welcome_page_text_2)
                }
                2 -> {
                    title.setText(R.string.welcome_page_title_3)
                    text.setText(R.string.welcome_page_text_3)
                }
            }
        }

        override fun onPageScrollStateChanged(position: Int) {}
    })

    // The selector rebuilds the state from storage each time, and the second block renders its
    // language into languageLayout.
    bind(selector = {
        combineState(storage).run {
            return@bind this
        }
    }) { (language, selectedResort) ->

        // Flag icon is looked up by the language code
        languageLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                root.context,
                root.context.resources
                    .getIdentifier("lang_flag_${language}", "drawable", root.context.packageName)
            ),
            null,
            ContextCompat.getDrawable(root.context, R.drawable.ic_chevron_down_light),
            null
        )

        // A drawable named lang_flag_ plus this code must exist, since the lookup above builds
        // that name from the same code shown here.
        languageLayout.text = language
    }
}

/**
 * Opens the login-choice sheet over this binding's activity; show receives the dialog so each
 * button can dismiss it.
 */
fun ViewBinding.selectLoginDialog() {
    this.bottomSheet(
        getActivity() as ComponentActivity,
        DialogLoginSelectBinding::inflate,
        viewLogic = {
            show(
                it
            ) { c ->

            }
        })
}

/**
 * Opens the registration-choice sheet over this binding's activity.
 */
fun ViewBinding.selectRegistrationDialog() {
    this.bottomSheet(
        getActivity() as ComponentActivity,
        DialogRegistrationSelectBinding::inflate,
        viewLogic = {
            show(
                it
            ) { c ->

            }
        })
}

fun DialogLoginSelectBinding.show(
    dialog: BottomSheetDialog,
    select: (country: Country) -> Unit
) {
    // Dismisses first, then opens the registration sheet, so the two sheets replace each other
    // instead of stacking.
    registerAccount.debounceClick {
        dialog.dismiss()
        selectRegistrationDialog()
    }
    emailLogin.debounceClick {
        dialog.dismiss()
        startLoginActivity()
    }
}

fun DialogRegistrationSelectBinding.show(
    dialog: BottomSheetDialog,
    select: (country: Country) -> Unit
) {
    // Closes the sheet before starting RegisterActivity with the root view's context.
    emailRegistration.debounceClick {
        dialog.dismiss()
        root.context.startActivity(Intent(root.context, RegisterActivity::class.java))
    }
    // Switches back to the login sheet; the two dialogs can alternate, each dismissing itself
    // before the other opens.
    loginAccount.debounceClick {
        dialog.dismiss()
        selectLoginDialog()
    }
}
