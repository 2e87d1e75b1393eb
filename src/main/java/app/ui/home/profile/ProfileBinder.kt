/*
 * Fills the profile screen from a Profile: the photo, name and surname, the menu rows, and the
 * logout and delete-account buttons. The class is itself the (Profile, Update?) -> Unit callback,
 * so each invoke rebinds every view and replaces the listeners set by the previous call. The click
 * counter and benefits list are Ref holders owned by the caller. Their values outlive a single
 * bind, and the caller can change the benefits after binding. All navigation goes through the one
 * NavController, which is also handed to every menu row.
 */
package app.ui.home.profile

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.Msg
import app.common.extensions.loadImage
import app.models.Benefit
import app.models.Profile
import app.send
import app.ui.Screen
import app.ui.dialog.logoutDialog
import gr.ErrorWithMsg
import gr.Update
import gr.miratra.debounceClick
import gr.miratra.invisible
import gr.miratra.string
import gr.miratra.visible
import kotlin.jvm.internal.Ref
import sk.welriro.R
import sk.welriro.databinding.ContentProfileBinding

/**
 *  Lambda for binding profile data
 *
 *  @property binding of the profile screen
 *  @property navController of the app
 *  @property clickCount counts amount of clicks to surname field
 *  @property benefitsList of user's benefits
 *  @property activity in which the binder is used
 */
internal class ProfileBinder(
    private val binding: ContentProfileBinding,
    private val navController: NavController,
    private val clickCount: Ref.IntRef,
    private val benefitsList: Ref.ObjectRef<ArrayList<Benefit>>,
    private val activity: ComponentActivity
) : (Profile, Update<ErrorWithMsg>?) -> Unit {

    override fun invoke(profile: Profile, update: Update<ErrorWithMsg>?) {
        // Loading photo
        binding.photo.loadImage(
            url = profile.photo,
            placeholder = R.drawable.ic_profile
        )

        // Binding user's name and surname
        binding.name.setText(profile.name)
        binding.surname.setText(profile.surname)
        binding.surname.setOnClickListener {
            // Counts taps on the surname field in the shared Ref, so taps add up across rebinds;
            // taps 1 to 4 only increment the count.
            clickCount.element++
            if (clickCount.element >= 5){
                // On the fifth tap the counter goes back to 0 before navigating, so another five
                // taps are needed to open the developer screen again.
                clickCount.element = 0
                navController.navigate(Screen.DeveloperScreen.route)
            }
        }

        // Binding buttons to each option
        with(binding.skiStats) {
            // Link rows take their label, subtitle and url from string resources and get the
            // shared NavController; coupons, family, orders, account settings, credit and FAQ
            // follow the same pattern.
            label = binding.string(R.string.c_profile_welriro_link3_txt)
            text = binding.string(R.string.c_profile_welriro_link3_subtitle)
            url = binding.string(R.string.c_profile_welriro_link3_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.coupons) {
            label = binding.string(R.string.c_profile_welriro_link1_txt)
            text = binding.string(R.string.c_profile_welriro_link1_subtitle)
            url = binding.string(R.string.c_profile_welriro_link1_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.family) {
            label = binding.string(R.string.c_profile_welriro_link2_txt)
            text = binding.string(R.string.c_profile_welriro_link2_subtitle)
            url = binding.string(R.string.c_profile_welriro_link2_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.orders) {
            label = binding.string(R.string.c_profile_welriro_link4_txt)
            text = binding.string(R.string.c_profile_welriro_link4_subtitle)
            url = binding.string(R.string.c_profile_welriro_link4_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.accSettings) {
            label = binding.string(R.string.c_profile_welriro_link5_txt)
            text = binding.string(R.string.c_profile_welriro_link5_subtitle)
            url = binding.string(R.string.c_profile_welriro_link5_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.appSettings) {
            label = binding.string(R.string.settings_label)
            text = binding.string(R.string.app_settings_text)
            // This row has no url; its own click listener opens the settings screen instead.
            setOnClickListener {
                navController.navigate(Screen.SettingsScreen.route)
            }
            this.navController = this@ProfileBinder.navController
        }
        with(binding.credit) {
            label = binding.string(R.string.credit)
            text = binding.string(R.string.credit_subtitle)
            url = binding.string(R.string.credit_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.benefits) {
            label = binding.string(R.string.c_profile_benefits_txt)
            text = binding.string(R.string.c_profile_benefits_subtitle)
            setOnClickListener {
                // The route is built from benefitsList.element when the row is tapped, not at bind
                // time, so it uses whatever list the caller has stored in the Ref by then.
                navController.navigate(Screen.BenefitListScreen.createRoute(benefitsList.element))
            }
            this.navController = this@ProfileBinder.navController
        }
        with(binding.faq) {
            label = binding.string(R.string.c_profile_faq_txt)
            text = binding.string(R.string.c_profile_faq_subtitle)
            url = binding.string(R.string.c_profile_faq_url)
            this.navController = this@ProfileBinder.navController
        }
        with(binding.aboutApp) {
            text = binding.string(R.string.profile_about_app_subtitle)
            label = binding.string(R.string.more_about)
            // Like app settings, the about-app row has no url and navigates through its own click
            // listener.
            setOnClickListener {
                navController.navigate(Screen.AboutAppScreen.route)
            }
            this.navController = this@ProfileBinder.navController
        }

        // Listener for logout button
        binding.logout.debounceClick {
            // Nothing happens until the dialog's confirm callback runs; that callback shows the
            // loading view and hides the content first, then sends ChooseResortShow and then
            // Logout.
            binding.logoutDialog(activity) {
                binding.loading.visible()
                binding.profileContent.invisible()
                Msg.Settings.ChooseResortShow.send()
                Msg.Login.Logout.send()
            }
        }
        binding.logout.label = binding.string(R.string.profile_button_logout)

        // Listener for delete account button
        with(binding.buttonDeleteAccount) {
            debounceClick {
                // Account deletion is handled by startDeleteAccountActivity on the binding, not by
                // the NavController.
                binding.startDeleteAccountActivity()
            }
        }
    }

}
