/*
 * Fills the home dashboard's layout from shared app state and wires its taps to navigation. The
 * main entry binds the feed articles on their own and combines resort detail, benefits, flexi
 * prices and user ski stats through combineState into one DashboardState. Each time that combined
 * state emits, every section is rendered again from it. The section helpers (articles, benefits,
 * hotlinks, ski stats, weather, resort stats) only set views and click handlers on the bindings
 * they are given. showStats also refreshes any placed home-screen ski-stats widgets.
 */
package app.ui.home.home

import android.animation.ObjectAnimator
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.S
import app.articles
import app.benefits
import app.feed
import app.flexiPrices
import app.flow
import app.notNullFlow
import app.resort
import app.resortDetail
import app.session
import app.skiStats
import app.common.extensions.loadImage
import app.models.ArticlesItem
import app.models.Benefit
import app.models.FlexiPriceItem
import app.models.Hotlinks
import app.models.Resort
import app.models.ResortDetail
import app.models.ResortStats
import app.models.ResortType
import app.models.UserSkiStats
import app.models.WeatherForecast
import app.ui.Screen
import app.ui.home.dashboard.sections.show
import app.ui.home.resort.sections.FlexiPriceState
import app.ui.home.resort.sections.show
import app.ui.resort.selectResortsModal
import app.widget.SkiStatsWidgetProvider
import common.utils.Helpers
import gr.ErrorWithMsg
import gr.State
import gr.bind
import gr.content
import gr.contentOrNull
import gr.show
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.invisible
import gr.miratra.isVisible
import gr.miratra.setTextOrGone
import gr.miratra.setTextOrInvisible
import gr.miratra.string
import gr.miratra.toHtml
import gr.miratra.visible
import gr.miratra.visibleIf
import kotlinx.coroutines.flow.combine
import sk.welriro.R
import sk.welriro.databinding.HomeSectionWeatherBinding
import sk.welriro.databinding.ItemArticleBinding
import sk.welriro.databinding.ItemWelriroBenefitsBinding
import sk.welriro.databinding.ItemHotlinkBinding
import sk.welriro.databinding.LayoutHomeContentBinding
import ui.home.dashboard.sections.show

/**
 * Call once per inflated binding; the bind blocks re-run on every emission, while the click
 * listeners at the end are set only once here.
 */
fun LayoutHomeContentBinding.show(activity: ComponentActivity, navController: NavHostController, contentScrollView: NestedScrollView, scrollToBlog: Boolean = false) {
    // A null article list is treated as empty, which hides the recycler in showArticles.
    bind(S.feed.articles.content) {
        showArticles(it ?: arrayListOf(), ArticleLinkClick(navController))
        if (scrollToBlog) {
            // Posting defers the scroll to the view's message queue, after the freshly bound
            // articles have been laid out, so titleBlogArticles.top reflects the real position
            // rather than a stale or zero value.
            contentScrollView.post {
                contentScrollView.smoothScrollTo(0, titleBlogArticles.top)
            }
        }
    }

    // Resort detail and ski stats use flow and may emit null states; benefits and flexi prices use
    // notNullFlow. combineState turns all four into one DashboardState, so any change in one of
    // them re-renders every section below.
    bind(combine(S.resort.resortDetail.flow, S.feed.benefits.notNullFlow, S.resort.flexiPrices.notNullFlow, S.session.skiStats.flow, ::combineState)) { state ->
        with(sectionEstablishments) {
            show(state.resort?.establishments ?: arrayListOf(), EstablishmentClick(navController))
        }
        with(sectionAccommodation) {
            show(state.resort?.accommodations ?: arrayListOf(), AccommodationClick(navController, state))
        }
        with(sectionEvents) {
            show(state.resort?.events ?: arrayListOf()) { event ->
                navController.navigate(Screen.WebViewScreen.createRoute(event.url))
            }
        }
        showBenefits(state.benefits, navController)
        // Ski stats are hidden in summer. Nothing in this block shows them again; only a later
        // showStats call makes statsRoot visible.
        if (state.resort?.resort?.isSummerSeason == true) {
            homeSectionSkiStats.statsRoot.gone()
        }
        showHotlinks(state.resort?.resort?.hotlinks ?: emptyList()) { hotlink ->
            navController.navigate(Screen.WebViewScreen.createRoute(hotlink.url))
        }
        // The button keeps its previous text when the resort name is null or empty.
        state.resort?.resort?.resortName?.let { if (it.isNotEmpty()) changeResortButton.text = it }

        sectionLiveCams.show(state.resort?.cams ?: emptyList(), false, LiveCamClick(navController))

        sectionFlexiPrices.show(state.flexiPricesState, navController)
        sectionProducts.show(state.products) { product ->
            navController.navigate(Screen.WebViewScreen.createRoute(product.url))
        }

        when (state.resort?.resort?.type) {
            ResortType.SkiResort, ResortType.MountainResort -> {
                // The double bangs hold because the type matched a non-null value, so state.resort
                // and its resort were both present. Stats are shown only outside summer and only
                // when the user has stats.
                if (state.userSkiStats != null && state.resort!!.resort!!.isSummerSeason.not()) {
                    showStats(state.userSkiStats, navController)
                }
            }
            else -> {
                //no-op
            }
        }
    }

    homeSectionSkiStats.myAllStats.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(string(R.string.c_profile_welriro_link3_url)))
    }

    instagram.debounceClick {
        Helpers.openUrl(activity, "https://instagram.example/sample.app")
    }
    facebook.debounceClick {
        Helpers.openUrl(activity, "https://facebook.example/sample.app/")
    }
    changeResortButton.debounceClick { selectResortsModal() }
}

