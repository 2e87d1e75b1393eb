package app.ui.home.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.Msg
import app.S
import app.SelectedResort
import app.getFlow
import app.getNotNullFlow
import app.map
import app.notification
import app.resortTemp
import app.selectedTempResort
import app.send
import app.storage
import app.core.notifications.ExponeaNotification
import app.models.ResortType
import app.ui.map.MapUiState
import app.ui.map.ZoomType
import gr.Atom
import gr.Content
import gr.Failure
import gr.Loading
import gr.getContentOrNull
import gr.isContent
import gr.latest
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem

/**
 * Three coroutines in viewModelScope listen to global state flows and write their results into
 * mapState, and zoomDone clears the one-shot zoom request after it has been applied.
 */
class MapViewModel : ViewModel() {

    /**
     * mapState holds the filtered map UI state, a pending zoomType and the resort id seen on the
     * previous emission; each collector changes only its own fields through copy, so updates from
     * the others are kept.
     */
    val mapState = Atom(
        MapViewAtomState()
    )
    init {
        viewModelScope.launch {
            S.resortTemp
                .getFlow()
                .collect {
                    val (filter, selected, type, pois) = it.map
                    // Only Content is transformed; Loading and Failure pass through unchanged, so
                    // the UI state keeps that result's loading or error form.
                    val state = when (pois) {
                        is Content -> {
                            val rawPois = pois.value
                            // Slopes need both their layer class and their difficulty enabled;
                            // free rides and skialps use their own flags instead of a class check;
                            // all other POIs pass only when their class is in the filter.
                            val mapPois = rawPois.filter {
                                when(it) {
                                    is SlopePoi -> filter.contains(it::class.java) && filter.enabledSlopes.contains(it.slope.difficulty)
                                    is FreeRidePoi -> filter.freeRidesEnabled && filter.enabledFreeRides.contains(it.slope.difficulty)
                                    is SkialpPoi -> filter.skialpEnabled && filter.enabledSkialps.contains(it.slope.difficulty)
                                    else -> filter.contains(it::class.java)
                                }
                            }
                            // The selection is looked up among the filtered POIs only, so a
                            // selected POI whose layer is hidden resolves to null and gets no
                            // Highlight; both class and id must match.
                            val sel = selected?.let {
                                mapPois.firstOrNull {
                                    it::class.java == selected.type && it.id == selected.id
                                }
                            }
                            // Water parks are always shown on the illustrated map
                            val ret = if (it.resortDetail.getContentOrNull()?.resort?.type==ResortType.WaterPark) MapType.IllustratedOnly else type
                            // The selected POI stays in the list and is added again at the end
                            // wrapped in Highlight, so it appears twice.
                            val mapPoisWithSelection = mapPois + listOfNotNull(sel?.let { Highlight(it) })
                            // The update value of the source result is kept on the new Content.
                            Content(MapUiState(filter, sel, ret, mapPoisWithSelection), pois.update)
                        }
                        is Loading -> pois
                        is Failure -> pois
                        // With no pois result at all, mapUiState becomes null.
                        null -> null
                        else -> error("Unrecognized result type")
                    }
                    mapState.update {
                        it.copy(
                            mapUiState = state
                        )
                    }
                }
        }

        viewModelScope.launch {
            latest(
                S.notification.map.getFlow(),
                S.resortTemp.getFlow()
            ).collect { (it, _) ->
                if (it is ExponeaNotification.MapScreen) {
                    // Consume is sent first: latest emits the pair again whenever resortTemp
                    // changes, so an unconsumed notification would be handled once more.
                    Msg.NotificationMsg.Consume(S.notification.map).send()
                    // The notification carries only the resort id, so the other SelectedResort
                    // fields are empty strings.
                    val resort = SelectedResort(it.resortId, "", "", "")
                    Msg.Resorts.SelectTempResort(resort, true).send()
                    Msg.Home.LoadTempResort.send()
                    // Known itemType strings each toggle one layer, or all layers for "ALL"; any
                    // other value leaves the layers as they are.
                    when(it.itemType) {
                        "ACCOMMODATION" -> Msg.MapMsg.ToggleLayer(AccommodationPoi::class.java).send()
                        "RENTAL" -> Msg.MapMsg.ToggleLayer(RentalPoi::class.java).send()
                        "SKILIFT" -> Msg.MapMsg.ToggleLayer(LiftPoi::class.java).send()
                        "RESTAURANT" -> Msg.MapMsg.ToggleLayer(RestaurantPoi::class.java).send()
                        "ALL" -> Msg.MapMsg.ToggleAllLayers.send()
                        "SLOPE" -> Msg.MapMsg.ToggleLayer(SlopePoi::class.java).send()
                        "SHOPPING" -> Msg.MapMsg.ToggleLayer(ShopPoi::class.java).send()
                        "SKISCHOOL" -> Msg.MapMsg.ToggleLayer(SchoolPoi::class.java).send()

                        else -> { }
                    }
                }
            }
        }


        viewModelScope.launch {
            latest(
                S.storage.selectedTempResort.getNotNullFlow(),
                S.resortTemp.getFlow()
            ).collect { (selected, state) ->
                val previousResortId = mapState.state().previousResortId
                // Load is sent on the first emission and whenever the selected resort id differs
                // from the one seen last.
                if (previousResortId == null || selected.resortId != previousResortId) {
                    Msg.MapMsg.Load(isTempResort = true).send()
                }

                // Same resort again with nothing selected: zoom to the loaded POIs
                if (previousResortId != null && selected.resortId == previousResortId) {
                    // Zoom is requested only when the POIs are loaded and nothing is selected.
                    if (state.map.pois.isContent() && state.map.selected==null) {
                        mapState.update {
                            val pois = state.map.pois.getContentOrNull()
                            // The first bounds fits the POIs tightly and the second adds 5 km on
                            // each side; an empty list gives no zoom.
                            val zoom = if (pois?.isNotEmpty()==true)ZoomType.Resort(bounds(pois), bounds(pois, 5.0)) else null
                            it.copy(
                                zoomType = zoom
                            )
                        }
                    }
                }
                // The id is stored after the checks above, so they compare against the previous
                // emission's id.
                mapState.update {
                    it.copy(
                        previousResortId = selected.resortId
                    )
                }
            }
        }
    }

