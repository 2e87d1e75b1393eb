/*
 * Turns map points of interest into Google Maps marker options, direction markers, polylines and
 * cluster items. Accommodation, restaurant, service and webcam markers use a drawable turned into
 * a bitmap as their icon. Slope, lift, free-ride and skialp markers instead bind a view with the
 * poi's label and colours, then render it into a fixed-size bitmap through markerFromView and
 * loadBitmapFromView. Polylines share one base built from a Path's colour, stroke, pattern and
 * points: slopes get round caps and lifts get a tinted bitmap cap. Direction markers and clickable
 * polylines carry a SelectedPoi tag holding a poi id and class.
 */
package app.ui.home.map

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.common.extensions.tinted
import app.widget.LiftView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.clustering.ClusterManager
import gr.miratra.drawable
import gr.miratra.toPx
import gr.log
import sk.welriro.R

// Adds the item to the cluster manager and returns an action that removes it again
internal fun Poi.toCluster(manager: ClusterManager<Poi>): () -> Unit {
    manager.addItem(this)
    return { manager.removeItem(this) }
}

/**
 * If the drawable cannot be resolved or converted to a bitmap, icon is never called and the
 * options keep the icon they already had.
 */
internal fun marker(poi: AccommodationPoi, options: MarkerOptions, activity: ComponentActivity, image: Int): MarkerOptions =
    options.position(poi.position)
        .title(poi.name)
        .apply { activity.drawable(image)?.toBitmap()?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) } }

internal fun marker(poi: RestaurantPoi, options: MarkerOptions, activity: ComponentActivity, image: Int): MarkerOptions =
    options.position(poi.position)
        .title(poi.name)
        .apply { activity.drawable(image)?.toBitmap()?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) } }

/**
 * The marker sits at path.marker, not at a poi position, and its image is tinted by ADD-blending
 * the path colour onto it.
 */
internal fun marker(poi: SlopePoi, options: MarkerOptions, activity: Activity) =
    markerFromView(
        context = activity,
        options = options,
        layout = R.layout.map_marker_slope,
        bind = {
            it.findViewById<TextView>(R.id.text).text = poi.slope.path.label
            it.findViewById<ImageView>(R.id.image)
                .setColorFilter(poi.slope.path.color, android.graphics.PorterDuff.Mode.ADD)
        },
        latLng = poi.slope.path.marker,
        title = poi.slope.path.label
    )

/**
 * Builds one flat marker per arrow, centred on the arrow position and rotated to its orientation,
 * with zIndex -20 so it draws beneath markers left at the default 0; mapNotNull drops arrows for
 * which addMarker returned null.
 */
internal fun Slope.directionMarkers(map: GoogleMap, activity: Activity): List<Marker> =
    arrows.mapNotNull { arrow ->
        MarkerOptions()
            .position(arrow.position)
            .zIndex(-20f)
            .flat(true)
            .anchor(0.5f, 0.5f)
            .rotation(arrow.orientation)
            .apply {
                activity.drawable(R.drawable.ic_direction_triangle)
                    ?.toBitmap()
                    ?.tinted(this@directionMarkers.path.strokeColor)
                    ?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) }
            }
            .let(map::addMarker)
            ?.also { it.tag = SelectedPoi(this@directionMarkers.id, SlopePoi::class.java) }
    }

/**
 * A LiftView is built directly instead of inflating a layout, then bound with the label, the icon
 * chosen by liftPoiDrawableId, the path colour and a white background before rendering at the
 * default 80 by 30.
 */
internal fun marker(
    poi: LiftPoi,
    options: MarkerOptions,
    activity: Activity
): MarkerOptions =
    markerFromView(
        options = options,
        view = LiftView(activity),
        bind = {
            it.text = poi.path.label
            it.icon = activity.drawable(liftPoiDrawableId(poi.type))
            it.color = poi.path.color
            it.background = Color.WHITE
        },
        latLng = poi.path.marker,
        title = poi.path.label
    )

/**
 * Both the text and the image are tinted with the stroke colour, and the bitmap is rendered at 30
 * by 30 instead of the default 80 by 30.
 */
internal fun marker(poi: FreeRidePoi, options: MarkerOptions, activity: ComponentActivity) =
    markerFromView(
        context = activity,
        options = options,
        layout = R.layout.map_marker_free_ride,
        bind = {
            it.findViewById<TextView>(R.id.text).apply {
                text = poi.slope.path.label
                setTextColor(poi.slope.path.strokeColor)
            }
            it.findViewById<ImageView>(R.id.image)
                .imageTintList = ColorStateList.valueOf(poi.slope.path.strokeColor)
        },
        width = 30,
        height = 30,
        latLng = poi.slope.path.marker,
        title = poi.slope.path.label
    )

/**
 * Uses the same layout, binding and 30 by 30 size as the free-ride marker.
 */
internal fun marker(poi: SkialpPoi, options: MarkerOptions, activity: Activity) =
    markerFromView(
        context = activity,
        options = options,
        layout = R.layout.map_marker_free_ride,
        bind = {
            it.findViewById<TextView>(R.id.text).apply {
                text = poi.slope.path.label
                setTextColor(poi.slope.path.strokeColor)
            }
            it.findViewById<ImageView>(R.id.image)
                .imageTintList = ColorStateList.valueOf(poi.slope.path.strokeColor)
        },
        width = 30,
        height = 30,
        latLng = poi.slope.path.marker,
        title = poi.slope.path.label
    )

