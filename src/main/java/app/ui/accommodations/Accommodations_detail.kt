/*
 * Fills an accommodation detail screen from an Accommodation model through extension functions on
 * the generated view binding. show wires the back button, starts the embedded MapView and
 * initializes Maps, then hands off to refreshUI. refreshUI fills in the text, rating stars, photo
 * pager, amenity chips, price, contact actions, map marker, and the share and email actions.
 * getDistanceFromPointOfInterest turns a distance and resort type into an icon resource and a
 * label, or null when nothing should be shown. Negative accommodation ids switch the screen into
 * an investment variant at the end of refreshUI.
 */
package app.ui.accommodations

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.viewbinding.ViewBinding
import app.common.extensions.getPrettyUrl
import app.common.extensions.normalizeMe
import app.common.extensions.setTextOrGoneIf
import app.common.utils.dial
import app.common.utils.loadMap
import app.common.utils.share
import app.models.Accommodation
import app.models.ResortType
import app.ui.Screen
import app.ui.setupPager
import app.widget.NestedScrollViewWithMaxHeight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.setTextOrGone
import gr.miratra.setTextOrInvisible
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import java.util.Locale
import sk.welriro.R
import sk.welriro.databinding.ActivityAccommodationDetailBinding
import sk.welriro.databinding.LayoutChipDetailBinding

@SuppressLint("SetTextI18n")
fun ActivityAccommodationDetailBinding.show(activity: ComponentActivity, accommodation: Accommodation, navController: NavHostController, resortType: ResortType) {
    backButton.debounceClick {
        activity.onBackPressed()
    }

    // The MapView must get onCreate and onResume before getMapAsync in refreshUI can deliver a
    // map; passing null restores no saved map state.
    mapView.onCreate(null)
    mapView.onResume()

    // An initialization failure is only logged, so refreshUI still runs when Play services are
    // unavailable.
    try {
        MapsInitializer.initialize(activity)
    } catch (e: GooglePlayServicesNotAvailableException) {
        e.printStackTrace()
    }

    refreshUI(activity, accommodation, resortType, navController)

}

