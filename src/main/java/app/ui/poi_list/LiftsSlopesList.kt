/*
 * Renders the lifts-and-slopes list for a resort by combining the resort's POI state with the
 * model's selected filter, then splitting the POIs into open and closed sections of header rows
 * and expandable card rows. The main show binds the toolbar, swipe-to-refresh and error views, and
 * each Content emission rebuilds every row through onValue. When both sections exist, a scroll
 * listener works out which section header is above the first visible row and pushes it into a
 * sticky toolbar header. A Job kept in the list view's tag lets the next rebuild remove that
 * listener and its collector. Each card expands or collapses its stats panel by animating its
 * height whenever the model's expand state changes.
 */
package app.ui.poi_list

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.Msg
import app.S
import app.common.extensions.updateMargin
import app.core.client.parseApiError
import app.flow
import app.map
import app.notNullFlow
import app.resort
import app.resortDetail
import app.resortTemp
import app.send
import app.models.resort
import app.ui.home.map.LiftPoi
import app.ui.home.map.Poi
import app.ui.home.map.Slope
import app.ui.home.map.SlopePoi
import app.ui.home.map.liftPoiDrawableId
import app.ui.home.map.pois
import app.ui.map.startMapActivity
import app.ui.poi_list.LiftsSlopesStateZoom as L

import gr.Content
import gr.ErrorWithMsg
import gr.Failure
import gr.Loading
import gr.State
import gr.attachedScope
import gr.bind
import gr.content
import gr.contentOrNull
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.gone
import gr.miratra.invisibleIf
import gr.miratra.setTextOrGone
import app.common.extensions.setTextOrGoneIf
import gr.miratra.setTextOrInvisible
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.isFailure
import gr.isLoading
import gr.isUpdateRunning
import gr.itemRecyclable
import gr.show

import kotlin.math.min

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import sk.welriro.R
import sk.welriro.databinding.ActivityLiftsSlopesBinding
import sk.welriro.databinding.ItemLiftPoiBinding
import sk.welriro.databinding.ItemLiftPoiStatsBinding
import sk.welriro.databinding.ItemSlopePoiBinding
import sk.welriro.databinding.ItemSlopePoiStatsBinding
import sk.welriro.databinding.LayoutToolbarFilterBinding
import sk.welriro.databinding.ListToolbarFilterLayoutBinding

/**
 * Shared header instances reused on every rebuild; the sticky header emits these same objects, so
 * the flow sees an unchanged value when the same section stays on top.
 */
private val openHeader = ViewHolder.Header(R.string.lifts_slopes_list_open, R.drawable.ic_open)
private val closedHeader = ViewHolder.Header(R.string.lifts_slopes_list_closed, R.drawable.ic_close)

/**
 * The id is kept in the stats so the expanded panel can open the map on this lift.
 */
private fun LiftPoi.toStatPair(): Pair<Poi, Stats> =
    this to LiftItemStats(length, vertical, elevation, capacity, id)

/**
 * Slope stats come from the nested slope object and carry altitude instead of elevation, with no
 * capacity.
 */
private fun SlopePoi.toStatPair(): Pair<Poi, Stats> =
    this to SlopeItemStats(slope.length, slope.vertical, slope.altitude, id)

/**
 * Chip selection follows the model rather than the click: a click only calls model.filter, and the
 * chips update when the selected filter re-emits; a null filter selects All.
 */
private fun LayoutToolbarFilterBinding.show(
    model: LiftsSlopesViewModel
) {
    bind(model.select(L.currentFilter)) { filter ->
        filterAll.isSelected = filter == null
        filterLifts.isSelected = filter == LiftPoi::class.java
        filterSlopes.isSelected = filter == SlopePoi::class.java
    }

    filterAll.setOnClickListener {
        model.filter(null)
    }
    filterLifts.setOnClickListener {
        model.filter(LiftPoi::class.java)
    }
    filterSlopes.setOnClickListener {
        model.filter(SlopePoi::class.java)
    }
}

