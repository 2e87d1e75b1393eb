/*
 * Fills the resort statistics screen from the non-null resort detail of either the temporary or
 * the regular resort state, and refills it on every new detail. Shared parts (header, weather,
 * occupancy) are always set, then the stats subtype picks a ski layout or a water layout. For ski
 * resorts, the map's POI state is combined with the view model's current filter. The filtered list
 * is split into open and closed sections under headers and shown as expandable lift and slope
 * cards. Card expansion is driven by the view model's expand state: each card animates its stats
 * panel and reports whether it may be recycled.
 */
package app.ui.home.resort

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Msg
import app.S
import app.flow
import app.map
import app.notNullFlow
import app.resort
import app.resortDetail
import app.resortTemp
import app.send
import app.common.extensions.loadImage
import app.core.client.parseApiError
import app.models.AvalancheConditions
import app.models.ResortDetail
import app.models.ResortStats
import app.ui.Screen
import app.ui.home.home.showWeather
import app.ui.home.map.LiftPoi
import app.ui.home.map.Poi
import app.ui.home.map.Slope
import app.ui.home.map.SlopePoi
import app.ui.home.map.liftPoiDrawableId
import app.ui.home.map.pois
import app.ui.map.startMapActivity
import app.ui.poi_list.LiftsSlopesStateZoom as L
import app.ui.poi_list.LiftItemStats
import app.ui.poi_list.SlopeItemStats
import app.ui.poi_list.Stats
import app.ui.poi_list.UiData
import app.ui.poi_list.ViewHolder
import app.ui.poi_list.LiftsSlopesViewModel
import app.ui.poi_list.ListSection
import app.ui.poi_list.OnToggle
import app.ui.poi_list.currentFilter
import app.ui.poi_list.expandState
import gr.Content
import gr.ErrorWithMsg
import gr.Failure
import gr.Loading
import gr.State
import gr.bind
import gr.content
import gr.getContentOrNull
import gr.isFailure
import gr.isLoading
import gr.isUpdateRunning
import gr.itemRecyclable
import gr.show
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.gone
import gr.miratra.invisibleIf
import gr.miratra.setTextOrGone
import app.common.extensions.setTextOrGoneIf
import gr.miratra.setTextOrInvisible
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import sk.welriro.R
import sk.welriro.databinding.ActivityResortStatsBinding
import sk.welriro.databinding.ItemLiftPoiBinding
import sk.welriro.databinding.ItemLiftPoiStatsBinding
import sk.welriro.databinding.ItemSlopePoiBinding
import sk.welriro.databinding.ItemSlopePoiStatsBinding
import sk.welriro.databinding.WidgetAvalancheBinding
import sk.welriro.databinding.WidgetOccupacyBinding
import ui.home.dashboard.sections.openCloseTime

/**
 * The flag is chosen once here and passed on, so later reload messages and navigation routes
 * target the same resort state that feeds this screen.
 */
fun ActivityResortStatsBinding.show(isTempResort: Boolean, navHostController: NavHostController, activity: ComponentActivity) {
    if (isTempResort) {
        bind(S.resortTemp.resortDetail.content.notNullFlow) { resortDetail: ResortDetail ->
            updateUI(this@show, resortDetail, isTempResort, navHostController, activity)
        }
    } else {
        bind(S.resort.resortDetail.content.notNullFlow) { resortDetail: ResortDetail ->
            updateUI(this@show, resortDetail, isTempResort, navHostController, activity)
        }
    }
}

/**
 * Runs on each emitted detail, so texts, listeners and bindings are set again every time.
 * ResortStats subtypes other than SkiStats and WaterStats get only the header and weather part.
 */
