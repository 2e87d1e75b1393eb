/*
 * Fills the external resort detail screen from its view binding. show wires the back button,
 * starts the embedded map view by hand and subscribes to the resort detail in the shared state S.
 * Each emission that has content calls updateUI, which rewrites texts, tag chips, the photo pager,
 * the event, cam and product sections, links and the map. updateUI can run more than once, so
 * every view and click handler is set again on each emission. The loading view is hidden only
 * after a detail has been rendered.
 */
package app.ui.home.resort

import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.S
import app.common.utils.loadMap
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.ResortDetail
import app.models.TimeRange
import app.notNullFlow
import app.resortDetail
import app.resortTemp
import app.ui.Screen
import app.ui.home.dashboard.sections.show
import app.ui.home.resort.sections.show
import app.ui.setupPager
import app.ui.startGallery
import app.widget.NestedScrollViewWithMaxHeight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MarkerOptions
import gr.bind
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.goneIf
import gr.miratra.setTextOrGone
import gr.miratra.toHtml
import gr.miratra.visibleIf
import gr.getContentOrNull
import sk.welriro.databinding.ActivityExternalResortDetailBinding
import sk.welriro.databinding.LayoutChipDetailBinding
import ui.home.dashboard.sections.openCloseTime

fun ActivityExternalResortDetailBinding.show(activity: ComponentActivity, navHostController: NavHostController) {
    backButton.debounceClick {
        activity.onBackPressed()
    }

    // The MapView lifecycle is driven manually here with no saved state. onCreate has to run
    // before the getMapAsync call in updateUI.
    mapView.onCreate(null)
    mapView.onResume()
    // If Play services are unavailable, the exception is only printed and the rest of the screen
    // setup continues.
    try {
        MapsInitializer.initialize(activity)
    } catch (e: GooglePlayServicesNotAvailableException) {
        e.printStackTrace()
    }

    bind(S.resortTemp.resortDetail.notNullFlow) {
        // Emissions without content are skipped, so the previous UI and the loading indicator stay
        // as they were.
        val resortDetail = it.getContentOrNull() ?: return@bind

        updateUI(activity, resortDetail, navHostController)
    }
}

private fun ActivityExternalResortDetailBinding.updateUI(
    activity: ComponentActivity,
    resortDetail: ResortDetail,
    navController: NavHostController
) {
    selectResort.resortNameBig.text = resortDetail.resort.resortName
    description.text = resortDetail.resort.detailLocalized.toHtml()

    // The chips are cleared first so that a repeated emission does not append a second set of
    // tags.
    hotelFeatureTags.removeAllViews()
    resortDetail.resort.tags.forEach { tag ->
        val chipBinding = LayoutChipDetailBinding.inflate(activity.layoutInflater)
        chipBinding.tag.text = tag
        hotelFeatureTags.addView(chipBinding.root)
    }

    thumbnailPager.setupPager(
        activity,
        resortDetail.resort.allPhotos,
        0,
        true,
    )

    // This row shows the resort name, and tapping it passes that same name to loadMap as the place
    // to open.
    addressIcon.setTextOrGone(resortDetail.resort.resortName)

    addressIcon.debounceClick {
        loadMap(activity, resortDetail.resort.resortName, null)
    }

    val businessHours24: TimeRange = resortDetail.resort.businessHours24
    selectResort.openCloseTime.openCloseTime(
        resortDetail.resort.isOpen,
        arrayListOf(businessHours24.timeFrom, businessHours24.timeTo),
        resortDetail.resort.causeTitle,
    )
    // The button is hidden when the e-shop URL is empty, although its click handler is still
    // attached.
    eventActionPurchase.goneIf(resortDetail.resort.urlEshop.isEmpty())
    eventActionPurchase.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(resortDetail.resort.urlEshop))
    }

    web.setLabel(resortDetail.resort.url)
    web.visibleIf(resortDetail.resort.url.isNotEmpty())
    web.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(resortDetail.resort.url))
    }

    // A null events list is shown as an empty list.
    sectionEvents.show(resortDetail.events ?: ArrayList()) {
    }

    // The contact section's visibility follows the website URL, matching the web row above.
    contactSection.visibleIf(resortDetail.resort.url.isNotEmpty())

    sectionLiveCams.show(resortDetail.cams, true) {
        navController.navigate(Screen.LiveCamsScreen.createRoute(it, true))
    }

    camsDivider.visibleIf(resortDetail.cams.isNotEmpty())

    sectionProducts.show(resortDetail.products) {
        logPageViewApp(context, AppScreen.DetailProductScreen(it.name))
        navController.navigate(Screen.EventScreen.createRoute(it))
    }

    showMapButton.visibleIf(resortDetail.resort.illustratedMap.isNotEmpty())
    showMapButton.debounceClick {
        startGallery(arrayListOf(resortDetail.resort.illustratedMap), 0)
    }
    // The null check happens once, outside the map callback. The !! inside the callback assumes
    // latLng is still non-null when the map becomes ready.
    if (resortDetail.resort.latLng == null) {
        mapCard.gone()
    } else {
        mapView.getMapAsync {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(resortDetail.resort.latLng!!, 15.0f))
            it.addMarker(MarkerOptions().position(resortDetail.resort.latLng!!))
        }
    }

    headerToolbar.backArrow.debounceClick {
        activity.onBackPressed()
    }
    headerToolbar.tvHeaderTitle.text = resortDetail.resort.resortName
    NestedScrollViewWithMaxHeight.headerBannerScroll(content, headerToolbar.root)

    // This is reached only after a detail with content has been applied.
    loading.visibility = View.GONE
}