private fun ListToolbarFilterLayoutBinding.show(@StringRes titleRes: Int, model: LiftsSlopesViewModel, isTempResort: Boolean) {
    val resort = if (isTempResort) S.resortTemp else S.resort
    // The title joins both names only when the long name is non-empty and differs, e.g. "X" and
    // "Y" give "X, Y"; equal names or an empty long name give just resortName.
    bind(resort.resortDetail.content.resort.notNullFlow) {
        it.run {
            when {
                resortName != resortLongName && resortLongName.isNotEmpty() -> "${resortName}, $resortLongName"
                else -> resortName
            }
        }
    }
    filter.show(model)
}

/**
 * The All view keeps only lifts and slopes and drops every other POI type.
 */
private fun getDefault(pois: List<Poi>): List<Poi> = pois.filter { it is LiftPoi || it is SlopePoi }

/**
 * Only Content is filtered; Loading and Failure pass through unchanged, a null state stays null so
 * the caller can start the first load, and any other State subtype throws.
 */
private fun filterPoisFlow(
    poisStateIn: State<ErrorWithMsg, List<Poi>>?,
    currentFilter: Class<out Poi>?
): State<ErrorWithMsg, List<Poi>>? {
    //need to detect what kind of filter is set in comparison to default filtering
    if (currentFilter == null) {
        return poisStateIn?.run {
            when (this) {
                is Content -> Content(getDefault(value), update)
                is Loading -> this
                is Failure -> this
                else -> error("Unrecognized result type")
            }
        }
    } else {
        // keep only pois of the selected type
        return poisStateIn?.run {
            // filterIsInstance with a Class also keeps subclasses of the selected type, and the
            // update flag of the source state is carried over.
            when (this) {
                is Content -> Content(
                    value.filterIsInstance(currentFilter),
                    update
                )
                is Loading -> this
                is Failure -> this
                else -> error("Unrecognized result type")
            }
        }
    }
}

/**
 * Pull-to-refresh and the retry button send the same Load message for whichever resort
 * isTempResort selects.
 */
fun ActivityLiftsSlopesBinding.show(
    activity: ComponentActivity,
    model: LiftsSlopesViewModel,
    navHostController: NavHostController,
    isTempResort: Boolean
) {
    toolbar.show(R.string.lifts_slopes_list_title, model, isTempResort)

    swipeRefresh.setOnRefreshListener {
        send(Msg.MapMsg.Load(isTempResort))
    }
    error.retryButton.debounceClick {
        send(Msg.MapMsg.Load(isTempResort))
    }
    // Uses the toolbar height as it is at the moment show runs; it is not re-read later.
    swipeRefresh.updateMargin(top = toolbar.root.height)

    val resort = if (isTempResort) S.resortTemp else S.resort
    val poisFlow = resort.map.pois.flow

    // make sure this flow is returning type List<Poi>
    bind(
        combine(
            poisFlow,
            model.select(L.currentFilter)
        ) { poisResource, currentFilter ->
            filterPoisFlow(poisResource, currentFilter)
        }
    ) { state ->


        if (state is Content) {
            // Each Content emission rebuilds all rows from scratch.
            onValue(navHostController, state.value, model)
        } else if (state == null) {
            // A null state means nothing is loaded yet, so a load is requested; this repeats for
            // every null the combined flow emits.
            send(Msg.MapMsg.Load(isTempResort))
        } else if (state is Failure) {
            // The API error is parsed into a title and a message for the error panel.
            parseApiError(state.value).also {
                error.errorTitle.setTextOrInvisible(it.title)
                error.errorExplanation.setTextOrInvisible(it.message)
            }
        }
        // An empty list reuses the error panel with an "empty" title; because the state is not a
        // failure, the retry button stays hidden.
        if (state.contentOrNull?.isEmpty() == true) {
            error.errorTitle.setText(R.string.error_title_empty)
        }

        // refresh indicator is shown only while an update is running
        swipeRefresh.isRefreshing = state.isUpdateRunning
        loading.visibleIf(state.isLoading)
        // Example: Content with an empty list shows the error panel, hides retry and hides the
        // list; Failure shows the panel with retry; non-empty Content shows only the list.
        error.root.visibleIf(state.isFailure || state.contentOrNull?.isEmpty() == true)
        error.retryButton.visibleIf(state.isFailure)
        swipeRefresh.visibleIf(state.contentOrNull?.isNotEmpty() == true)
    }

    // just scroll to the top
    bind(model.select(L.currentFilter)) {
        // Runs on every filter emission, including the first, so changing the filter always starts
        // at the top.
        listView.scrollToPosition(0)
    }
}