private fun updateUI(binding: ActivityResortStatsBinding, resortDetail: ResortDetail, isTempResort: Boolean, navHostController: NavHostController, activity: ComponentActivity) {
    val resortStats = resortDetail.resortStats
    // firstOrNull yields null when the resort has no photos; the placeholder drawable is passed
    // alongside the photo.
    binding.toolbarBackgroundImage.loadImage(resortDetail.resort?.allPhotos?.firstOrNull(), R.drawable.appbar_bg_placeholder)
    binding.selectResort.resortNameBig.text = resortDetail.resort.resortName
    val businessHours24 = resortDetail.resort.businessHours24
    // The two-element list holds the opening time followed by the closing time of the resort's
    // business hours.
    binding.selectResort.openCloseTime.openCloseTime(true, arrayListOf(businessHours24.timeFrom, businessHours24.timeTo), null)

    binding.weather.sectionWeather.showWeather(resortDetail.resort, resortDetail.resortStats, resortDetail.weatherForecast, navHostController, isTempResort)

    if (resortStats is ResortStats.SkiStats) {
        // The label is hidden only when both days are empty, and invisible keeps its space. Each
        // widget below still hides itself for any value it does not know.
        val isNullAndEmpty = (resortDetail.resort.occupancyToday.isEmpty() && resortDetail.resort.occupancyTomorrow.isEmpty())
        binding.occupacyLabel.invisibleIf(isNullAndEmpty)

        binding.occupancyActual.setOccupancy(resortDetail.resort.occupancyToday)
        binding.occupancyTomorrow.setOccupancy(resortDetail.resort.occupancyTomorrow)
        binding.occupancyActual.actualOccupancylabel.text = binding.string(R.string.skistats_label_occupancy_today)
        binding.occupancyTomorrow.actualOccupancylabel.text = binding.string(R.string.skistats_label_occupancy_tomorrow)

        // A range is shown only when the bounds differ. For example, min 10 and max 20 give "10 -
        // 20", while 20 and 20 give "20"; the unit is appended after a space on the next line.
        binding.weather.snow.text = if (resortStats.precipitationMin != resortStats.precipitationMax) {
            "${resortStats.precipitationMin} - ${resortStats.precipitationMax}"
        } else {
            "${resortStats.precipitationMax}"
        }
        binding.weather.snow.append(" ${resortStats.precipitationUnit}")

        // When the last-24h value is empty, the view is hidden.
        resortStats.precipitationLast24h.takeIf { it.isNotEmpty() }?.let {
            binding.weather.snowLast24.setTextOrGone("$it ${resortStats.precipitationUnit}")
        } ?: binding.weather.snowLast24.gone()

        binding.avalanche.parseAvalancheLevel(resortDetail.avalanche)

        // One format string serves slopes and lifts, with the open count first and the total
        // second.
        binding.weather.slopes.text = binding.string(R.string.home_slopes_number, resortStats.slopesOpen, resortStats.slopesAll)
        binding.weather.skilifts.text = binding.string(R.string.home_slopes_number, resortStats.liftsOpen, resortStats.liftsAll)

        binding.weather.slopesSkiliftsRoot.debounceClick {
            navHostController.navigate(Screen.LiftsSlopesScreen.createRoute(isTempResort))
        }

        // Taken from the activity's view model store, so repeated updateUI calls share one
        // instance, and the filter and expand state outlive each redraw.
        val model: LiftsSlopesViewModel by activity.viewModels()

        // A null filter means all lifts and slopes, so exactly one of the three chips ends up
        // selected.
        binding.bind(model.select(L.currentFilter)) { filter: Class<out Poi>? ->
            binding.filterAll.isSelected = filter == null
            binding.filterLifts.isSelected = filter == LiftPoi::class.java
            binding.filterSlopes.isSelected = filter == SlopePoi::class.java
        }

        binding.filterAll.setOnClickListener { model.filter(null) }
        binding.filterLifts.setOnClickListener { model.filter(LiftPoi::class.java) }
        binding.filterSlopes.setOnClickListener { model.filter(SlopePoi::class.java) }

        // Pull-to-refresh and the retry button send the same load message for the current resort
        // branch.
        binding.swipeRefresh.setOnRefreshListener { send(Msg.MapMsg.Load(isTempResort)) }
        binding.error.retryButton.debounceClick { send(Msg.MapMsg.Load(isTempResort)) }

        val currentResort = if (isTempResort) S.resortTemp else S.resort

        // combine emits when either the POI state or the filter changes, and filterPoisFlow
        // narrows the list before it is rendered.
        binding.bind(
            combine(
                currentResort.map.pois.flow,
                model.select(L.currentFilter),
                ::filterPoisFlow
            )
        ) { state ->
            when (state) {
                is Content -> binding.onValue(navHostController, state.value, model)
                is Failure -> {
                    val error = binding.parseApiError(state.value)
                    binding.error.errorTitle.setTextOrInvisible(error.title)
                    binding.error.errorExplanation.setTextOrInvisible(error.message)
                }
                // A null state means no POIs have been requested yet, so this first emission
                // triggers a load.
                null -> send(Msg.MapMsg.Load(isTempResort))
                else -> {}   // show nothing just progress bar
            }
            // Runs after the when block, so an empty filtered list shows the empty title in the
            // error view even though the state is Content.
            if (state.getContentOrNull()?.isEmpty() == true) {
                binding.error.errorTitle.setText(R.string.error_title_empty)
            }

            binding.swipeRefresh.isRefreshing = state.isUpdateRunning()
            binding.loading.visibleIf(state.isLoading())

            // The error view appears for a failure or for empty content, but the retry button
            // appears only for a failure.
            binding.error.root.visibleIf(state.isFailure() || state.getContentOrNull()?.isEmpty() == true)
            binding.error.retryButton.visibleIf(state.isFailure())
        }

        // Each filter emission, including the first one, jumps the list back to the top.
        binding.bind(model.select(L.currentFilter)) {
            binding.listView.scrollToPosition(0)
        }

        // In summer, only lifts are shown. Snow, avalanche and slope parts are hidden, the filter
        // chips are removed, and callOnClick sets the model's filter to LiftPoi through the
        // listener set above.
        if (resortDetail.resort.isSummerSeason) {
            binding.avalanche.root.gone()
            binding.weather.snowRoot.gone()
            binding.weather.slopesRoot.gone()
            binding.weather.slopesSkiliftsDivider.gone()
            binding.weather.skiLiftsRoot.gravity = Gravity.CENTER
            binding.skiliftsSectionTitle.setText(R.string.skistats_label_skilifts_label)

            binding.skiliftsSectionFilter.gone()
            binding.filterLifts.callOnClick()
        }
    } else if (resortStats is ResortStats.WaterStats) {
        binding.weather.snowRoot.gone()
        binding.avalanche.root.gone()
        binding.skiliftsSectionFilter.gone()
        binding.skiliftsSectionTitle.gone()

        val isNullAndEmpty = (resortDetail.resort.occupancyToday.isEmpty() && resortDetail.resort.occupancyTomorrow.isEmpty())
        binding.occupacyLabel.invisibleIf(isNullAndEmpty)

        binding.occupancyActual.setOccupancy(resortDetail.resort.occupancyToday)
        binding.occupancyTomorrow.setOccupancy(resortDetail.resort.occupancyTomorrow)
        binding.occupancyActual.actualOccupancylabel.text = binding.string(R.string.skistats_label_occupancy_today)
        binding.occupancyTomorrow.actualOccupancylabel.text = binding.string(R.string.skistats_label_occupancy_tomorrow)

        binding.weather.slopesText.text = binding.string(R.string.skistats_label_pools_label)
        binding.weather.slopes.text = binding.string(R.string.home_slopes_number, resortStats.poolsOpen, resortStats.poolsAll)
        binding.weather.slopes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pool, 0, 0, 0)

        binding.weather.skiliftsText.text = binding.string(R.string.skistats_label_waterslides_label)
        binding.weather.skilifts.text = binding.string(R.string.home_slopes_number, resortStats.slidesOpen, resortStats.slidesAll)
        binding.weather.skilifts.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_waterslide, 0, 0, 0)
    }
}

