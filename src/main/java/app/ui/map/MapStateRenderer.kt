/*
 * Renders one MapUiState onto the map screen on each call and keeps state across calls in shared
 * holders. previouslySelectedPoi remembers the last selection, so the sheet expands and the camera
 * moves only when the selection changes. mapElements maps each drawn element to the function draw
 * returned for it, so each render applies only the difference. Resort controls and the resort zoom
 * wait until resortState has content.
 */
package app.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.Msg
import app.models.Currency
import app.models.ResortDetail
import app.send
import app.ui.home.map.MapElement
import app.ui.home.map.MapType
import app.ui.home.map.MapViewAtomState
import app.ui.home.map.MapViewModel
import app.ui.home.map.Poi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import gr.ErrorWithMsg
import gr.State
import gr.Update
import gr.miratra.context
import gr.miratra.visibleIf
import gr.getContentOrNull
import kotlin.jvm.internal.Ref
import sk.welriro.databinding.ActivityMapBinding

internal class MapStateRenderer(
    private val binding: ActivityMapBinding,
    private val activity: ComponentActivity,
    private val navController: NavHostController,
    private val previouslySelectedPoi: Ref.ObjectRef<Poi?>,
    private val map: GoogleMap,
    private val bottomSheetBehavior: BottomSheetSlideCallback,
    private val mapElements: HashMap<MapElement, () -> Unit>,
    private val clusterManager: ClusterManager<Poi>,
    private val resortState: State<ErrorWithMsg, ResortDetail>,
    private val viewState: MapViewAtomState,
    private val viewModel: MapViewModel
) : (MapUiState, Update<ErrorWithMsg>?) -> Unit {
    override fun invoke(data: MapUiState, update: Update<ErrorWithMsg>?) {
        val (filter, selectedPoi, mapType, elements) = data

        if (!filter.seen) {
            binding.expandSheet()
            send(Msg.MapMsg.Seen)
        }

        Log.d("Map", "data selectedPoi")

        binding.content.showBottomSheet(
            activity, selectedPoi, filter, mapType, navController
        )
        // Set again on every render so it captures this render's selectedPoi. With nothing
        // selected it toggles the sheet; otherwise it clears the selection.
        binding.filter.setOnClickListener {
            if (selectedPoi == null) {
                if (!binding.isSheetExpanded()) {
                    binding.expandSheet()
                } else {
                    binding.collapseSheet()
                }
            } else {
                send(Msg.MapMsg.Select(null))
            }
        }

        // Runs on any change of selection, including to or from null. Clearing the selection still
        // expands the sheet but does not move the camera.
        if (selectedPoi != previouslySelectedPoi.element) {
            binding.expandSheet()

            selectedPoi?.let {
                // Zoom is raised to at least 15 but never lowered: a current zoom of 12 gives 15,
                // while 17 stays 17.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it.position,
                        map.cameraPosition.zoom.coerceAtLeast(15f)
                    )
                )
            }

            previouslySelectedPoi.element = selectedPoi
        }

        // Removing first stops the callback from being registered twice across renders, since it
        // is added back below only when nothing is selected.
        BottomSheetBehavior.from(binding.sheet)
            .removeBottomSheetCallback(bottomSheetBehavior)

        if (selectedPoi == null) {
            // With no selection the colour starts from offset 1 and then follows the sheet through
            // the callback. A selection holds it at offset 0.
            binding.evaluateFilterButtonColor(activity, 1f)

            BottomSheetBehavior.from(binding.sheet)
                .addBottomSheetCallback(bottomSheetBehavior)
        } else binding.evaluateFilterButtonColor(activity, 0f)

        // Set difference by MapElement equality: drawn keys {A, B} and new elements {B, C} remove
        // A, draw C and leave B untouched.
        val toRemove = mapElements.keys - elements
        val toAdd = elements - mapElements.keys

        toRemove.forEach {
            // Drops the element from the registry and calls the function that draw returned for
            // it.
            mapElements.remove(it)?.invoke()
        }

        toAdd.forEach {
            mapElements[it] = it.draw(map, activity, clusterManager)
        }

        clusterManager.cluster()

        resortState.getContentOrNull()?.let { detail ->
            binding.showMapByType(mapType, detail.resort.illustratedMap, map)

            // The switcher is hidden for IllustratedOnly maps; its first option stands for the
            // interactive map.
            binding.content.filter.mapSwitcher.visibleIf(mapType != MapType.IllustratedOnly)
            binding.content.filter.mapSwitcher.isFirstSelected = mapType == MapType.Interactive

            binding.content.filter.download.setOnClickListener {
                // On API 28 and below, a missing WRITE_EXTERNAL_STORAGE permission is requested
                // with code 4, and that tap downloads nothing. Newer versions download directly.
                if (Build.VERSION.SDK_INT <= 28) {
                    val strPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(activity, strPermission)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            4
                        )
                    } else {
                        Currency.downloadFile(
                            binding.context,
                            detail.resort.illustratedMap,
                            mime = "image/jpeg",
                            userAgent = null
                        )
                    }
                } else {
                    Currency.downloadFile(
                        binding.context,
                        detail.resort.illustratedMap,
                        mime = "image/jpeg",
                        userAgent = null
                    )
                }
            }
        }

        // Zooms to the resort bounds only when the zoom target is a resort and the loaded resort
        // matches previousResortId.
        if (viewState.zoomType is ZoomType.Resort && viewState.previousResortId == resortState.getContentOrNull()?.resort?.id) {
            binding.zoomResort(
                viewModel,
                map,
                (viewState.zoomType as ZoomType.Resort).resortBounds,
                (viewState.zoomType as ZoomType.Resort).resortOuterBounds
            )
        }
    }
}