private fun ActivityLiftsSlopesBinding.onValue(
    navHostController: NavHostController,
    pois: List<Poi>,
    model: LiftsSlopesViewModel
) {
    val (open, closed) = createUiData(pois)
    // Sticky header wiring from the previous list is released before the new rows are wired.
    (listView.tag as? Job)?.cancel()

    // Row order is open header, open cards, closed header, closed cards; a section with no POIs
    // gets no header at all.
    val viewHolders = mutableListOf<ViewHolder>().apply {
        if (open.isNotEmpty()) {
            add(openHeader)
            addAll(open.entries.toViewHolders(navHostController, ListSection.OPEN, model))
        }
        if (closed.isNotEmpty()) {
            add(closedHeader)
            addAll(closed.entries.toViewHolders(navHostController, ListSection.CLOSED, model))
        }
    }

    // The sticky header is wired only when both sections are present; with one section no listener
    // is added and the old tag Job, already cancelled, is left in place.
    if (open.isNotEmpty() && closed.isNotEmpty()) {
        // Starts with the first header, which is the open header here because the open section is
        // non-empty.
        val topHeader = MutableStateFlow(viewHolders.first { it is ViewHolder.Header } as ViewHolder.Header)
        val headers = viewHolders.filterIsInstance<ViewHolder.Header>()
        val stickyJob = Job()
        listView.tag = stickyJob
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastIndex = viewHolders.lastIndex
                val firstVisibleItemPosition =
                    (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The first visible position is clamped to the last row so the indexing below
                // stays within viewHolders.
                val firstItem = min(lastIndex, firstVisibleItemPosition)

                // The sticky bar appears only once the list has scrolled past row 0, which is the
                // open header itself.
                toolbar.openedClosedSticky.root.visibleIf(firstItem > 0)
                toolbar.separator.visibleIf(firstItem > 0)

                // Counts the headers strictly above the first visible row. Example with three open
                // cards: rows are 0 open header, 1–3 cards, 4 closed header; at firstItem 2 the
                // count is 1, so the open header is emitted, and at firstItem 6 it is 2, so the
                // current value is kept.
                val prevHeaders =
                    viewHolders
                        .subList(0, firstItem)
                        .reversed()
                        .takeIf(List<ViewHolder>::isNotEmpty)
                        ?.count { it is ViewHolder.Header } ?: 0
                if (prevHeaders < 2) {
                    // fewer than two headers above: the first header is on top
                    topHeader.tryEmit(headers.first())
                }

                // A header that is itself the first visible row becomes sticky, e.g. firstItem 4
                // emits the closed header.
                when (val first = viewHolders[firstItem]) {
                    is ViewHolder.Header -> topHeader.tryEmit(first)
                    is ViewHolder.Item -> Unit
                }
            }
        }
        listView.addOnScrollListener(scrollListener)
        // Cancelling stickyJob in the next onValue removes this listener, so stale listeners do
        // not pile up on the RecyclerView.
        stickyJob.invokeOnCompletion { listView.removeOnScrollListener(scrollListener) }

        attachedScope {
            val collectorJob = coroutineContext[Job]
            // The collector is tied to stickyJob as well, so an old topHeader flow stops writing
            // into the toolbar after a rebuild; as a StateFlow it rebinds the text and icon only
            // when the header changes.
            stickyJob.invokeOnCompletion { collectorJob?.cancel() }
            topHeader.collect { header ->
                toolbar.openedClosedSticky.text.setText(header.stringRes)
                toolbar.openedClosedSticky.icon.setImageResource(header.iconRes)
            }
        }
    }

    listView.show(viewHolders, ViewHolder::item)
}

