/*
 * Builds the map screen and its bottom sheet on top of a GoogleMap. The two navigation helpers
 * send a map message first and then open the map route. showMap sets up the tile overlay, marker
 * clustering and click listeners once, then re-renders through MapStateRenderer each time the
 * bound map state and resort detail produce a value. Inside the sheet, showBottomSheet shows
 * either the layer filter or one detail panel picked by the selected poi's type. Every button in
 * those panels only sends a Msg.MapMsg, so what the sheet shows always comes from the next
 * rendered state.
 */
package app.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.transition.TransitionManager
import app.Msg
import app.S
import app.notNullFlow
import app.resortDetail
import app.resortTemp
import app.send
import app.common.extensions.addInsetMargin
import app.common.extensions.loadImage
import app.common.utils.dial
import app.common.utils.loadMap
import app.common.utils.shareText
import app.ui.ImageAdapter
import app.ui.Screen
import app.ui.startGallery
import app.ui.home.map.AccommodationPoi
import app.ui.home.map.ClusterRenderer
import app.ui.home.map.DebilnyFilter
import app.ui.home.map.Difficulty
import app.ui.home.map.FreeRidePoi
import app.ui.home.map.Highlight
import app.ui.home.map.InfoPoi
import app.ui.home.map.LiftPoi
import app.ui.home.map.MapElement
import app.ui.home.map.MapFilter
import app.ui.home.map.MapType
import app.ui.home.map.MapViewModel
import app.ui.home.map.PatrolPoi
import app.ui.home.map.Poi
import app.ui.home.map.RentalPoi
import app.ui.home.map.RestaurantPoi
import app.ui.home.map.SchoolPoi
import app.ui.home.map.SelectedPoi
import app.ui.home.map.ServicePoi
import app.ui.home.map.ShopPoi
import app.ui.home.map.SkialpPoi
import app.ui.home.map.Slope
import app.ui.home.map.SlopePoi
import app.ui.home.map.WebCamPoi
import app.ui.home.map.tileProvider
import app.ui.home.map.liftPoiDrawableId
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref
import gr.bind
import gr.flow
import gr.latest
import gr.show as bindShow
import gr.miratra.activity
import gr.miratra.children
import gr.miratra.color
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.goneIf
import gr.miratra.isEmpty
import gr.miratra.string
import gr.miratra.toHtml
import gr.miratra.visibleChild
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.ActivityMapBinding
import sk.welriro.databinding.MapSheetContentBinding
import sk.welriro.databinding.MapSheetFilterBinding
import sk.welriro.databinding.MapSheetHotelBinding
import sk.welriro.databinding.MapSheetLiftBinding
import sk.welriro.databinding.MapSheetRestaurantBinding
import sk.welriro.databinding.MapSheetServiceBinding
import sk.welriro.databinding.MapSheetSlopeBinding

/**
 * The layer choice reaches the map through the ShowLayer message, not through route arguments. The
 * message is sent before navigate, so it is already out when the map screen opens.
 */
fun NavHostController.startMapActivity(poiType: Class<out Poi>) {
    send(Msg.MapMsg.ShowLayer(poiType))
    navigate(Screen.MapScreen.route)
}

/**
 * Works like the overload above but selects a single poi. For example, id 12 with
 * LiftPoi::class.java becomes SelectedPoi(12, LiftPoi), which opens the lift detail panel once
 * that state is rendered.
 */
fun NavHostController.startMapActivity(id: Int, poiType: Class<out Poi>) {
    send(Msg.MapMsg.Select(SelectedPoi(id, poiType)))
    navigate(Screen.MapScreen.route)
}

/**
 * These four helpers look up the BottomSheetBehavior from sheet on every call instead of caching
 * it. sheet must be a direct child of a CoordinatorLayout that has a BottomSheetBehavior, because
 * BottomSheetBehavior.from throws otherwise.
 */
fun ActivityMapBinding.isSheetExpanded() = BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED
fun ActivityMapBinding.isSheetCollapsed() = BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_COLLAPSED
fun ActivityMapBinding.expandSheet() { BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED }
fun ActivityMapBinding.collapseSheet() { BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED }

/**
 * The map, cluster manager, renderer and shared holders are set up once per call. Only the block
 * passed to bind runs again when new state arrives, and every render gets the same map,
 * previouslySelectedPoi, bottomSheetBehavior and mapElements instances.
 */