/**
 * Picks the user's current badge from the achievement id and shows distance progress toward the
 * next badge in enum order. When the badge is the last one, the section turns gold, shows a
 * congratulation text and returns early, so none of the progress fields are filled.
 */
fun LayoutHomeContentBinding.showStats(stats: UserSkiStats?, navController: NavHostController) {
    // Widgets are refreshed on every render, so the home-screen widget is redrawn whenever the
    // dashboard shows stats.
    updateWidgets(context)
    val badge = SKI_STATS_BADGES.fromId(stats?.ski_achievement_text_id)
    homeSectionSkiStats.statsRoot.visible()
    homeSectionSkiStats.skiStatus.text = badge.title
    // An empty badge title collapses the status line instead of leaving a blank gap.
    homeSectionSkiStats.skiStatus.visibility = if (badge.title.isNotEmpty()) View.VISIBLE else View.GONE
    homeSectionSkiStats.userElevation.text = stats?.getElevation()
    homeSectionSkiStats.userDistance.text = stats?.getDistance()
    homeSectionSkiStats.userSkierDays.text = stats?.getSkierDays(context)
    homeSectionSkiStats.image.setImageResource(badge.imageResId)
    homeSectionSkiStats.rules.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(context.getString(R.string.my_stats_rules_url)))
    }
    // The rules link is shown only for the NONE badge.
    homeSectionSkiStats.rules.visibility = if (badge == SKI_STATS_BADGES.NONE) View.VISIBLE else View.GONE
    // The next badge is the enum constant right after the current one; the last constant has none.
    val nextBadge = if (badge.ordinal + 1 < SKI_STATS_BADGES.values().size) SKI_STATS_BADGES.values()[badge.ordinal + 1] else null
    if (nextBadge == null) {
        homeSectionSkiStats.progress.visibility = View.GONE
        homeSectionSkiStats.statsRoot.setBackgroundResource(R.drawable.ski_stats_bg_gold)
        homeSectionSkiStats.nextTargetText.setText(R.string.my_stats_done_gratulation)
        return
    }
    homeSectionSkiStats.startDistance.text = badge.minDistanceKm.toString() + " km"
    homeSectionSkiStats.endDistance.text = nextBadge.minDistanceKm.toString() + " km"

    // Mode 0 is the legacy HTML parsing mode. Only the badge name and distance are wrapped in bold
    // tags, after the capitalised lead-in string.
    homeSectionSkiStats.nextTargetText.text = Html.fromHtml(context.getString(R.string.my_stats_next_step)
        .capitalize() + " <b>" + nextBadge.name + " " + nextBadge.minDistanceKm + " km</b>", 0)
    // The bar spans only the gap between the two thresholds. For example, a current badge at 100
    // km and a next one at 250 km give max 150; a distance of 180 km gives progress 80.
    homeSectionSkiStats.progress.max = (nextBadge.minDistanceKm - badge.minDistanceKm)
    // The distance is truncated to whole kilometres. Missing stats count as 0, which makes
    // progress negative for any badge whose threshold is above zero.
    val progress = (stats?.distance?.toInt() ?: 0) - badge.minDistanceKm
    homeSectionSkiStats.progress.progress = (progress)
}

/**
 * Redraws every placed instance of SkiStatsWidgetProvider, passing each one the size options it
 * currently has. Zero placed widgets means nothing happens.
 */
