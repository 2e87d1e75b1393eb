package ui.home

import app.AppState
import app.Msg
import app.S
import app.articles
import app.benefits
import app.common.core.resultScope
import app.core.client.TimedFileStorage
import app.core.client.get
import app.core.client.welriRoBlog
import app.core.client.welriRoFlexiPrices
import app.core.client.welriroBenefits
import app.feed
import app.flexiPrices
import app.isStatsVisible
import app.models.parseArticleResults
import app.models.parseFlexiPricesResults
import app.resort
import app.resortDetail
import app.resortTemp
import app.scrollToTop
import app.scrollToType
import app.send
import gr.Atom
import gr.contentOrNull
import gr.loadOrUpdate
import gr.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.OkHttpClient

private const val CACHE_KEY_ARTICLES = "home_articles"
private const val CACHE_KEY_BENEFITS = "home_benefits"

/**
 * The price category asked for on the dashboard: the adult day ticket.
 */
private const val FLEXI_PRICE_CATEGORY = "1"

/**
 * Reloads everything the dashboard shows for the favourite resort: the resort itself (its flexi
 * prices follow once it is in), the blog articles and the benefits.
 */
fun loadResort() {
    send(Msg.Home.LoadFavoriteResort)
    send(Msg.Feed.LoadArticles)
    send(Msg.Feed.LoadBenefits)
}

/**
 * Reloads the resort opened from the resort list, with its flexi prices.
 */
fun loadTempResort() {
    send(Msg.Home.LoadTempResort)
}

suspend fun Atom<AppState>.updateHome(
    httpClient: OkHttpClient,
    storage: TimedFileStorage,
    msg: Msg.Home,
) {
    when (msg) {
        is Msg.Home.LoadFavoriteResort -> {
            loadOrUpdate(S.resort.resortDetail) {
                resultScope { loadResortDetail(httpClient, this@updateHome) }
            }
            // The prices are asked for the resort just loaded, so they wait for it.
            send(Msg.Feed.LoadFlexiPrices(false))
        }
        is Msg.Home.LoadTempResort -> {
            loadOrUpdate(S.resortTemp.resortDetail) {
                resultScope { loadTempResortDetail(httpClient, this@updateHome) }
            }
            send(Msg.Feed.LoadFlexiPrices(true))
        }
        is Msg.Home.ShowResortStats -> update(S.resort.isStatsVisible, msg.isVisible)
        is Msg.Home.ScrollTab -> update(S.scrollToTop, msg.key)
        is Msg.Home.ScrollType -> update(S.scrollToType, msg.type)
        is Msg.Home.ScrollTypeClear -> update(S.scrollToType, null)
    }
}

/**
 * Articles and benefits are the same for every resort, so they are answered from the cache for
 * its default 12 hours; flexi prices belong to one resort and day and are always fetched.
 */
suspend fun Atom<AppState>.updateFeed(
    httpClient: OkHttpClient,
    storage: TimedFileStorage,
    msg: Msg.Feed,
) {
    when (msg) {
        is Msg.Feed.LoadArticles -> loadOrUpdate(S.feed.articles) {
            storage.get(CACHE_KEY_ARTICLES, ::parseArticleResults)
                ?: httpClient.get(
                    welriRoBlog(),
                    parse = ::parseArticleResults,
                    store = { storage.put(CACHE_KEY_ARTICLES, it) },
                )
        }
        is Msg.Feed.LoadBenefits -> loadOrUpdate(S.feed.benefits) {
            storage.get(CACHE_KEY_BENEFITS) { parseWelriroBenefitsResults(it).orEmpty() }
                ?: httpClient.get(
                    welriroBenefits(),
                    parse = { parseWelriroBenefitsResults(it).orEmpty() },
                    store = { storage.put(CACHE_KEY_BENEFITS, it) },
                )
        }
        is Msg.Feed.LoadFlexiPrices -> {
            val data = if (msg.loadTempResort) S.resortTemp else S.resort
            // Without a loaded resort there is nothing to price.
            val resort = data.resortDetail.get(state())?.contentOrNull?.resort ?: return
            val firstDate = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(Date())
            loadOrUpdate(data.flexiPrices) {
                httpClient.get(
                    welriRoFlexiPrices(resort.twoLetterAcronym, firstDate, FLEXI_PRICE_CATEGORY),
                    parse = ::parseFlexiPricesResults,
                )
            }
        }
    }
}