fun ActivityMapBinding.showMap(activity: ComponentActivity, map: GoogleMap, navController: NavHostController, model: MapViewModel) {
    illustratedMapPhoto.setMaximumScale(10f)
    illustratedMapPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
    illustratedMapPhoto.setMinimumScale(0.3f)

    closeMap.debounceClick { navController.navigateUp() }
    // The two switcher items get fixed action objects here, once, rather than new listeners on
    // each render.
    content.filter.mapSwitcher.onFirstItemClickListener = ShowInteractiveMapAction
    content.filter.mapSwitcher.onSecondItemClickListener = ShowIllustratedMapAction

    // consume touches on the sheet content so they don't reach the map below
    for (view in content.poiDetails.children) {
        view.setOnTouchListener { _, _ -> true }
    }

    // The renderer gets the selection from the previous render. The renderer updates it after
    // acting on a changed selection, so it always holds the last one shown.
    val previouslySelectedPoi = Ref.ObjectRef<Poi?>()

    // A single instance is created here and passed to every MapStateRenderer, so all renders share
    // the same sheet slide handling.
    val bottomSheetBehavior = BottomSheetSlideCallback(this, activity)

    // Filled and read by MapStateRenderer. It lives outside the bind block so the entries from one
    // render are still there at the next emission.
    val mapElements: HashMap<MapElement, () -> Unit> = hashMapOf()

    closeMap.addInsetMargin(3, true)

    // center is left at false here, so this call only switches on the my-location layer when
    // permission and GPS allow it. It never requests updates or moves the camera.
    showMyLocation(activity, map)
    // MAP_TYPE_NONE turns off the Google base map so only the custom tiles draw. A zIndex of -100
    // keeps those tiles below polylines, polygons and markers, which are drawn at zIndex 0 by
    // default.
    map.mapType = GoogleMap.MAP_TYPE_NONE
    map.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))?.zIndex = -100f
    val clusterManager = ClusterManager<Poi>(activity, map)
    val renderer = ClusterRenderer(activity, map, clusterManager)
    // With a minimum of 2, any two nearby items already merge into one cluster marker instead of
    // two single markers.
    renderer.minClusterSize = 2
    clusterManager.renderer = renderer

    // Slope polylines carry a SelectedPoi in their tag. Lines with no tag or another kind of tag
    // fail the safe cast and are ignored.
    map.setOnPolylineClickListener {
        val slope = it.tag as? SelectedPoi
        if (slope != null)
            send(Msg.MapMsg.Select(slope))
    }

    // Polygons follow the same tag rule as polylines: only polygons tagged with a SelectedPoi
    // cause a selection.
    map.setOnPolygonClickListener {
        val poi = it.tag as? SelectedPoi
        if (poi != null)
            send(Msg.MapMsg.Select(poi))
    }

    // Tapping empty map only collapses the sheet. No message is sent, so the current selection
    // stays.
    map.setOnMapClickListener { collapseSheet() }

    // The cluster manager needs both of these. Camera idle is where it re-clusters for the new
    // zoom level, and marker clicks are what reach the renderer's item click listener below.
    map.setOnMarkerClickListener(clusterManager)
    map.setOnCameraIdleListener(clusterManager)
    // Returning true consumes the click, so the map skips its default marker handling (the info
    // window and centering) and the selection message is the only effect.
    renderer.setOnClusterItemClickListener {
        send(Msg.MapMsg.Select(SelectedPoi(it.id, it::class.java)))
        true
    }

    // The block receives a pair of map state and resort detail. The detail flow is wrapped in
    // notNullFlow, so a null detail is not passed in. When mapUiState is null, the safe call skips
    // the loading, failure and content switching for that emission. A fresh MapStateRenderer is
    // built for each content render, but the shared holders passed to it keep state between
    // renders.
    bind(latest(model.mapState.flow, S.resortTemp.resortDetail.notNullFlow)) { (state, detailState) ->
        state.mapUiState?.bindShow(
            loading.root,
            failure.root,
            content.root,
            MapFailureBinder(this),
            { data, update ->
                MapStateRenderer(this, activity, navController, previouslySelectedPoi, map, bottomSheetBehavior, mapElements, clusterManager, detailState, state, model)(data, update)
            }
        )

        // This listener is set again on every emission, and the one set last is the one in effect.
        center.debounceClick(LocateUserClickListener(activity, this, map))
    }
}