internal fun marker(poi: ServicePoi, options: MarkerOptions, activity: Activity, image: Int): MarkerOptions =
    options.position(poi.position)
        .title(poi.name)
        .apply { activity.drawable(image)?.toBitmap()?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) } }

internal fun marker(poi: WebCamPoi, options: MarkerOptions, activity: Activity, image: Int): MarkerOptions =
    options.position(poi.position)
        .title(poi.name)
        .apply { activity.drawable(image)?.toBitmap()?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) } }

/**
 * Adds round caps at both ends to the shared base from getPolyline.
 */
internal fun Slope.polyline(): PolylineOptions =
    getPolyline(path)
        .startCap(RoundCap())
        .endCap(RoundCap())

internal fun LiftPoi.polyline(context: Context): PolylineOptions {
    val polyline = getPolyline(path)
    // CustomCap takes 15 as its reference stroke width; when the drawable cannot be loaded, cap is
    // null and the line keeps its default caps.
    val cap: CustomCap? = bitmapCap(context, R.drawable.ic_polyline_cap, path.color, 15f)
    cap.log()
    if (cap != null) {
        polyline.startCap(cap)
        polyline.endCap(cap)
    }
    return polyline
}

/**
 * Draws the path in a fixed colour and a width of 15, independent of the path's own style; the
 * returned Polyline is the handle for removing it from the map.
 */
internal fun highlight(path: Path, map: GoogleMap): Polyline =
    map.addPolyline(
        PolylineOptions()
            .color(Color.parseColor("#EEEE00"))
            .width(15f)
            .startCap(RoundCap())
            .endCap(RoundCap())
            .addAll(path.points)
    )

private fun getPolyline(path: Path) =
    PolylineOptions()
        .color(path.color)
        .width(path.stroke)
        .pattern(path.pattern)
        .addAll(path.points)

/**
 * The tag stores the runtime class of poi, so a slope and a lift with the same id stay
 * distinguishable.
 */
internal fun GoogleMap.clickablePolyline(poi: Poi, polyline: PolylineOptions): Polyline =
    addPolyline(polyline).apply {
        isClickable = true
        tag = SelectedPoi(poi.id, poi::class.java)
    }

/**
 * mutate gives this drawable its own state, so the colour filter does not tint other uses of the
 * same resource.
 */
private fun bitmapCap(context: Context, id: Int, tint: Int, size: Float): CustomCap? =
    ContextCompat.getDrawable(context, id)
        ?.mutate()
        ?.also {
            // Both branches multiply the tint into the drawable; BlendModeColorFilter only exists
            // from API 29 (Q), so older devices use the PorterDuff form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.colorFilter = BlendModeColorFilter(tint, BlendMode.MULTIPLY)
            } else {
                it.setColorFilter(tint, PorterDuff.Mode.MULTIPLY)
            }
        }
        ?.toBitmap(context.toPx(24), context.toPx(24))
        ?.let {
            CustomCap(
                BitmapDescriptorFactory.fromBitmap(
                    it
                ), size
            )
        }

/**
 * bind runs before the bitmap is taken, because the icon captures the view's state at that moment;
 * the 0.5, 0.5 anchor centres the icon on latLng.
 */
private fun <T : View> markerFromView(
    options: MarkerOptions,
    view: T,
    bind: (T) -> Unit,
    latLng: LatLng,
    title: String,
    width: Int = 80,
    height: Int = 30
) =
    options
        .apply { bind(view) }
        .icon(BitmapDescriptorFactory.fromBitmap(loadBitmapFromView(view, width, height)))
        .anchor(0.5f, 0.5f)
        .position(latLng)
        .title(title)

/**
 * Inflates with no parent, so measuring and drawing happen in loadBitmapFromView rather than in
 * any window.
 */
private fun markerFromView(
    context: Context,
    options: MarkerOptions,
    @LayoutRes layout: Int,
    bind: (View) -> Unit,
    latLng: LatLng,
    title: String,
    width: Int = 80,
    height: Int = 30
) =
    markerFromView(
        options = options,
        view = View.inflate(context, layout, null),
        bind = bind,
        latLng = latLng,
        title = title,
        width = width,
        height = height
    )

private fun loadBitmapFromView(v: View, width: Int = 80, height: Int = 30): Bitmap {
    v.apply {
        // EXACTLY specs force the size given by toPx of width and height; the defaults are 80 and
        // 30.
        measure(
            View.MeasureSpec.makeMeasureSpec(context.toPx(width), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(context.toPx(height), View.MeasureSpec.EXACTLY)
        )
    }
    val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).let {
        // layout must follow measure and precede draw, or the children have no bounds and nothing
        // is drawn into the bitmap.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        v.draw(it)
    }
    return bitmap
}

/**
 * Ids 1 and 2 map to the slope icon; 4 and 9 map to chairlift; 6, 7, 10 and every unlisted id map
 * to skilift.
 */
@DrawableRes
fun liftPoiDrawableId(poiTypeId: Int) =
    when (poiTypeId) {
        1, 2 -> R.drawable.ic_slope
        4 -> R.drawable.ic_chairlift
        5 -> R.drawable.ic_lift
        6 -> R.drawable.ic_skilift
        7 -> R.drawable.ic_skilift
        8 -> R.drawable.ic_overland_cableway
        9 -> R.drawable.ic_chairlift
        10 -> R.drawable.ic_skilift
        else -> R.drawable.ic_skilift
    }