@SuppressLint("SetTextI18n")
private fun ActivityAccommodationDetailBinding.refreshUI(activity: ComponentActivity, accommodation: Accommodation, resortType: ResortType,  navController: NavHostController) {
    selectResort.ratingHolder.visibility = View.VISIBLE
    selectResort.openCloseTime.root.visibility = View.GONE

    // The information field is parsed as legacy-mode HTML, so markup in it renders as styled text
    // rather than raw tags.
    description.text = Html.fromHtml(accommodation.information, Html.FROM_HTML_MODE_LEGACY)

    // Stars are only rebuilt when their count changes.
    if (selectResort.ratingHolder.childCount != accommodation.rating) {
        selectResort.ratingHolder.removeAllViews()
        for (i in 0 until  accommodation.rating) {
            val star = ImageView(root.context)
            star.setImageResource(R.drawable.ic_star)
            selectResort.ratingHolder.addView(star)
        }
    }

    selectResort.resortNameBig.setTextOrInvisible(accommodation.name)

    thumbnailPager.setupPager(activity, accommodation.photos)

    // Chips are added to whatever hotelFeatureTags already holds; unlike the stars, existing
    // children are not removed first.
    accommodation.amenities.forEach {
        val binding = LayoutChipDetailBinding.inflate(activity.layoutInflater)
        binding.tag.text = it
        hotelFeatureTags.addView(binding.root)
    }

    // A missing distanceFromSkilift becomes -1, which matches no range in
    // getDistanceFromPointOfInterest and yields null, so distanceIcon and distanceLayout are
    // hidden below.
    val distanceFromPointOfInterest = getDistanceFromPointOfInterest(accommodation.distanceFromSkilift ?: -1, resortType)
    distanceFromPointOfInterest?.let {
        distanceIcon.setImageResource(it.first)
        distance.setTextOrGone(it.second)
    }

    val priceText = SpannableStringBuilder()
        .append(string(R.string.general_prefix_from))
        .append(" ")

    val boldSpan = StyleSpan(Typeface.BOLD)

    // The bold span starts after the prefix and space. For example, with pricePerNight 80 and
    // symbol "€", the text is "<prefix> 80 €" with only "80 €" bold.
    val start = priceText.length
    priceText.append(accommodation.pricePerNight.toString())
    priceText.append(" ")
    priceText.append(accommodation.currencySymbol)
    priceText.setSpan(boldSpan, start, priceText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    priceFrom.setTextOrGoneIf(priceText) { accommodation.pricePerNight <= 0 }
    distanceIcon.visibleIf(distanceFromPointOfInterest != null)
    distanceLayout.visibleIf(distanceFromPointOfInterest != null)

    // An empty address falls back to the city. Tapping opens a map with the gps coordinates, which
    // are both null when gps is missing.
    address.setTextOrGone(if(accommodation.address.isNotEmpty()) accommodation.address else accommodation.city)
    address.debounceClick {
        loadMap(activity,
            lat = accommodation.gps?.latitude,
            lng = accommodation.gps?.longitude
        )
    }
    address.paintFlags =  address.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    // Lowercasing with Locale.ROOT keeps the label independent of the device locale; the label
    // joins the prettified website and the normalized name with a slash.
    web.setLabel(accommodation.website.getPrettyUrl() + "/" + accommodation.name.normalizeMe().lowercase(Locale.ROOT))

    web.visibleIf(accommodation.website.isNotEmpty())
    web.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(accommodation.website))
    }
    phone.setLabel(accommodation.phoneNumber)

    phone.debounceClick {
        dial(activity, accommodation.phoneNumber)
    }

    val latLng = accommodation.gps

    // Without coordinates the whole map card is hidden and getMapAsync is never called.
    if (latLng == null) {
        mapCard.gone()
    } else {
        mapView.getMapAsync(OnMapReadyCallback { googleMap ->
            // Center the camera on the accommodation and mark it.
            val zoom=15f
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
            var markerOptions = MarkerOptions().position(latLng)
            googleMap.addMarker(markerOptions)
        })
    }

    eventActionShare.paintFlags =  eventActionShare.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    eventActionShare.visibleIf(accommodation.website.isNotEmpty())
    eventActionShare.debounceClick {
        val i = Intent(Intent.ACTION_SEND)
        val website = accommodation.website
        i.putExtra(Intent.EXTRA_TEXT, website)
        val images = accommodation.photos
        val uri = images.firstOrNull()?.let { Uri.parse(it) }
        i.putExtra(Intent.EXTRA_STREAM, uri)
        i.type = "image/*"
        share(activity, i)
    }

    email.debounceClick {
        // ACTION_SENDTO with a bare mailto: data Uri limits the chooser to mail apps, and the
        // recipient is preset through EXTRA_EMAIL.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@accommodation.example"))
        emailIntent.data = Uri.parse("mailto:")
        share(activity, emailIntent)
    }

    // This block runs after the normal setup, so for negative ids it overrides the price label
    // with fixed earnings text. It also forces the label visible even when a non-positive price
    // would have hidden it, and reveals the email button and the investment location title.
    if(accommodation.id < 0){
        priceFrom.visible()
        priceFrom.setText(R.string.investment_accomodation_earings)
        email.visibility = View.VISIBLE
        locationTitle.setText(R.string.investment_page_location_section_title)
    }

    headerToolbar.backArrow.debounceClick {
        activity.onBackPressed()
    }
    headerToolbar.tvHeaderTitle.text = accommodation.name
    NestedScrollViewWithMaxHeight.headerBannerScroll(this.content, this.headerToolbar.root)
}

/**
 * Distances 0..50 give the "at" text, and 51..1000 give the "from" text formatted with the
 * distance. Negative values, values over 1000, or resort types other than WaterPark and SkiResort
 * return null. For example, 300 with SkiResort gives ic_skilift and home_text_from_slope filled
 * with 300.
 */
fun ViewBinding.getDistanceFromPointOfInterest(distance: Int, resortType: ResortType) : Pair<Int, String>? {
    return when (distance) {
        // up to 50m from skilift.
        in 0..50 -> {
            when (resortType) {
                ResortType.WaterPark -> Pair(R.drawable.ic_wellness, string(R.string.home_text_at_water_park))
                ResortType.SkiResort -> Pair(R.drawable.ic_slope, string(R.string.home_text_at_slope))
                else -> null
            }
        }
        // 51m to 1000m from ski lift.
        in 51..1000 -> {
            when (resortType) {
                ResortType.WaterPark -> Pair(R.drawable.ic_wellness, string(R.string.home_text_from_water_park, distance))
                ResortType.SkiResort -> Pair(R.drawable.ic_skilift, string(R.string.home_text_from_slope, distance))
                else -> null
            }
        }
        else -> null
    }
}
