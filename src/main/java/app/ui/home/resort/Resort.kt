/*
 * Wires the resort detail screen. Two bindings on the temporary resort-detail state fill the
 * header card, weather sections, photo pager and toolbar title from content, and switch the
 * loading, content and failure panels. Retry and pull-to-refresh both call loadTempResort, whose
 * new states come back through the same flow. The collapsing-header routine builds two sets of 350
 * ms int and float animators between the expanded and collapsed measurements, then collects scroll
 * changes in an attached scope. Small helpers turn a progress fraction into a blur radius or an
 * alpha.
 */
package app.ui.home.resort

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.S
import app.common.extensions.updateMargin
import app.common.utils.px
import app.core.client.parseApiError
import app.models.ResortDetail
import app.models.TimeRange
import app.notNullFlow
import app.resortDetail
import app.resortTemp
import app.selectedResort
import app.storage
import app.ui.home.home.showWeather
import app.ui.setupPager
import app.widget.NestedScrollViewWithMaxHeight
import com.github.mmin18.widget.RealtimeBlurView
import gr.ErrorWithMsg
import gr.State
import gr.attachedScope
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.dimen
import gr.miratra.invisible
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.getContentOrNull
import gr.getFailureOrNull
import gr.isContent
import gr.isFailure
import gr.isLoading
import gr.isUpdateRunning
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import sk.welriro.R
import sk.welriro.databinding.ActivityResortDetailBinding
import sk.welriro.databinding.LayoutHomeSelectResortBinding
import ui.home.loadTempResort
import ui.home.dashboard.sections.openCloseTime

fun ActivityResortDetailBinding.show(activity: ComponentActivity, navController: NavHostController) {
    // The stored selected resort fills the card at once with only its name and isOpen true;
    // because dates is null here, resortPreload leaves the open/close time untouched.
    bind(S.storage.selectedResort.notNullFlow) { resort ->
        selectResort.resortPreload(resort.resortName, true, null, null)
    }
    // Once detail content arrives, the same card is overwritten with the real open state, business
    // hours and cause title, so whichever flow emits last decides what the card shows.
    bind(S.resortTemp.resortDetail.notNullFlow) { it: State<ErrorWithMsg, ResortDetail> ->
        it.getContentOrNull()?.let { it: ResortDetail -> // This is resort content screen
            selectResort.resortPreload(it.resort.resortName, it.resort.isOpen, it.resort.businessHours24, it.resort.causeTitle)
            resortContent.sectionWeatherCondition.show(it.resortStats, it.resort.isSummerSeason, navController, true)
            resortContent.sectionWeatherCondition.sectionWeather.showWeather(it.resort, it.resortStats, it.weatherForecast, navController, true)
            headerToolbar.run { tvHeaderTitle.text = it.resort.resortName }
        }
    }

    failure.retryButton.debounceClick { loadTempResort() }
    // The failure panel offers retry only; the cancel button is hidden every time the screen is
    // shown.
    failure.cancelButton.invisible()

    headerToolbar.backArrow.debounceClick { navController.navigateUp() }
    back.debounceClick { activity.onBackPressed() }

    resortContent.show(navController, activity)

    swipeRefreshLayout.setOnRefreshListener { loadTempResort() }

    // A second binding on the same flow drives visibility, and each panel follows its own state
    // predicate.
    bind(S.resortTemp.resortDetail.notNullFlow) { it: State<ErrorWithMsg, ResortDetail> ->
        loading.visibleIf(it.isLoading())
        resortContent.root.visibleIf(it.isContent())
        failure.root.visibleIf(it.isFailure())
        // The refresh spinner follows isUpdateRunning, so it stops when a reload ends, whatever
        // the result.
        swipeRefreshLayout.isRefreshing = it.isUpdateRunning()

        // Any state without content passes an empty list, which clears the photos while loading or
        // after a failure.
        thumbnailPager.setupPager(activity, it.getContentOrNull()?.resort?.allPhotos ?: arrayListOf())

        // A failure is turned into a title and message by parseApiError before it is shown on the
        // failure panel.
        it.getFailureOrNull()?.let { err ->
            parseApiError(err).let { error ->
                failure.errorTitle.text = error.title
                failure.errorExplanation.text = error.message
                failure.retryButton.visible()
            }
        }

    }

    NestedScrollViewWithMaxHeight.headerBannerScroll(contentScrollView, headerToolbar.root)

}