/**
 * Jumps the camera, without animation, to fit resortBounds with 150 px of padding. The resort
 * button animates back to the same framing. newLatLngBounds without an explicit size throws if the
 * map view has not been laid out yet, so this must run after layout. model.zoomDone() is called
 * only after the listeners are in place.
 */
internal fun ActivityMapBinding.zoomResort(
    model: MapViewModel,
    map: GoogleMap,
    resortBounds: LatLngBounds,
    resortOuterBounds: LatLngBounds
) {
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(resortBounds, 150))

    resort.debounceClick {
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(resortBounds, 150))
    }

    // The resort button appears only while the camera target lies outside resortOuterBounds.
    // Panning out of the outer box reveals it, and coming back hides it again. Setting this
    // listener replaces any camera-move listener set earlier.
    map.setOnCameraMoveListener {
        resort.visibleIf(!resortOuterBounds.contains(map.cameraPosition.target))
    }

    model.zoomDone()
}

/**
 * Returns without doing anything unless fine or coarse location permission is granted. With center
 * false, it only sets the my-location layer. With center true, it also collapses the sheet,
 * requests updates from the preferred provider and replays the last known fix so the camera can
 * move at once.
 */
@SuppressLint("MissingPermission")
internal fun ActivityMapBinding.showMyLocation(activity: ComponentActivity, map: GoogleMap, center: Boolean = false) {
    // Either permission is enough to go on, because the check fails only when both are denied.
    if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    if (center) collapseSheet()

    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // getting GPS status
    val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    // getting network status
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // The my-location layer follows GPS alone. With only network location on, the layer is off,
    // yet centering below can still use the network provider. The built-in button is turned off
    // because the center view starts centering instead.
    map.isMyLocationEnabled = isGPSEnabled
    map.uiSettings.isMyLocationButtonEnabled = false

    // The listener acts only in center mode, where it removes itself after the first fix. If a
    // last known location exists, the direct call below triggers that removal right away, so one
    // tap gives one camera animation and no further updates.
    val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (center) {
                map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                locationManager.removeUpdates(this)
            }
        }

        // Status changes are ignored, so the override is left empty.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }
    }

    // GPS is preferred over the network provider. If neither is enabled, the function returns
    // here, after the my-location layer has already been set.
    val usedProvider = if (isGPSEnabled)
        LocationManager.GPS_PROVIDER
    else if (isNetworkEnabled)
        LocationManager.NETWORK_PROVIDER
    else
        return

    if (center) {
        // Updates come at most once per MIN_TIME_BW_UPDATES and MIN_DISTANCE_CHANGE_FOR_UPDATES of
        // movement. In practice the first fix removes the listener again.
        locationManager.requestLocationUpdates(
            usedProvider,
            MIN_TIME_BW_UPDATES,
            MIN_DISTANCE_CHANGE_FOR_UPDATES,
            locationListener
        )
        // getLastKnownLocation returns null when the provider has no cached fix. In that case the
        // camera waits for the first live update.
        val lastLocation = locationManager.getLastKnownLocation(usedProvider)
        if (lastLocation != null)
            locationListener.onLocationChanged(lastLocation)
    }
}

/**
 * Center and filter are shown only for MapType.Interactive, and the illustrated image is shown for
 * every other type. The image is still loaded in interactive mode. It loads at its original size
 * in both dimensions with no transformation, which keeps detail when it is zoomed in.
 */
internal fun ActivityMapBinding.showMapByType(mapType: MapType, illustratedMap: String, map: GoogleMap) {
    center.visibleIf(mapType == MapType.Interactive)
    filter.visibleIf(mapType == MapType.Interactive)
    illustratedMapPhoto.visibleIf(mapType != MapType.Interactive)
    illustratedMapPhoto.loadImage(
        url = illustratedMap,
        requestOptions = RequestOptions.noTransformation().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    )
}

/**
 * poiDetails shows one child at a time, and beginDelayedTransition makes the switch animate. A
 * null selection shows the filter. SlopePoi, FreeRidePoi and SkialpPoi all share the slope panel
 * because each carries a Slope. WebCamPoi and Highlight change nothing, so whichever child was
 * visible before stays. The map switcher is hidden only for MapType.IllustratedOnly.
 */
