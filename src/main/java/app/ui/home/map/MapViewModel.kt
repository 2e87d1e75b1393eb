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

class MapViewModel : ViewModel() {

    val mapState = Atom(
        MapViewAtomState()
    )
    init {
        viewModelScope.launch {
            S.resortTemp
                .getFlow()
                .collect {
                    val (filter, selected, type, pois) = it.map
                    // Loading and Failure pass through unchanged; null stays null.
                    val state = when (pois) {
                        is Content -> {
                            val rawPois = pois.value
                            // Slopes need both their layer and their difficulty enabled; free
                            // rides and skialps use their own flags instead of the layer set.
                            val mapPois = rawPois.filter {
                                when(it) {
                                    is SlopePoi -> filter.contains(it::class.java) && filter.enabledSlopes.contains(it.slope.difficulty)
                                    is FreeRidePoi -> filter.freeRidesEnabled && filter.enabledFreeRides.contains(it.slope.difficulty)
                                    is SkialpPoi -> filter.skialpEnabled && filter.enabledSkialps.contains(it.slope.difficulty)
                                    else -> filter.contains(it::class.java)
                                }
                            }
                            val sel = selected?.let {
                                mapPois.firstOrNull {
                                    // Matched by class and id against the filtered list, so a
                                    // selected POI whose layer or difficulty is filtered out
                                    // yields no selection.
                                    it::class.java == selected.clazz && it.id == selected.id
                                }
                            }
                            // Water parks are always shown on the illustrated map
                            val ret = if (it.resortDetail.getContentOrNull()?.resort?.type==ResortType.WaterPark) MapType.IllustratedOnly else type
                            // The selection is added as a Highlight on top of its plain entry, so
                            // that POI appears twice in the list.
                            val mapPoisWithSelection = mapPois + listOfNotNull(sel?.let { Highlight(it) })
                            Content(MapUiState(filter, sel, ret, mapPoisWithSelection), pois.update)
                        }
                        is Loading -> pois
                        is Failure -> pois
                        null -> null
                        else -> error("Unrecognized result type")
                    }
                    mapState.update {
                        it.copy(
                            state = state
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
                    // Consumed first because latest re-emits the last notification whenever
                    // resortTemp changes.
                    Msg.NotificationMsg.Consume(S.notification.map).send()
                    // Only the resort id is known from the notification.
                    val resort = SelectedResort(it.resortId, "", "", "")
                    Msg.Resorts.SelectTempResort(resort, true).send()
                    Msg.Home.LoadTempResort.send()
                    // Unknown item types toggle no layer.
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
                // A reload runs on the first selection and whenever the resort id changes.
                if (previousResortId == null || selected.resortId != previousResortId) {
                    Msg.MapMsg.Load(animate = true).send()
                }

                // Same resort again with nothing selected: zoom to the loaded POIs
                if (previousResortId != null && selected.resortId == previousResortId) {
                    if (state.map.pois.isContent() && state.map.selected==null) {
                        mapState.update {
                            val pois = state.map.pois.getContentOrNull()
                            // An empty or missing POI list clears the zoom instead of using empty
                            // bounds.
                            val zoom = if (pois?.isNotEmpty()==true)ZoomType.Resort(pois.bounds(), pois.bounds(5.0)) else null
                            it.copy(
                                zoom = zoom
                            )
                        }
                    }
                }
                // Updated after the checks so they compare against the previous emission's resort.
                mapState.update {
                    it.copy(
                        previousResortId = selected.resortId
                    )
                }
            }
        }
    }

    /**
     * Clears the pending zoom so it is applied only once.
     */
    fun zoomDone() {
        mapState.update {
            it.copy(
                zoom = null
            )
        }
    }

}
