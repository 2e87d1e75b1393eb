/*
 * Fills the benefits list layout. It builds one radio button per distinct category plus a leading
 * "all" option. Each checked change refilters a working copy of the full list. The result goes to
 * setList, which binds each benefit into a clickable card that opens its detail route.
 */
package app.ui.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.common.extensions.loadImage
import app.models.Benefit
import app.ui.Screen
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.toHtml
import gr.show
import sk.welriro.R
import sk.welriro.databinding.ActivityBenefitsBinding
import sk.welriro.databinding.ItemWelriroBenefitsBinding

fun ActivityBenefitsBinding.show(
    activity: ComponentActivity,
    benefitsAll: ArrayList<Benefit>,
    navHostController: NavHostController
) {
    // Keeping a separate working list lets the filter clear and refill it while benefitsAll stays
    // whole as the source for every pass.
    val benefits = arrayListOf<Benefit>()
    benefits.addAll(benefitsAll)

    toolbar.headline.setText(R.string.benefits_header_title)

    toolbar.backButton.debounceClick {
        activity.onBackPressed()
    }

    val filterAllString = context.getString(R.string.benefits_filter_all)
    // Categories keep their first-appearance order and are deduplicated. The "all" label is
    // inserted at index 0, so [A, B, A] yields [all, A, B].
    val filterCategory = benefitsAll.map { it.category }.distinct().toMutableList()
    filterCategory.add(0, filterAllString)

    val inflater = LayoutInflater.from(context)
    for (item in filterCategory){
        // The button is inflated with attachToRoot false and then added explicitly, so every
        // button appears once in the order of filterCategory.
        val radioButton = inflater.inflate(R.layout.filter_benefits_item, radioGroup, false) as RadioButton
        radioButton.text = item
        radioGroup.addView(radioButton)
    }

    // No button starts checked, so until the user picks one, the list shown is the unfiltered copy
    // set up below.
    radioGroup.setOnCheckedChangeListener { group, checkedId ->

        val radio : RadioButton = radioGroup.findViewById(checkedId) as RadioButton
        benefits.clear()

        benefitsAll.forEach {benefit->
            if (benefit.category.equals(radio.text.toString(), true) || radio.text.toString() == filterAllString){
                benefits.add(benefit)
            }
        }
        // The recycler is rebound with the refilled list on every selection.
        setList(benefits, navHostController)
    }

    setList(benefits, navHostController)
}

private fun ActivityBenefitsBinding.setList(
    benefitsSorted: ArrayList<Benefit>,
    navController: NavHostController
) {

    recycler.show(benefitsSorted, ItemWelriroBenefitsBinding::inflate) { item ->

        title.setText(item.title.trim())
        subtitle.setText(item.subtitle.trim())

        // The item width is forced to match the parent after inflation.
        root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The short description is converted from HTML before trimming, so the whitespace left
        // after rendering is removed.
        description.setText(item.shortDescription.toHtml().trim())

        badgeText.setText(item.badgeText)
        image.loadImage(url = item.logo, fallback = R.drawable.empty_background_no_hotel_photo)

        root.debounceClick {
            // The route is built from the clicked item, so each card opens its own benefit's
            // detail screen.
            navController.navigate(Screen.BenefitScreen.createRoute(item))
        }

    }
}