internal fun MapSheetContentBinding.showBottomSheet(activity: ComponentActivity, selected: Poi?, mapFilter: MapFilter, mapType: MapType, navHostController: NavHostController) {
    TransitionManager.beginDelayedTransition(poiDetails)
    filter.mapSwitcher.visibleIf(mapType != MapType.IllustratedOnly)
    when (selected) {
        null -> {
            poiDetails.visibleChild(filter.root.id)
            filter.show(mapFilter, mapType)
        }
        is SlopePoi -> {
            poiDetails.visibleChild(slope.root.id)
            slope.show(selected.slope)
        }
        is LiftPoi -> {
            poiDetails.visibleChild(lift.root.id)
            lift.show(selected)
        }
        is AccommodationPoi -> {
            poiDetails.visibleChild(hotel.root.id)
            hotel.show(activity, selected, navHostController)
        }
        is RestaurantPoi -> {
            poiDetails.visibleChild(restaurant.root.id)
            restaurant.show(activity, selected, navHostController)
        }
        is ServicePoi -> {
            poiDetails.visibleChild(service.root.id)
            service.show(activity, selected, navHostController)
        }
        is FreeRidePoi -> {
            poiDetails.visibleChild(slope.root.id)
            slope.show(selected.slope)
        }
        is SkialpPoi -> {
            poiDetails.visibleChild(slope.root.id)
            slope.show(selected.slope)
        }
        is WebCamPoi -> {}
        is Highlight -> {}
    }
}

/**
 * Outside the interactive map, the layer controls are gone and the download entry shows instead.
 * Click listeners are set again on every render and only send messages, so every selected state
 * here comes from filter.
 */
private fun MapSheetFilterBinding.show(filter: MapFilter, mapType: MapType) {
    filterContent.goneIf(mapType != MapType.Interactive)
    download.goneIf(mapType == MapType.Interactive)

    layerAll.debounceClick { send(Msg.MapMsg.ToggleAllLayers) }
    // All-layers reads as selected only when enabledLayers equals DebilnyFilter.AllLayers exactly.
    layerAll.isSelected = filter.enabledLayers == DebilnyFilter.AllLayers

    // Pairs each layer toggle with the poi class it controls. A layer listed in disabledLayers is
    // greyed out but still gets its click listener. Its selected look comes from
    // containsExclusive, not from the plain `in` check used below.
    mapOf(
            layerLifts to LiftPoi::class.java,
            layerSlopes to SlopePoi::class.java,
            layerHotels to AccommodationPoi::class.java,
            layerRestaurants to RestaurantPoi::class.java,
            layerRentals to RentalPoi::class.java,
            layerSchools to SchoolPoi::class.java,
            layerShops to ShopPoi::class.java,
            layerInfo to InfoPoi::class.java,
            layerPatrols to PatrolPoi::class.java,
            layerWebcams to WebCamPoi::class.java
    ).forEach { (view, poiType) ->
        view.isEnabled = filter.disabledLayers.none { it == poiType }
        view.debounceClick { send(Msg.MapMsg.ToggleLayer(poiType)) }
        view.isSelected = filter.containsExclusive(poiType)
    }

    // The difficulty rows depend on the slopes layer being in the filter. For example, with
    // freeRidesEnabled true but slopes removed, the free ride rows are hidden and slopesFreeride
    // is unselected.
    slopesDifficulty.visibleIf(SlopePoi::class.java in filter)
    slopesDifficultyHeader.visibleIf(SlopePoi::class.java in filter)

    freerideDifficulty.visibleIf(filter.freeRidesEnabled && SlopePoi::class.java in filter)
    freerideDifficultyHeader.visibleIf(filter.freeRidesEnabled && SlopePoi::class.java in filter)
    slopesFreeride.isSelected = filter.freeRidesEnabled && SlopePoi::class.java in filter

    skialpDifficulty.visibleIf(filter.skialpEnabled && SlopePoi::class.java in filter)
    skialpDifficultyHeader.visibleIf(filter.skialpEnabled && SlopePoi::class.java in filter)
    slopesSkialp.isSelected = filter.skialpEnabled && SlopePoi::class.java in filter

    // Each difficulty button is selected exactly when its Difficulty is in the matching set.
    // Slopes, free rides and skialps each keep their own set.
    slopesEasy.isSelected = Difficulty.Easy in filter.enabledSlopes
    slopesMedium.isSelected = Difficulty.Medium in filter.enabledSlopes
    slopesHard.isSelected = Difficulty.Hard in filter.enabledSlopes

    freerideEasy.isSelected = Difficulty.Easy in filter.enabledFreeRides
    freerideMedium.isSelected = Difficulty.Medium in filter.enabledFreeRides
    freerideHard.isSelected = Difficulty.Hard in filter.enabledFreeRides

    skialpEasy.isSelected = Difficulty.Easy in filter.enabledSkialps
    skialpMedium.isSelected = Difficulty.Medium in filter.enabledSkialps
    skialpHard.isSelected = Difficulty.Hard in filter.enabledSkialps

    // Each button sends a message that names its own group and difficulty, so the three rows
    // toggle independently.
    slopesFreeride.debounceClick { send(Msg.MapMsg.ToggleFreeRide) }
    slopesSkialp.debounceClick { send(Msg.MapMsg.ToggleSkialp) }

    slopesEasy.debounceClick { send(Msg.MapMsg.ToggleSlopes(Difficulty.Easy)) }
    slopesMedium.debounceClick { send(Msg.MapMsg.ToggleSlopes(Difficulty.Medium)) }
    slopesHard.debounceClick { send(Msg.MapMsg.ToggleSlopes(Difficulty.Hard)) }

    freerideEasy.debounceClick { send(Msg.MapMsg.ToggleFreeRides(Difficulty.Easy)) }
    freerideMedium.debounceClick { send(Msg.MapMsg.ToggleFreeRides(Difficulty.Medium)) }
    freerideHard.debounceClick { send(Msg.MapMsg.ToggleFreeRides(Difficulty.Hard)) }

    skialpEasy.debounceClick { send(Msg.MapMsg.ToggleSkialps(Difficulty.Easy)) }
    skialpMedium.debounceClick { send(Msg.MapMsg.ToggleSkialps(Difficulty.Medium)) }
    skialpHard.debounceClick { send(Msg.MapMsg.ToggleSkialps(Difficulty.Hard)) }
}