fun updateWidgets(context: Context) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, SkiStatsWidgetProvider::class.java))
    for (appWidgetId in appWidgetIds) {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        SkiStatsWidgetProvider().updateAppWidget(context, appWidgetManager, appWidgetId, options)
    }
}

/**
 * The recycler is hidden when the list is empty, but the item binder still runs for whatever items
 * there are.
 */
fun LayoutHomeContentBinding.showArticles(articles: List<ArticlesItem>, onClick: (ArticlesItem) -> Unit) {
    articlesRecycler.visibleIf(articles.isNotEmpty())
    val inflater: LayoutInflater = LayoutInflater.from(articlesRecycler.context)
    articlesRecycler.show(articles, ItemArticleBinding::inflate) { item ->
        title.text = item.title
        perex.text = item.subtitle

        // Rows can be reused, so old category chips are removed before this item's chips are
        // added. Otherwise the chips would pile up across rebinds.
        categories.removeAllViews()
        item.categories.forEach {
            // Each category becomes its own inflated chip. The chip has no parent at inflate time,
            // so it gets no parent-derived layout parameters.
            val chip = inflater.inflate(R.layout.item_article_category, null)
            chip.findViewById<TextView>(R.id.category).text = it
            categories.addView(chip)
        }

        // Only the first photo is used; with no photos the placeholder drawable is shown.
        articleImage.loadImage(item.photo.firstOrNull(), R.drawable.empty_background_no_hotel_photo)
        root.debounceClick { onClick(item) }
    }
}

/**
 * An empty list returns before anything is touched, so the title and recycler keep whatever
 * visibility they already had.
 */
fun LayoutHomeContentBinding.showBenefits(benefits: List<Benefit>, navController: NavController) {
    if (benefits.isEmpty()) {
        return
    }

    titleBenefits.visibility = View.VISIBLE
    benefitsRecycler.apply {
        visibility = View.VISIBLE
        setHasFixedSize(true)
    }

    // Only topped benefits are listed, followed by one sentinel Benefit with id -1 that is always
    // last. Two topped benefits, for example, give three rows.
    val newList = benefits.filter { it.isTopped } + Benefit(-1, "", "", arrayListOf(), "", "", "", "", "", "", "", "", "", "", true)
    benefitsRecycler.show(newList, ItemWelriroBenefitsBinding::inflate) { item ->
        title.text = item.title.trim()
        subtitle.text = item.subtitle.trim()
        description.text = item.shortDescription.toHtml().trim()
        badgeText.text = item.badgeText
        image.loadImage(item.logo, R.drawable.empty_background_no_hotel_photo)

        // Both views are reset on every bind, because a recycled row may have shown the sentinel
        // before.
        showMoreRoot.visibility = View.GONE
        benefitMain.visibility = View.VISIBLE
        // the extra item with id -1 is the show-more button
        if (item.id == -1) {
            showMoreRoot.visibility = View.VISIBLE
            benefitMain.visibility = View.GONE
        }
        // The click handler receives the full unfiltered benefits list, not only the topped ones
        // shown.
        root.debounceClick(BenefitClick(item, navController, benefits))
    }
}

fun LayoutHomeContentBinding.showHotlinks(links: List<Hotlinks>, onClick: (Hotlinks) -> Unit) {
    hotlinksRecycler.visibleIf(links.isNotEmpty())
    hotlinksRecycler.show(links, ItemHotlinkBinding::inflate) { item ->

        when {
            // A single hotlink fills the whole width. Two or more each take the fixed width from
            // the hotlinks_item_width dimension.
            links.size == 1 -> {
                cardView.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            else -> {
                cardView.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.hotlinks_item_width)
            }
        }

        title.text = item.name.trim()
        text.text = item.description.trim()
        root.debounceClick { onClick(item) }
    }
}

/**
 * Needs weatherForecast to hold at least three entries, since it is indexed 0 to 2 directly. An
 * empty average temperature hides the whole section and returns before any listener or text is
 * set.
 */
