/*
 * Fills the establishment detail layout from an Establishment. show first starts the embedded map
 * view's lifecycle and initializes Maps, then hands off to updateUI. updateUI sets the texts,
 * amenity chips, photo pager, open/close state and distance, and hides rows whose source field is
 * empty or null. The website, menu and booking rows navigate to the in-app web view route, the
 * phone row dials and share sends an ACTION_SEND intent. The map is centered and marked only once
 * getMapAsync delivers it.
 */
package app.ui.establishments

import android.content.Intent
import android.graphics.Paint
import androidx.activity.ComponentActivity
import app.common.extensions.getPrettyUrl
import app.common.extensions.normalizeMe
import app.common.utils.dial
import app.common.utils.loadMap
import app.common.utils.share
import app.models.Establishment
import app.models.ResortType
import app.ui.Screen
import app.ui.accommodations.getDistanceFromPointOfInterest
import app.ui.setupPager
import app.widget.NestedScrollViewWithMaxHeight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MarkerOptions
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.setTextOrGone
import gr.miratra.string
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.ActivityEstablishmentDetailBinding
import sk.welriro.databinding.LayoutChipDetailBinding
import ui.home.dashboard.sections.openCloseTime
import androidx.navigation.NavHostController

fun ActivityEstablishmentDetailBinding.show(
    activity: ComponentActivity,
    establishment: Establishment,
    navHostController: NavHostController
) {
    // Goes back through the navigation stack, while the toolbar arrow further down goes through
    // the activity's back handling instead.
    backButton.debounceClick {
        navHostController.navigateUp()
    }

    // onCreate gets no saved state, so the map never restores a previous camera position.
    mapView.onCreate(null)
    mapView.onResume()
    // A missing Google Play services install is only printed, and the screen still fills the rest
    // of the views.
    try { MapsInitializer.initialize(activity) }
    catch (e: GooglePlayServicesNotAvailableException) {
        e.printStackTrace()
    }

    // The resort type is fixed, so getDistanceFromPointOfInterest always picks its icon and text
    // for ResortType.Other.
    val type = ResortType.Other
    updateUI(activity, establishment, type,navHostController)
}

private fun ActivityEstablishmentDetailBinding.updateUI(
    activity: ComponentActivity,
    me: Establishment,
    resortType: ResortType,
    navHostController: NavHostController
) {
    selectResort.resortNameBig.setText(me.name)
    description.setTextOrGone(me.type)

    // Clears old chips first so that filling the binding again does not duplicate amenity tags.
    establishmentFeatureTags.removeAllViews()
    me.amenities.forEach {
        LayoutChipDetailBinding.inflate(activity.layoutInflater).apply {
            tag.setText(it)
            establishmentFeatureTags.addView(root)
        }
    }
    thumbnailPager.setupPager(activity, me.photosUrl)
    selectResort.openCloseTime.openCloseTime(me.isOpen, me.businessHours24, me.causeTitle)

    // A missing distance is passed on as -1
    val distanceIconId = getDistanceFromPointOfInterest(me.distanceFromSkilift ?: -1, resortType)
    // A null result hides both the distance text and its icon. Otherwise the pair supplies the
    // icon resource first and the text second.
    when {
        distanceIconId == null -> {
            distance.gone()
            distanceIcon.gone()
        }
        else -> {
            distanceIcon.setImageResource(distanceIconId.first)
            distance.setText(distanceIconId.second)
        }
    }
    // An empty address falls back to the city name.
    address.setTextOrGone(if (me.address.isNotEmpty()) me.address else me.city)
    address.paintFlags = address.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    address.debounceClick { loadMap(activity, lat = me.gps?.latitude, lng = me.gps?.longitude) }

    val prettyUrl = me.website.getPrettyUrl()
    web.setLabel("$prettyUrl/${me.name.normalizeMe().lowercase()}")
    web.visibleIf(me.website.isNotEmpty())
    web.debounceClick {
        navHostController.navigate(Screen.WebViewScreen.createRoute(me.website))
    }

    menu.setText(string(R.string.restaurant_contact_menu_title))
    menu.visibleIf(me.menu.isNotEmpty())
    menu.debounceClick {
        navHostController.navigate(Screen.WebViewScreen.createRoute(me.menu))
    }
    menu.paintFlags = menu.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    phone.setLabel(me.phoneNumber)
    phone.debounceClick { dial(activity, me.phoneNumber) }

    // Without GPS coordinates the whole map card is hidden. Otherwise, once the map is ready, the
    // camera is centered on the point at zoom 15 and a marker is placed there.
    when (me.gps) {
        null -> {
            mapCard.gone()
        }
        else -> {
            mapView.getMapAsync {
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        me.gps,
                        15F
                    )
                )
                it.addMarker(MarkerOptions().position(me.gps))
            }
        }
    }
    booking.visibleIf(me.bookingURL.isNotEmpty())
    booking.paintFlags =  booking.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    booking.debounceClick {
        navHostController.navigate(Screen.WebViewScreen.createRoute(me.bookingURL))
    }

    eventActionShare.paintFlags = eventActionShare.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    eventActionShare.visibleIf(me.website.isNotEmpty())
    eventActionShare.debounceClick {
        share(activity, Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, me.website)
            putExtra(Intent.EXTRA_STREAM, me.photosUrl.firstOrNull())
            type = "image/*"
        })
    }

    headerToolbar.backArrow.debounceClick { activity.onBackPressed() }
    headerToolbar.tvHeaderTitle.setText(me.name)
    // Called last, after every view in the content has been filled.
    NestedScrollViewWithMaxHeight.headerBannerScroll(content, headerToolbar.root)
}