/**
 * Shared by slopes, free rides and skialps. The close button clears the selection, which brings
 * back the filter panel. Text is assigned even to rows hidden just above, so a hidden row still
 * holds the current slope's values.
 */
private fun MapSheetSlopeBinding.show(slope: Slope) {
    closeSheet.debounceClick { send(Msg.MapMsg.Select(null)) }

    poiName.text = slope.name
    openStatus.visibleIf(slope.isOpen)
    closeStatus.visibleIf(slope.isOpen.not())
    description.setText(slope.information.toHtml())
    snow.visibleIf(slope.snow.text.isNotEmpty())
    // A length of 0 hides the row. For example, a value of 1200 with unit "m" shows "1200 m".
    length.visibleIf(slope.length.value != 0)
    difficulty.visibleIf(slope.difficulty != null)

    snow.text = slope.snow.text
    length.text = "${slope.length.value} ${slope.length.unit}"
    // When difficulty is null this sets the text "null", but the view is already hidden by the
    // check above.
    difficulty.text = slope.difficulty.toString()

    // The slope's path color tints both the name and the circle, and the label goes next to them.
    poiName.setTextColor(slope.path.color)
    slopeCircle.imageTintList = ColorStateList.valueOf(slope.path.color)
    slopeId.text = slope.path.label
}

/**
 * Each optional row (order, last ride, waiting time) is hidden when its text is empty, and the
 * text is assigned either way. The lift icon is picked by poi.type through liftPoiDrawableId.
 */
private fun MapSheetLiftBinding.show(poi: LiftPoi) {
    closeSheet.debounceClick { send(Msg.MapMsg.Select(null)) }

    poiName.text = poi.name
    openStatus.visibleIf(poi.isOpen)
    closeStatus.visibleIf(poi.isOpen.not())
    description.setText(poi.information.toHtml())
    poiName.setTextColor(poi.path.color)
    liftId.text = poi.path.label
    liftId.color = poi.path.color
    liftId.icon = activity.drawable(liftPoiDrawableId(poi.type))
    orderWrapper.goneIf(poi.openHours.isEmpty())
    lastRideWrapper.goneIf(poi.lastRide.isEmpty())
    waitingTimeWrapper.goneIf(poi.waiting.isEmpty())
    orderText.text = poi.openHours
    lastRideText.text = poi.lastRide
    waitingTimeText.text = poi.waiting
}

/**
 * The address row is hidden only when both address and city are empty, and it falls back to the
 * city. For example, an empty address with city set shows the city. With one photo, the single
 * image opens the gallery at index 0. With several, the pager is shown. With none, both are
 * hidden.
 */