fun HomeSectionWeatherBinding.showWeather(resort: Resort, stats: ResortStats, weatherForecast: List<WeatherForecast>, navController: NavHostController, isTempResort: Boolean) {
    if (stats.temperature.tempAvg.isEmpty()) {
        root.gone()
        return
    }

    root.debounceClick {
        navController.navigate(Screen.ResortsStatsScreen.createRoute(isTempResort))
    }

    weatherRoot.visible()

    weatherCircle.debounceClick {
        // The forecast rows' visibility decides the direction. Hidden rows rotate the circle 0 to
        // 180 degrees as they open, and shown rows rotate it 180 to 360 as they close, so it ends
        // upright again.
        val animator = when {
            forecastDay1.root.isVisible.not() -> ObjectAnimator.ofFloat(weatherCircle, "rotation", 0f, 180f)
            else -> ObjectAnimator.ofFloat(weatherCircle, "rotation", 180f, 360f)
        }
        animator.duration = 700
        animator.start()
        // Each view flips on its own current visibility. The three days and two separators stay in
        // step only while they all start in the same state.
        forecastDay1.root.visibility = if (forecastDay1.root.isVisible.not()) View.VISIBLE else View.GONE
        forecastDay2.root.visibility = if (forecastDay2.root.isVisible.not()) View.VISIBLE else View.GONE
        forecastDay3.root.visibility = if (forecastDay3.root.isVisible.not()) View.VISIBLE else View.GONE
        separator1.visibility = if (separator1.isVisible.not()) View.VISIBLE else View.GONE
        separator2.visibility = if (separator2.isVisible.not()) View.VISIBLE else View.GONE
    }

    val forecast1 = weatherForecast[0]
    // A failed icon load is ignored here, unlike the main weather icon below, which goes invisible
    // on failure.
    forecastDay1.icon.loadImage(forecast1.temperature.icon, R.drawable.missing_asset_placeholder, onFailed = {})
    val unit = stats.temperature.unit
    forecastDay1.day.text = convertDateToDayOfWeek(forecast1.date)
    forecastDay1.date.text = forecast1.date
    forecastDay1.dayTemp.text = "${forecast1.temperature.tempMax} $unit"
    forecastDay1.nightTemp.text = "${forecast1.temperature.tempMin} $unit"

    val forecast2 = weatherForecast[1]
    forecastDay2.icon.loadImage(forecast2.temperature.icon, R.drawable.missing_asset_placeholder, onFailed = {})
    forecastDay2.day.text = convertDateToDayOfWeek(forecast2.date)
    forecastDay2.date.text = forecast2.date
    forecastDay2.dayTemp.text = "${forecast2.temperature.tempMax} $unit"
    forecastDay2.nightTemp.text = "${forecast2.temperature.tempMin} $unit"

    val forecast3 = weatherForecast[2]
    forecastDay3.icon.loadImage(forecast3.temperature.icon, R.drawable.missing_asset_placeholder, onFailed = {})
    forecastDay3.day.text = convertDateToDayOfWeek(forecast3.date)
    forecastDay3.date.text = forecast3.date
    forecastDay3.dayTemp.text = "${forecast3.temperature.tempMax} $unit"
    forecastDay3.nightTemp.text = "${forecast3.temperature.tempMin} $unit"

    locationWeather.setTextOrGone(resort.resortName)
    when (stats) {
        is ResortStats.SkiStats -> {
            // Ski stats show the min/max temperature groups and their separators; water stats hide
            // the same views. So the section stays correct when it switches between the two resort
            // kinds.
            weatherIcon.loadImage(stats.temperature.icon, R.drawable.missing_asset_placeholder, onFailed = { weatherIcon.invisible() })
            temperatureWind.min.text = "${stats.temperature.tempMin} $unit"
            temperatureWind.max.text = "${stats.temperature.tempMax} ${stats.temperature.unit}"
            temperature.text = stats.temperature.temp.toString()
            temperatureWind.wind.setTextOrInvisible(stats.wind.windSpeedAvg)
            temperatureWind.windUnit.setTextOrInvisible(stats.wind.windSpeedUnit)
            temperatureWind.maxTemperatureGroup.visible()
            temperatureWind.minTemperatureGroup.visible()
            temperatureWind.verticalSeparator.visible()
            temperatureWind.verticalSeparator2.visible()
        }
        is ResortStats.WaterStats -> {
            weatherIcon.loadImage(stats.temperature.icon, R.drawable.missing_asset_placeholder, onFailed = { weatherIcon.invisible() })
            temperatureWind.maxTemperatureGroup.gone()
            temperatureWind.minTemperatureGroup.gone()
            temperatureWind.verticalSeparator.gone()
            temperatureWind.verticalSeparator2.gone()
            temperature.text = stats.temperature.temp.toString()
            temperatureWind.wind.setTextOrInvisible(stats.wind.windSpeedAvg)
            temperatureWind.windUnit.setTextOrInvisible(stats.wind.windSpeedUnit)
        }
    }
}