/**
 * The widget is shown only when the conditions are not empty. The PM level drives avalanchePart1
 * and the AM level drives avalanchePart2. A level above 0 loads the remote icon, level 0 puts the
 * default drawable on the icon, and levels outside 0 to 5 leave the part images as they were.
 */
private fun WidgetAvalancheBinding.parseAvalancheLevel(conditions: AvalancheConditions) {
    root.visibleIf(!conditions.isEmpty)
    if (conditions.pmLevel > 0) {
        avalancheIconPm.loadImage(conditions.pmIcon)
    }
    if (conditions.amLevel > 0) {
        avalancheIconAm.loadImage(conditions.amIcon)
    }

    avalancheValuePM.setTextOrInvisible(conditions.pmText)
    // Levels 1 to 5 each pick their own drawable; only level 0 touches the icon instead of the
    // part image.
    when (conditions.pmLevel) {
        0 -> {
            avalancheIconPm.setImageResource(R.drawable.ic_avalanche_default)
        }
        1 -> {
            avalanchePart1.setImageResource(R.drawable.ic_avalanche_1)
        }
        2 -> {
            avalanchePart1.setImageResource(R.drawable.ic_avalanche_2)
        }
        3 -> {
            avalanchePart1.setImageResource(R.drawable.ic_avalanche_3)
        }
        4 -> {
            avalanchePart1.setImageResource(R.drawable.ic_avalanche_4)
        }
        5 -> {
            avalanchePart1.setImageResource(R.drawable.ic_avalanche_5)
        }
    }

    avalancheValueAm.setTextOrInvisible(conditions.amText)
    when (conditions.amLevel) {
        0 -> {
            avalancheIconAm.setImageResource(R.drawable.ic_avalanche_default)
        }
        1 -> {
            avalanchePart2.setImageResource(R.drawable.ic_avalanche_1)
        }
        2 -> {
            avalanchePart2.setImageResource(R.drawable.ic_avalanche_2)
        }
        3 -> {
            avalanchePart2.setImageResource(R.drawable.ic_avalanche_3)
        }
        4 -> {
            avalanchePart2.setImageResource(R.drawable.ic_avalanche_4)
        }
        5 -> {
            avalanchePart2.setImageResource(R.drawable.ic_avalanche_5)
        }
    }
}