private fun ActivityResortDetailBinding.initCollapsingUi(statusBarHeight: Int) {
    val scrollChanges = callbackFlow<Pair<Int, Int>> {  }

    // Each top measurement adds statusBarHeight, so the bar and the name positions are measured
    // below the status bar.
    val collapsedBarHeight = dimen(R.dimen.collapsedBar_height).toInt() + statusBarHeight
    val resortNameBigMarginTop = px(300) + statusBarHeight
    val resortNameBigMarginLeft = dimen(R.dimen.margin16dp).toInt()
    val collapsedBarHeightBig = dimen(R.dimen.collapsedBar_height).toInt() + statusBarHeight
    val resortNameSmallMarginTop = px(270) + statusBarHeight
    val resortNameSmallMarginLeft = px(56)
    val resortCardRadiusExtended = dimen(R.dimen.margin10dp).toInt()
    val resortCardRadiusCollapsed = px(92)
    val iconSizeBig = px(20)
    val iconSizeSmall = px(12)
    val marginCaptionBig = px(50)
    val marginCaptionSmall = px(100)

    // These values go to the textSize setter, which reads a plain float as scaled pixels rather
    // than raw pixels.
    val resortNameSizeBig = 30F
    val resortNameSizeSmall = 18F
    val marginResortCaptionBig = px(8)
    val marginResortCaptionSmall = px(0)

    val decreaseCollapsedBarHeight = onIntValueAnimator(collapsedBarHeight, resortNameBigMarginTop) { it, _ ->
    }
    val decreaseResortNameSmallMarginTop = onIntValueAnimator(collapsedBarHeightBig, resortNameSmallMarginTop) { it, _ ->

    }
    val decreaseResortCardRadius = onIntValueAnimator(marginCaptionBig, marginCaptionSmall) { it, _ ->
    }
    // Only the bottom margin animates, from resortCardRadiusExtended to resortCardRadiusCollapsed;
    // the left margin stays at resortCardRadiusExtended and the top margin at statusBarHeight.
    val setResortCardMarginCollapsed = onIntValueAnimator(resortCardRadiusExtended, resortCardRadiusCollapsed) { i, _ ->
        selectResort.root.updateMargin(left = resortCardRadiusExtended, top = statusBarHeight, bottom = i)
    }
    val decreaseResortNameSmallSize = onFloatValueAnimator(resortNameSizeSmall, resortNameSizeBig) { f, _ ->
        selectResort.resortNameBig.textSize = f
    }
    val decreaseIconSize = onIntValueAnimator(iconSizeSmall, iconSizeBig) { _, _ ->
    }
    val decreaseNavIconMarginStart = onFloatValueAnimator(marginResortCaptionSmall.toFloat(), marginResortCaptionBig.toFloat()) { f, i -> }

    // This set runs every animator toward the collapsed values at the same time; the set at 158
    // runs the mirror animators back to the expanded values.
    AnimatorSet().playTogether(
        decreaseCollapsedBarHeight,
        decreaseResortNameSmallMarginTop,
        setResortCardMarginCollapsed,
        decreaseResortNameSmallSize,
        decreaseIconSize,
        decreaseResortCardRadius,
        decreaseNavIconMarginStart,
    )

    val increaseCollapsedBarHeight = onIntValueAnimator(resortNameBigMarginTop, collapsedBarHeight) { it, _ ->
    }
    val increaseResortNameSmallMarginTop = onIntValueAnimator(resortNameSmallMarginTop, collapsedBarHeightBig) { it, _ ->

    }
    val increaseResortCardRadius = onIntValueAnimator(marginCaptionSmall, marginCaptionBig) { it, _ ->
    }
    val setResortCardMarginExtended = onIntValueAnimator(resortCardRadiusCollapsed, resortCardRadiusExtended) { i, _ ->
        selectResort.root.updateMargin(left = resortCardRadiusExtended, top = statusBarHeight, bottom = i)
    }
    val increaseResortNameSmallSize = onFloatValueAnimator(resortNameSizeBig, resortNameSizeSmall) { f, i ->
        selectResort.resortNameBig.textSize = f
    }
    val increaseResortCaptionMarginTop = onIntValueAnimator(iconSizeBig, iconSizeSmall) { _, _ ->
    }
    val increaseNavIconMarginStart = onFloatValueAnimator(marginResortCaptionBig.toFloat(), marginResortCaptionSmall.toFloat()) { f, i -> }

    AnimatorSet().playTogether(
        increaseCollapsedBarHeight,
        increaseResortNameSmallMarginTop,
        setResortCardMarginExtended,
        increaseResortNameSmallSize,
        increaseResortCaptionMarginTop,
        increaseResortCardRadius,
        increaseNavIconMarginStart,
    )

    // Unary minus binds first, so the range is (-collapsedBarHeight + 50)..collapsedBarHeight;
    // with a bar height of 100 it is -50..100.
    val scrollTriggers = -collapsedBarHeight + 50..collapsedBarHeight
    attachedScope {
        var resortNameSmallAnimJob: Job? = null

        scrollChanges.collect { (scrollX, scrollY) ->
            // Ignore scroll events while the toolbar is animating
            if (decreaseCollapsedBarHeight.isRunning || increaseCollapsedBarHeight.isRunning) return@collect

            // The previous job is cancelled before a new one starts, so only the newest scroll
            // event keeps a running job.
            resortNameSmallAnimJob?.cancel()
            resortNameSmallAnimJob = launch {
            }
        }
    }
}

