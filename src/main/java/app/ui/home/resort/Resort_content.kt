/*
 * Builds the resort detail screen from three state streams: the resort detail, stored banner
 * overrides and flexi prices. combineState merges them into one State of ResortState, picking the
 * banner and wrapping the flexi price list with the resort's e-shop URL. show binds the combined
 * stream to the layout and, on each Content value, fills every section and wires its navigation.
 * The flexi prices web link and the map button do not depend on the state, so they are wired once,
 * outside the bound block.
 */
package app.ui.home.resort

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.S
import app.flow
import app.notNullFlow
import app.flexiPrices
import app.overrideBanner
import app.resortDetail
import app.resortTemp
import app.storage
import app.core.analytics.AppScreen
import app.core.analytics.logPageViewApp
import app.models.Banner
import app.models.FlexiPriceItem
import app.models.ResortDetail
import app.ui.Screen
import app.ui.home.dashboard.sections.show as showAccommodations
import app.ui.home.dashboard.sections.show as showEvents
import app.ui.home.dashboard.sections.show as showProducts
import app.ui.home.resort.sections.FlexiPriceState
import app.ui.home.resort.sections.show as showCams
import app.ui.home.resort.sections.show as showFlexiPrices
import app.ui.more.showMore
import gr.Content
import gr.ErrorWithMsg
import gr.Failure
import gr.Loading
import gr.State
import gr.bind
import gr.getContentOrNull
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.goneIf
import kotlinx.coroutines.flow.combine
import sk.welriro.R
import sk.welriro.databinding.LayoutResortContentBinding
import ui.home.dashboard.sections.show as showEstablishments

/**
 * Maps the resort detail state onto a ResortState, using the banner overrides and flexi prices
 * only when the detail is Content.
 */
private fun combineState(
    resortDetail: State<ErrorWithMsg, ResortDetail>?,
    overrideBanner: Map<Int, Banner?>,
    flexiPrices: State<ErrorWithMsg, List<FlexiPriceItem>>,
): State<ErrorWithMsg, ResortState> {
    // A null detail is reported as Loading rather than passed through.
    if (resortDetail == null) {
        return Loading
    }

    // Loading and Failure are returned unchanged; any other State subtype throws.
    return when (resortDetail) {
        is Content -> {
            Content(
                ResortState(
                    resort = resortDetail.value.resort,
                    cams = resortDetail.value.cams,
                    events = resortDetail.value.events,
                    establishments = resortDetail.value.establishments,
                    accommodations = resortDetail.value.accommodations,
                    // An override with an empty image falls back to the resort's own banner
                    banner = if (overrideBanner.containsKey(resortDetail.value.resort.id)) {
                        // A null override for this resort also falls back to the resort's banner.
                        overrideBanner[resortDetail.value.resort.id]?.takeIf { it.image.isNotEmpty() } ?: resortDetail.value.resort.banner
                    } else {
                        // Without a resort-specific entry, an entry stored under -1 applies to
                        // every resort, and the resort's banner is used when that entry is absent
                        // too.
                        overrideBanner.getOrDefault(-1, resortDetail.value.resort.banner)
                    },
                    products = resortDetail.value.products,
                    flexiPricesState = FlexiPriceState(
                        flexiPrices.getContentOrNull() ?: mutableListOf(),
                        resortDetail.value.resort.urlEshop!!
                    )
                ),
                resortDetail.update,
            )
        }
        is Loading -> resortDetail
        is Failure -> resortDetail
        else -> throw IllegalStateException("Unrecognized result type")
    }
}

/**
 * The combined stream emits only once each of the three flows has emitted, and again on any later
 * change; non-Content states leave the views as they were.
 */
fun LayoutResortContentBinding.show(navController: NavHostController, activity: ComponentActivity) {
    bind(
        combine(
            S.resortTemp.resortDetail.notNullFlow,
            S.storage.overrideBanner.flow,
            S.resortTemp.flexiPrices.notNullFlow,
            ::combineState
        ),
    ) { state ->
        state.getContentOrNull()?.let { content ->
            eventActionPurchase.goneIf(content.resort.urlEshop.isEmpty())
            eventActionPurchase.debounceClick {
                navController.navigate(Screen.WebViewScreen.createRoute(content.resort.urlEshop))
            }
            // The true value is passed both to the cam section and to the cam route.
            sectionLiveCams.showCams(content.cams, true) { cam ->
                navController.navigate(Screen.LiveCamsScreen.createRoute(cam, true))
            }
            // The page view is logged before navigating.
            sectionEvents.showEvents(content.events) { event ->
                logPageViewApp(
                    context, AppScreen.DetailAdventureScreen(event.name)
                )
                navController.navigate(Screen.EventScreen.createRoute(event))
            }
            sectionEstablishments.showEstablishments(content.establishments) { selectedEstablishment ->
                navController.navigate(Screen.EstablishmentDetailScreen.createRoute(selectedEstablishment))
            }
            sectionAccommodation.showAccommodations(content.accommodations) { selectedAccommodation ->
                navController.navigate(
                    Screen.AccommodationDetailScreen.createRoute(selectedAccommodation, content.resort.type)
                )
            }
            // Gets the controller itself so it can handle its own navigation.
            sectionFlexiPrices.showFlexiPrices(content.flexiPricesState, navController)
            // Products open the same event screen as events but log a product page view.
            sectionProducts.showProducts(content.products) {
                logPageViewApp(
                    context, AppScreen.DetailProductScreen(it.name)
                )
                navController.navigate(Screen.EventScreen.createRoute(it))
            }
            showMore(content.resort.webLinkSections, navController)
        }
    }
    // Registered outside bind, so the handler is set once and does not wait for content.
    sectionFlexiPrices.flexiPricesWeb.debounceClick {
        navController.navigate(Screen.WebViewScreen.createRoute(context.getString(R.string.flexi_prices_url)))
    }
    sectionMap.showMapButton.debounceClick {
        navController.navigate(Screen.MapScreen.route)
    }
}