private fun MapSheetHotelBinding.show(activity: ComponentActivity, poi: AccommodationPoi, navHostController: NavHostController) {
    closeSheet.debounceClick { send(Msg.MapMsg.Select(null)) }

    poiName.text = poi.name
    // Amenities are joined with five spaces. An empty list gives empty text, which hides the view.
    amenities.text = poi.amenities.joinToString("     ")
    amenities.goneIf(amenities.text.isEmpty())
    addressWrapper.goneIf(poi.address.isEmpty() && poi.city.isEmpty())
    addressWrapper.debounceClick { loadMap(activity, lat = poi.position.latitude, lng = poi.position.longitude) }
    address.text = if (poi.address.isNotEmpty()) poi.address else poi.city
    description.setText(poi.information.toHtml())

    photosViewPager.visibleIf(poi.photosFull.size > 1)
    singlePhoto.visibleIf(poi.photosFull.size == 1)

    if (poi.photosFull.size == 1) {
        singlePhoto.loadImage(
            url = poi.photosFull[0],
            placeholder = R.drawable.empty_background_no_restaurant_photo
        )
        singlePhoto.debounceClick { startGallery(poi.photosFull, 0) }
    } else {
        photosViewPager.adapter = ImageAdapter(activity.layoutInflater, poi.photosMedium, poi.photosFull, 0.6f)
        photosViewPager.pageMargin = 20
    }

    photosViewPager.adapter = ImageAdapter(activity.layoutInflater, poi.photosMedium, poi.photosFull, 0.6f)
    photosViewPager.pageMargin = 20

    // Share and web both depend on poi.web, so they are shown or hidden together.
    phone.goneIf(poi.phone.isEmpty())
    sharePoi.goneIf(poi.web.isEmpty())
    web.goneIf(poi.web.isEmpty())

    phone.debounceClick { dial(activity, poi.phone) }
    sharePoi.debounceClick { shareText(activity, poi.web) }
    web.debounceClick { navHostController.navigate(Screen.WebViewScreen.createRoute(poi.web)) }
}

/**
 * The opened label shows the opened string in green or the closed string in red. The hours row is
 * hidden when either opensAt or closesAt is empty. While open it formats closesAt, and while
 * closed it formats opensAt.
 */
private fun MapSheetRestaurantBinding.show(activity: ComponentActivity, poi: RestaurantPoi, navHostController: NavHostController) {
    closeSheet.debounceClick { send(Msg.MapMsg.Select(null)) }

    poiName.text = poi.name
    // The cuisines row is hidden for an empty list, and the list is joined with commas.
    cuisinesWrapper.visibleIf(poi.cuisines.isNotEmpty())
    cuisines.text = poi.cuisines.joinToString(", ")
    if (poi.isOpen) {
        opened.text = opened.string(R.string.poi_detail_opened)
        opened.setTextColor(opened.color(R.color.colorGreenOpened))
    } else {
        opened.text = opened.string(R.string.poi_detail_closed)
        opened.setTextColor(opened.color(R.color.red_500))
    }
    openedClosed.goneIf(poi.opensAt.isEmpty() || poi.closesAt.isEmpty())
    openingHours.text = if (poi.isOpen)
        string(R.string.hotels_label_opens_at, poi.closesAt)
    else
        string(R.string.hotels_label_closes_at, poi.opensAt)
    addressWrapper.goneIf(poi.address.isEmpty() && poi.city.isEmpty())
    addressWrapper.debounceClick { loadMap(activity, lat = poi.position.latitude, lng = poi.position.longitude) }
    address.text = if (poi.address.isNotEmpty()) poi.address else poi.city
    description.setText(poi.information.toHtml())

    // Photo handling works as in the hotel panel: one photo shows the single image, more than one
    // shows the pager, and zero hides both.
    photosViewPager.visibleIf(poi.photosFull.size > 1)
    singlePhoto.visibleIf(poi.photosFull.size == 1)

    if (poi.photosFull.size == 1) {
        singlePhoto.loadImage(
            url = poi.photosFull[0],
            placeholder = R.drawable.empty_background_no_restaurant_photo
        )
        singlePhoto.debounceClick { startGallery(poi.photosFull, 0) }
    } else {
        photosViewPager.adapter = ImageAdapter(activity.layoutInflater, poi.photosMedium, poi.photosFull, 0.6f)
        photosViewPager.pageMargin = 20
    }

    phone.goneIf(poi.phone.isEmpty())
    sharePoi.goneIf(poi.web.isEmpty())
    web.goneIf(poi.web.isEmpty())

    phone.debounceClick { dial(activity, poi.phone) }
    sharePoi.debounceClick { shareText(activity, poi.web) }
    web.debounceClick { navHostController.navigate(Screen.WebViewScreen.createRoute(poi.web)) }
}