// The animated fraction is passed on rounded to two decimals
private fun onIntValueAnimator(start: Int, end: Int, onUpdate: (Int, Float) -> Unit) = ValueAnimator.ofInt(start, end).apply {
    // The duration is 350 ms, the same as in onFloatValueAnimator, so the int and float animators
    // in one set finish together.
    duration = 350L
    // String.format uses the default locale, which may write a decimal comma; the comma is swapped
    // for a dot so toFloat can parse it, e.g. "0,46" becomes 0.46.
    addUpdateListener { onUpdate(animatedValue as Int, String.format("%.2f", animatedFraction).replace(',', '.').toFloat()) }
}

/**
 * Same as onIntValueAnimator but for float values, such as the text size passed to the textSize
 * setter.
 */
private fun onFloatValueAnimator(start: Float, end: Float, onUpdate: (Float, Float) -> Unit) = ValueAnimator.ofFloat(start, end).apply {
    duration = 350L
    addUpdateListener { onUpdate(animatedValue as Float, String.format("%.2f", animatedFraction).replace(',', '.').toFloat()) }
}

/**
 * Sets the card's resort name and, only when a time range is given, the open/close text built from
 * its start and end times.
 */
private fun LayoutHomeSelectResortBinding.resortPreload(
    resortName: String,
    isOpen: Boolean,
    dates: TimeRange?,
    openText: String?,
) {
    resortNameBig.text = resortName
    dates?.let {
        openCloseTime.openCloseTime(isOpen, arrayListOf(it.timeFrom, it.timeTo), openText)
    }
}

private fun RealtimeBlurView.calculateAndSetBlurRadius(progress: Float) {
    // Progress from 0 to 1 maps to a radius from 0 to 50; for example, 0.5 gives 25.
    this.setBlurRadius(50 * (progress))
}

private fun View.calculateAndSetAlpha(progress: Float) {
    // The view is hidden only when progress is exactly 0; any other value shows it with that value
    // as its alpha.
    visibleIf(condition = progress != 0f)
    this.alpha = progress
}