/**
 * Only the exact strings "low", "medium" and "high" are shown, as progress 1 to 3. Any other
 * value, including empty, hides the whole widget until a known value makes it visible again.
 */
private fun WidgetOccupacyBinding.setOccupancy(occupancyToday: String) {
    // Made visible before the match so that a widget hidden by an earlier unknown value reappears
    // when a known one arrives.
    root.visible()
    when (occupancyToday) {
        "low" -> {
            actualOccupancyValue.setText(R.string.occupancy_low)
            progressBar.progress = 1
        }
        "medium" -> {
            actualOccupancyValue.setText(R.string.occupancy_medium)
            progressBar.progress = 2
        }
        "high" -> {
            actualOccupancyValue.setText(R.string.occupancy_high)
            progressBar.progress = 3
        }
        else -> {
            root.gone()
        }
    }
}

/**
 * Created once at file level and reused by every list build. The scroll listener compares against
 * these same instances.
 */
private val openHeader = ViewHolder.Header(R.string.lifts_slopes_list_open, R.drawable.ic_open)
private val closedHeader = ViewHolder.Header(R.string.lifts_slopes_list_closed, R.drawable.ic_close)

/**
 * Builds a POI-to-stats pair for associate. Elevation is passed whole and is later read as a pair
 * of bottom and top values.
 */
private fun LiftPoi.liftStatPair() = this to LiftItemStats(length, vertical, elevation, capacity, id)
private fun SlopePoi.slopeStatPair() = this to SlopeItemStats(slope.length, slope.vertical, slope.altitude, id)

/**
 * With no filter, only lifts and slopes are kept, so other POI kinds never reach the list.
 */
private fun List<Poi>.getDefault() = filter { it is LiftPoi || it is SlopePoi }
/**
 * A null state passes through as null. Content is rebuilt with the filtered list and keeps its
 * update flag, Failure and Loading pass unchanged, and any other State subtype throws. For
 * example, the filter LiftPoi on [lift, slope] gives [lift].
 */
private fun filterPoisFlow(poisState: State<ErrorWithMsg, List<Poi>>?, currentFilter: Class<out Poi>?): State<ErrorWithMsg, List<Poi>>? =
    when (poisState) {
        null -> null
        is Content -> Content(
            if (currentFilter == null) poisState.value.getDefault() else poisState.value.filterIsInstance(currentFilter),
            poisState.update
        )
        is Failure, is Loading -> poisState
        else -> error("Unrecognized result type")
    }


/**
 * Builds the rows in order: open header, open items, closed header, closed items. A section with
 * no entries gets no header.
 */
private fun ActivityResortStatsBinding.onValue(
    navHostController: NavHostController,
    pois: List<Poi>,
    model: LiftsSlopesViewModel
) {
    val (openData, closedData) = createUiData(pois)
    val viewHolders = mutableListOf<ViewHolder>()
    if (openData.isNotEmpty()) {
        viewHolders.add(openHeader)
        viewHolders.addAll(openData.entries.toViewHolders(ListSection.OPEN, model, navHostController))
    }
    if (closedData.isNotEmpty()) {
        viewHolders.add(closedHeader)
        viewHolders.addAll(closedData.entries.toViewHolders(ListSection.CLOSED, model, navHostController))
    }

    // The listener set up for the previous list is removed before a new one is added.
    (listView.tag as? RecyclerView.OnScrollListener)?.let { listView.removeOnScrollListener(it) }
    // Header tracking is set up only when both sections exist, because with one section there is
    // only one header to track.
    if (openData.isNotEmpty() && closedData.isNotEmpty()) {
        // Tracks the section header belonging to the first visible list item.
        val stateFlow = MutableStateFlow(viewHolders.first { it is ViewHolder.Header } as ViewHolder.Header)
        val totalHeaders = viewHolders.filterIsInstance<ViewHolder.Header>()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // min clamps the first visible position to the last index of the current list
                // before it is used as an index.
                val last = viewHolders.lastIndex
                val min = min(last, (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

                // Counts the headers above the first visible row. Take [open header, a, b, closed
                // header, c]. First visible 3 counts 1 header, so the open header is emitted and
                // then the closed header at index 3 replaces it. First visible 4 counts 2 headers,
                // and item c emits nothing.
                val headersCount = viewHolders.subList(0, min).reversed().count { it is ViewHolder.Header }
                if (headersCount < 2) {
                    stateFlow.tryEmit(totalHeaders.first())
                }

                val viewHolder = viewHolders[min]
                if (viewHolder is ViewHolder.Header) {
                    stateFlow.tryEmit(viewHolder)
                }
            }
        }
        listView.addOnScrollListener(listener)
        // The listener is kept in the view's tag so that the next onValue call can find it and
        // remove it.
        listView.tag = listener
    }

    listView.show(viewHolders, ViewHolder::item)
}