/**
 * Splits POIs by isOpen, then lists lifts before slopes in each section; the maps are keyed by
 * Poi, so equal POIs collapse into one entry, and insertion order is kept.
 */
private fun createUiData(pois: List<Poi>): UiData {
    val open = mutableListOf<Poi>()
    val closed = mutableListOf<Poi>()
    pois.forEach { poi ->
        when (poi.isOpen) {
            true -> open += poi
            false -> closed += poi
        }
    }
    return UiData(
        open.filterIsInstance<LiftPoi>().associate(LiftPoi::toStatPair)
                + open.filterIsInstance<SlopePoi>().associate(SlopePoi::toStatPair),
        closed.filterIsInstance<LiftPoi>().associate(LiftPoi::toStatPair)
                + closed.filterIsInstance<SlopePoi>().associate(SlopePoi::toStatPair)
    )
}

/**
 * index counts within one section, so OnToggle pairs it with the section to tell the open card at
 * index 0 from the closed card at index 0. Each stats cast holds because toStatPair pairs each POI
 * type with its own stats class, and createUiData only puts lifts and slopes in the maps, so the
 * else branch is not reached from onValue.
 */
private fun Set<Map.Entry<Poi, Stats>>.toViewHolders(
    navHostController: NavHostController,
    section: ListSection,
    model: LiftsSlopesViewModel
) = mapIndexed { index, (key, value) ->
    val item = when (key) {
        is LiftPoi ->
            itemRecyclable(ItemLiftPoiBinding::inflate) { return@itemRecyclable show(navHostController, key, value as LiftItemStats, OnToggle(section, index), model, it) }
        is SlopePoi ->
            itemRecyclable(ItemSlopePoiBinding::inflate) { return@itemRecyclable show(navHostController, key.slope, value as SlopeItemStats, OnToggle(section, index), model, it) }
        else -> error(
            "View for ${key::class.java} not implemented!"
        )
    }
    ViewHolder.Item(item)
}