/**
 * Follows the restaurant panel's open-state, hours, address and contact rules, but has no
 * cuisines, description or photos.
 */
private fun MapSheetServiceBinding.show(activity: ComponentActivity, poi: ServicePoi, navHostController: NavHostController) {
    closeSheet.debounceClick { send(Msg.MapMsg.Select(null)) }

    poiName.text = poi.name
    if (poi.isOpen) {
        opened.text = opened.string(R.string.poi_detail_opened)
        opened.setTextColor(opened.color(R.color.colorGreenOpened))
    } else {
        opened.text = opened.string(R.string.poi_detail_closed)
        opened.setTextColor(opened.color(R.color.red_500))
    }
    openedClosed.goneIf(poi.opensAt.isEmpty() || poi.closesAt.isEmpty())
    openingHours.text = if (poi.isOpen)
        string(R.string.hotels_label_opens_at, poi.closesAt)
    else
        string(R.string.hotels_label_closes_at, poi.opensAt)
    addressWrapper.goneIf(poi.address.isEmpty() && poi.city.isEmpty())
    addressWrapper.debounceClick { loadMap(activity, lat = poi.position.latitude, lng = poi.position.longitude) }
    address.text = if (poi.address.isNotEmpty()) poi.address else poi.city

    phone.goneIf(poi.phone.isEmpty())
    sharePoi.goneIf(poi.web.isEmpty())
    web.goneIf(poi.web.isEmpty())

    phone.debounceClick { dial(activity, poi.phone) }
    sharePoi.debounceClick { shareText(activity, poi.web) }
    web.debounceClick { navHostController.navigate(Screen.WebViewScreen.createRoute(poi.web)) }
}

/**
 * Called with the sheet's slide offset. While the filter panel is visible, the background blends
 * from white to the active color and the icon blends the other way. Offset 0 gives a white
 * background with an active-colored icon, and 1 swaps them. While the filter panel is gone, the
 * offset-0 colors are used whatever the offset.
 */
internal fun ActivityMapBinding.evaluateFilterButtonColor(activity: ComponentActivity, slideOffset: Float) {
    val colorActiveLayer = activity.color(R.color.colorActiveLayer)
    val colorWhite = activity.color(R.color.white)
    val filterColor =
        if (content.filter.root.visibility == View.GONE) // filter is closed
            ColorStateList.valueOf(colorWhite)
        else
            ColorStateList.valueOf(ArgbEvaluatorCompat().evaluate(slideOffset, colorWhite, colorActiveLayer))
    val iconColor =
        if (content.filter.root.visibility == View.GONE) // filter is closed
            ColorStateList.valueOf(colorActiveLayer)
        else
            ColorStateList.valueOf(ArgbEvaluatorCompat().evaluate(slideOffset, colorActiveLayer, colorWhite))

    filter.supportBackgroundTintList = filterColor
    filter.imageTintList = iconColor
}

/**
 * The positive button opens the system app details settings for the package named in the Uri. The
 * negative button only dismisses the dialog. Wrapping the context applies the dialog style.
 */
fun ActivityMapBinding.showLocationRequiredDialog() {
    AlertDialog.Builder(ContextThemeWrapper(activity, R.style.WelriroDialog))
        .setTitle(R.string.map_gps_disabled_required_title)
        .setMessage(R.string.map_gps_disabled_required_message)
        .setPositiveButton(R.string.map_gps_disabled_required_yes) { _, _ ->
            ContextCompat.startActivity(activity, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", "welriro.travel.mobile", null)
            }, null)
        }
        .setNegativeButton(R.string.map_gps_disabled_required_no) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Minimum movement, in metres, before a new location update is delivered.
 */
private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f
/**
 * 1000 × 60 × 1 = 60000 ms, so at most one update per minute.
 */
private const val MIN_TIME_BW_UPDATES = 1000L * 60 * 1