/**
 * Partitions by isOpen, then builds lifts before slopes in each section. Maps from associate keep
 * insertion order and so does plus, so lifts are listed first. Equal POIs collapse into one entry,
 * and the last pair wins.
 */
private fun createUiData(pois: List<Poi>): UiData {
    val (open, closed) = pois.partition { it.isOpen }
    val openLifts = open.filterIsInstance<LiftPoi>().associate { it.liftStatPair() }
    val openSlopes = open.filterIsInstance<SlopePoi>().associate { it.slopeStatPair() }
    val closedLifts = closed.filterIsInstance<LiftPoi>().associate { it.liftStatPair() }
    val closedSlopes = closed.filterIsInstance<SlopePoi>().associate { it.slopeStatPair() }
    return UiData(openLifts + openSlopes, closedLifts + closedSlopes)
}

/**
 * The index i counts within one section only, so OnToggle pairs it with the section to tell apart
 * cards at the same position in the open and closed lists. The casts rely on createUiData pairing
 * each LiftPoi with LiftItemStats and each SlopePoi with SlopeItemStats.
 */
private fun Set<Map.Entry<Poi, Stats>>.toViewHolders(section: ListSection, model: LiftsSlopesViewModel, navHostController: NavHostController): List<ViewHolder> {
    val result = ArrayList<ViewHolder>(size)
    forEachIndexed { i, (key, value) ->
        val view = when (key) {
            is LiftPoi -> itemRecyclable(ItemLiftPoiBinding::inflate) { isRecyclable ->
                show(navHostController, key, value as LiftItemStats, OnToggle(section, i), model, isRecyclable)
            }
            is SlopePoi -> itemRecyclable(ItemSlopePoiBinding::inflate) { isRecyclable ->
                show(navHostController, key.slope, value as SlopeItemStats, OnToggle(section, i), model, isRecyclable)
            }
            else -> error("View for ${key.javaClass} not implemented!")
        }
        result.add(ViewHolder.Item(view))
    }
    return result
}

/**
 * A card click only asks the model to toggle. The visual change comes back through the
 * expand-state binding below.
 */
private fun ItemLiftPoiBinding.show(
    navHostController: NavHostController,
    lift: LiftPoi,
    itemStats: LiftItemStats,
    onToggleId: OnToggle,
    model: LiftsSlopesViewModel,
    isRecyclable: (Boolean) -> Unit
) {
    card.setOnClickListener { model.toggle(onToggleId) }

    badge.text = lift.path.label
    badge.color = lift.path.color
    badge.icon = drawable(liftPoiDrawableId(lift.type))
    title.text = lift.name
    title.setTextColor(lift.path.color)

    waitTime.setTextOrGone(lift.waiting)

    // The panel starts gone and is filled right away, so the expand animation can measure its real
    // height.
    stats.root.gone()
    stats.show(navHostController, itemStats)
    // Every bound card reacts to every expand-state change: the card matching the current toggle
    // expands, all others collapse, and the arrow turns to 180 degrees when expanded. An expanded
    // card reports itself not recyclable, so its open panel is not reused for another row.
    bind(model.select(L.expandState)) { actual ->
        stats.root.startAnimation(when (actual.current) {
            onToggleId -> stats.root.expandAnimation()
            else -> stats.root.collapseAnimation()
        })
        toggle.animate()
            .setDuration(200)
            .rotation(if (onToggleId == actual.current) 180f else 0f)
        isRecyclable(onToggleId != actual.current)
    }
}