private fun ItemLiftPoiBinding.show(
    navHostController: NavHostController,
    lift: LiftPoi,
    itemStats: LiftItemStats,
    onToggleId: OnToggle,
    model: LiftsSlopesViewModel,
    isRecyclable: (Boolean) -> Unit
) {
    // A tap only asks the model to toggle; the expansion itself happens in the expand-state
    // binding below.
    card.setOnClickListener { model.toggle(onToggleId) }

    badge.text = lift.path.label
    badge.color = lift.path.color
    badge.icon = drawable(liftPoiDrawableId(lift.type))
    title.text = lift.name
    title.setTextColor(lift.path.color)
    waitTime.setTextOrGone(lift.waiting)

    // The panel starts gone, and the expand-state binding then decides whether it animates open.
    stats.root.gone()
    stats.show(navHostController, itemStats)

    // Every expand-state change animates every bound card: the card whose OnToggle equals
    // state.current expands and all the others collapse.
    bind(model.select(L.expandState)) { state ->
        // Adjust heights depending on the expand state and current index
        val animation =
            if (state.current == onToggleId) stats.root.expandAnimation()
            else stats.root.collapseAnimation()

        stats.root.startAnimation(animation)

        // Rotate the toggle arrow depending on whether the current view is open or not
        toggle.animate().setDuration(200).rotation(if (onToggleId == state.current) 180f else 0f)

        // Disable recycling if current view is expanded
        isRecyclable(onToggleId != state.current)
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

    slopeCircle.setImageTintList(ColorStateList.valueOf(slope.path.color))
    slopeId.text = slope.path.label
    title.text = slope.name
    title.setTextColor(slope.path.color)
    // The three flakes fill from a threshold: ico 1 lights all three, 2 lights two, 3 lights one,
    // and 4 or more leaves all grey.
    snow1.setPrecipitationIcon(slope.snow.ico < 4)
    snow2.setPrecipitationIcon(slope.snow.ico < 3)
    snow3.setPrecipitationIcon(slope.snow.ico < 2)
    // The condition passed here is precipitation value > 0.
    precipitationText.setTextOrGoneIf(slope.precipitation.getText(context)) { slope.precipitation.value > 0 }
    nightSkiingText.invisibleIf(!slope.isNightSkiing)

    stats.root.gone()
    stats.show(navHostController, itemStats)

    bind(model.select(L.expandState)) { state ->
        // Adjust heights depending on the expand state and current index
        val animation =
            if (state.current == onToggleId) stats.root.expandAnimation()
            else stats.root.collapseAnimation()

        stats.root.startAnimation(animation)

        // Rotate the toggle arrow depending on whether the current view is open or not
        toggle.animate().setDuration(200).rotation(if (onToggleId == state.current) 180f else 0f)

        // Disable recycling if current view is expanded
        isRecyclable(onToggleId != state.current)
    }
}

/**
 * The elevation pair is read as first = bottom and second = top; tapping the address opens the map
 * on this lift's id.
 */
private fun ItemLiftPoiStatsBinding.show(
    navHostController: NavHostController,
    stats: LiftItemStats
) {
    length.text = stats.length.getText(context)
    vertical.text = stats.vertical.getText(context)
    bottomElevation.text = stats.elevation.first.getText(context)
    topElevation.text = stats.elevation.second.getText(context)
    capacity.text = stats.capacity.getText(context)
    address.debounceClick {
        navHostController.startMapActivity(stats.id, LiftPoi::class.java)
    }
}

/**
 * Same as the lift panel, but with altitude instead of elevation, no capacity row, and the map
 * opened on the slope.
 */
private fun ItemSlopePoiStatsBinding.show(
    navHostController: NavHostController,
    stats: SlopeItemStats
) {
    length.text = stats.length.getText(context)
    vertical.text = stats.vertical.getText(context)
    bottomAltitude.text = stats.altitude.first.getText(context)
    topAltitude.text = stats.altitude.second.getText(context)
    address.debounceClick {
        navHostController.startMapActivity(stats.id, SlopePoi::class.java)
    }
}

private fun AppCompatImageView.setPrecipitationIcon(isActive: Boolean) {
    setImageResource(if (isActive) R.drawable.ic_snowflake else R.drawable.ic_snowflake_grey)
}

/**
 * Measures at the parent's width with unbounded height to get the full content height, then
 * collapses to 0 and shows the view. The height then grows linearly, e.g. 300 px reaches 150 at
 * half time, and at the end switches to WRAP_CONTENT so later content changes still resize it.
 */
private fun View.expandAnimation(): Animation {
    measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val actualHeight = measuredHeight
    layoutParams = layoutParams.apply {
        height = 0
    }
    visible()
    return object : Animation() {
        init {
            duration = 350
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams = layoutParams.apply {
                height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                    else (actualHeight * interpolatedTime).toInt()
            }
        }
    }
}

/**
 * Shrinks from the measured height, e.g. 300 px is 225 at a quarter of the time, and at the end
 * hides the view instead of setting 0. The leftover height does not matter because expandAnimation
 * resets it to 0 before showing the view again.
 */
private fun View.collapseAnimation(): Animation {
    measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val actualHeight = measuredHeight
    return object : Animation() {
        init {
            duration = 350
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                gone()
            } else {
                layoutParams = layoutParams.apply {
                    height = actualHeight - (actualHeight * interpolatedTime).toInt()
                }
            }
        }
    }
}