    /**
     * Clearing zoomType stops the same zoom from being applied again on later state reads.
     */
    fun zoomDone() {
        mapState.update {
            it.copy(
                zoomType = null
            )
        }
    }

}

/**
 * Both values are treated as fixed kilometres per degree; longitude uses 85 at every latitude.
 */
private const val LATITUDE_DISTANCE = 111.0 // km
private const val LONGITUDE_DISTANCE = 85.0 // km

/**
 * Returns the squared minimum bounds based on the given [list] of cluster items and an optional
 * [distance] in km.
 */
private fun bounds(list: List<MapElement>, distance: Double = .0): LatLngBounds {
    // Only elements that implement ClusterItem count toward the box; others are ignored.
    val items = list.mapNotNull { it as? ClusterItem }
    // Each edge moves by distance/kmPerDegree degrees, e.g. latitude 46.0 with 5 km becomes
    // (46.0·111+5)/111 ≈ 46.045 and longitude shifts by 5/85 ≈ 0.059; a distance of zero returns
    // the coordinate unchanged.
    return LatLngBounds(
        LatLng(
            items.minOf { it.position.latitude }.withDistanceLatitude(-distance),
            items.minOf { it.position.longitude }.withDistanceLongitude(-distance)
        ),
        LatLng(
            items.maxOf { it.position.latitude }.withDistanceLatitude(distance),
            items.maxOf { it.position.longitude }.withDistanceLongitude(distance)
        )
    )
}

/**
 * Returns the squared minimum bounds based on the given cluster item containing a [position] and
 * an optional [distance] in km.
 */
private fun bounds(item: ClusterItem, distance: Double = .5): LatLngBounds {
    // The box is centred on the item and extends distance km on every side, 0.5 km by default.
    return LatLngBounds(
        LatLng(
            item.position.latitude.withDistanceLatitude(-distance),
            item.position.longitude.withDistanceLongitude(-distance)
        ),
        LatLng(
            item.position.latitude.withDistanceLatitude(distance),
            item.position.longitude.withDistanceLongitude(distance)
        )
    )
}

/**
 * Adds or removes a [distance] in km relative to the [latitude] of the zone.
 */
private fun Double.withDistanceLatitude(distance: Double): Double =
    calculateDistanceCords(this, distance, LATITUDE_DISTANCE)

/**
 * Adds or removes a [distance] in km relative to the [longitude] of the zone.
 */
private fun Double.withDistanceLongitude(distance: Double): Double =
    calculateDistanceCords(this, distance, LONGITUDE_DISTANCE)

/**
 * Adds the relative [distance] in km to one of the cordinates [by] the zone.
 */
private fun calculateDistanceCords(by: Double, distance: Double, coord: Double): Double =
    if (distance != 0.0) (by * coord + distance) / coord else by