private fun ItemSlopePoiBinding.show(
    navHostController: NavHostController,
    slope: Slope,
    itemStats: SlopeItemStats,
    onToggleId: OnToggle,
    model: LiftsSlopesViewModel,
    isRecyclable: (Boolean) -> Unit
) {
    card.setOnClickListener { model.toggle(onToggleId) }

    slopeCircle.imageTintList = ColorStateList.valueOf(slope.path.color)
    slopeId.text = slope.path.label
    title.text = slope.name
    title.setTextColor(slope.path.color)

    // A lower ico value lights more flakes. For example, ico 1 gives three coloured flakes, ico 3
    // gives only snow1, and ico 4 or above gives all grey.
    snow1.setPrecipitationIcon(slope.snow.ico < 4)
    snow2.setPrecipitationIcon(slope.snow.ico < 3)
    snow3.setPrecipitationIcon(slope.snow.ico < 2)
    // The text is given only with a predicate that requires a precipitation value above zero.
    precipitationText.setTextOrGoneIf(slope.precipitation.getText(context)) { slope.precipitation.value > 0 }
    // Invisible rather than gone, so the row layout keeps its space when there is no night skiing.
    nightSkiingText.invisibleIf(!slope.isNightSkiing)

    stats.root.gone()
    stats.show(navHostController, itemStats)
    bind(model.select(L.expandState)) { actual ->
        stats.root.startAnimation(when (actual.current) {
            onToggleId -> stats.root.expandAnimation()
            else -> stats.root.collapseAnimation()
        })
        toggle.animate()
            .setDuration(200)
            .rotation(if (onToggleId == actual.current) 180f else 0f)
        isRecyclable(onToggleId != actual.current)
    }
}

/**
 * Elevation and capacity are shown as text produced from the context. The address link opens the
 * map filtered to lifts by class only, while the slope version also passes the slope's id.
 */
private fun ItemLiftPoiStatsBinding.show(navHostController: NavHostController, stats: LiftItemStats) {
    length.text = stats.length.getText(context)
    vertical.text = stats.vertical.getText(context)
    bottomElevation.text = stats.elevation.first.getText(context)
    topElevation.text = stats.elevation.second.getText(context)
    capacity.text = stats.capacity.getText(context)
    // OR-ing the underline flag keeps the paint flags already set on the address view.
    address.paintFlags = address.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    address.debounceClick {
        navHostController.startMapActivity(LiftPoi::class.java)
    }
}

private fun ItemSlopePoiStatsBinding.show(navHostController: NavHostController, stats: SlopeItemStats) {
    length.text = stats.length.getText(context)
    vertical.text = stats.vertical.getText(context)
    bottomAltitude.text = stats.altitude.first.getText(context)
    topAltitude.text = stats.altitude.second.getText(context)
    address.paintFlags = address.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    address.debounceClick {
        navHostController.startMapActivity(stats.id, SlopePoi::class.java)
    }
}

/**
 * true selects the coloured snowflake and false the grey one.
 */
private fun AppCompatImageView.setPrecipitationIcon(value: Boolean) {
    setImageResource(when (value) {
        true -> R.drawable.ic_snowflake
        else -> R.drawable.ic_snowflake_grey
    })
}

/**
 * Measures the view's height, sets its height to 0 and makes it visible, then grows the height
 * linearly. For example, with 300 measured, interpolated time 0.5 gives 150.
 */
private fun View.expandAnimation(): Animation {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val actualHeight = measuredHeight

    val layoutParams = layoutParams as ViewGroup.LayoutParams
    // Height is set to zero before the view is made visible, so the panel does not appear at full
    // size before the animation starts.
    layoutParams.height = 0
    setLayoutParams(layoutParams)
    visible()

    return object : Animation() {
        init {
            duration = 350
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (actualHeight * interpolatedTime).toInt()
            setLayoutParams(layoutParams)
        }
    }
}

/**
 * Shrinks from the measured height and finishes by hiding the view instead of leaving it at zero
 * height. For example, with 300 measured, interpolated time 0.25 gives 300 - 75 = 225. The
 * leftover fixed height does not matter, because expandAnimation resets it before showing the
 * view.
 */
private fun View.collapseAnimation(): Animation {
    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val actualHeight = measuredHeight

    return object : Animation() {
        init {
            duration = 350
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                gone()
            } else {
                val layoutParams = layoutParams as ViewGroup.LayoutParams
                layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                setLayoutParams(layoutParams)
            }
        }
    }
}