/**
 * Every group is made visible first, so a summer ski resort can then hide its slope and snow parts
 * without leaving stale state from an earlier call.
 */
fun LayoutHomeContentBinding.resortWeatherStats(resort: Resort, stats: ResortStats, isSummerApp: Boolean, navController: NavHostController, isTempResort: Boolean) {
    resortWeatherStats.debounceClick {
        navController.navigate(Screen.ResortsStatsScreen.createRoute(isTempResort))
    }
    slopeStatsRoot.visible()
    resortsFilter.visible()
    snowStatsRoot.visible()
    divider2.visible()
    divider1.visible()
    locationWeatherCondition.text = resort.resortName
    when (stats) {
        is ResortStats.SkiStats -> {
            when {
                // Equal bounds show a single value. For example, 10 and 10 give "10 <unit>", while
                // 5 and 10 give "5 - 10 <unit>".
                stats.precipitationMax == stats.precipitationMin -> {
                    snow.text = "${stats.precipitationMax} ${stats.precipitationUnit}"
                }
                else -> {
                    snow.text = "${stats.precipitationMin} - ${stats.precipitationMax} ${stats.precipitationUnit}"
                }
            }
            slopes.text = string(R.string.home_slopes_number, stats.slopesOpen, stats.slopesAll)
            skilifts.text = string(R.string.home_slopes_number, stats.liftsOpen, stats.liftsAll)
            slopesText.text = string(R.string.skistats_label_slopes_label)
            skiliftsText.text = string(R.string.skistats_label_skilifts_label)
            snowText.text = string(R.string.skistats_label_snow_label)
            // In summer only the lift count stays visible, and it gets a skilift icon on its left
            // with the standard icon padding.
            if (isSummerApp) {
                slopeStatsRoot.gone()
                snowStatsRoot.gone()
                divider2.gone()
                divider1.gone()
                val padding = skilifts.context.resources.getDimensionPixelSize(R.dimen.icon_text_padding)
                skilifts.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_skilift, 0, 0, 0)
                skilifts.compoundDrawablePadding = padding
            }
        }
        is ResortStats.WaterStats -> {
            // Water resorts reuse the snow, slopes and lifts fields for temperature, pools and
            // water slides.
            snowText.text = string(R.string.skistats_label_weatherLabel)
            snow.text = "${stats.temperature.temp}"
            slopesText.text = string(R.string.skistats_label_pools_label)
            skiliftsText.text = string(R.string.skistats_label_waterslides_label)
            slopes.text = string(R.string.home_slopes_number, stats.poolsOpen, stats.poolsAll)
            skilifts.text = string(R.string.home_slopes_number, stats.slidesOpen, stats.slidesAll)
        }
        else -> {
            // Any other kind of ResortStats hides the whole stats block.
            resortWeatherStats.gone()
        }
    }
}

/**
 * Expects dates shaped like "dd.MM.yyyy" and returns the full weekday name in the default locale.
 * A date in any other shape makes parse throw.
 */
fun convertDateToDayOfWeek(dateString: String): String {
    val date = SimpleDateFormat("dd.MM.yyyy").parse(dateString)
    return SimpleDateFormat("EEEE").format(date)
}

/**
 * Turns the four states into a DashboardState, taking content only where a state has it. A missing
 * resort detail leaves the resort null, the products empty and the flexi prices with an empty
 * e-shop URL. A missing benefits or flexi-prices content gives an empty list.
 */
internal fun combineState(
    resortDetailState: State<ErrorWithMsg, ResortDetail>?,
    benefitsState: State<ErrorWithMsg, List<Benefit>>,
    flexiPricesState: State<ErrorWithMsg, List<FlexiPriceItem>>,
    skiStatsState: State<ErrorWithMsg, UserSkiStats>?
): DashboardState {
    val resortDetail = resortDetailState.contentOrNull
    val benefits = benefitsState.contentOrNull ?: emptyList()
    // This hotlinks slot is always an empty list; the dashboard reads its hotlinks from the resort
    // detail instead.
    val hotlinks = listOf<Hotlinks>()
    val flexiPrices = FlexiPriceState(flexiPricesState.contentOrNull ?: arrayListOf(), resortDetailState.contentOrNull?.resort?.urlEshop ?: "")
    val products = resortDetailState.contentOrNull?.products ?: arrayListOf()
    val userSkiStats = skiStatsState.contentOrNull
    return DashboardState(resortDetail, benefits, hotlinks, flexiPrices, products, userSkiStats)
}
