/*
 * A summary card for a news list. setNews drops events whose start is not in the future and hides
 * the widget when nothing remains. Otherwise it shows up to three stacked cards and fills the
 * first from one item, chosen by priority: Important, then CurrentNew, then NewsEvent. Each kind
 * has its own filler that sets icon, text, strip color and time. A counter then replaces the icon
 * when several items exist, and a click on the first card is forwarded to this view's own click
 * listener.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.extensions.getRelative
import app.common.extensions.loadImage
import app.models.NewsItem
import app.models.NewsResults
import app.models.StatusType
import gr.miratra.gone
import gr.miratra.invisibleIf
import gr.miratra.setTextOrGone
import gr.miratra.setTextOrInvisible
import gr.miratra.toHtml
import gr.miratra.underline
import gr.miratra.visible
import gr.miratra.visibleIf
import sk.welriro.R
import java.util.ArrayList
import java.util.Date

class NewsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    init {
        // Inflation happens before any lazy view lookup, since the lazies resolve children only on
        // first access.
        inflate(context, R.layout.widget_news, this)
    }

    private val card1 by lazy { findViewById<View>(R.id.card_1) }
    private val card2 by lazy { findViewById<View>(R.id.card_2) }
    private val card3 by lazy { findViewById<View>(R.id.card_3) }
    private val stripView by lazy { findViewById<View>(R.id.strip) }
    private val iconView by lazy { findViewById<ImageView>(R.id.icon) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.text) }
    private val moreView by lazy { findViewById<TextView>(R.id.more) }
    private val timeView by lazy { findViewById<TextView>(R.id.time) }
    private val counterView by lazy { findViewById<TextView>(R.id.counter) }

    fun setNews(news: NewsResults.News) {
        val items: ArrayList<NewsItem> = ArrayList<NewsItem>()
        for (item in news.items) {
            // events are shown only while their start date lies in the future
            if (item !is NewsItem.NewsEvent || (item.startDate ?: Date()) > Date()) {
                items.add(item)
            }
        }
        if (items.isEmpty()) {
            gone()
            return
        }
        visible()
        // The extra cards appear as a stack hint: two items show card2, and three or more also
        // show card3.
        card2.visibleIf(items.size > 1)
        card3.visibleIf(items.size > 2)

        // The throw is reached only when no remaining item is one of these three kinds.
        val item = items.find {
            it is NewsItem.Important
        } ?: items.find {
            it is NewsItem.CurrentNew
        } ?: items.find {
            it is NewsItem.NewsEvent
        } ?: throw IllegalStateException()

        if (item is NewsItem.Important) {
            setImportantItem(item)
        } else if (item is NewsItem.NewsEvent) {
            setEventsItem(item)
        } else if (item is NewsItem.CurrentNew) {
            setCurrentNewItem(item)
        }
        // For example, 150 items shows "99+", while a single item hides the counter. This runs
        // after the filler, so with several items the counter takes the icon's place.
        counterView.text = if (items.size > 99) "99+" else items.size.toString()
        counterView.visibleIf(items.size > 1)
        iconView.invisibleIf(items.size > 1)
        // The listener is replaced on each call, so repeated setNews calls do not stack handlers.
        card1.setOnClickListener {
            callOnClick()
        }
        moreView.underline()
    }

    private fun setImportantItem(item: NewsItem.Important) {
        iconView.visibleIf(item.icon.isNotEmpty())
        // The placeholder drawable is passed along with the icon URL.
        iconView.loadImage(item.icon, R.drawable.news_list_image_bg)
        descriptionView.text = item.text
        stripView.setBackgroundResource(R.color.newsStripImportant)
        // A null date makes the time invisible while keeping its space, unlike events, where it is
        // gone.
        timeView.setTextOrInvisible(item.date?.getRelative())
    }

    private fun setEventsItem(item: NewsItem.NewsEvent) {
        iconView.visibleIf(item.icon.isNotEmpty())
        iconView.loadImage(item.icon, R.drawable.news_list_image_bg)
        // The short description is rendered as HTML. If the result is empty, the event name is
        // shown instead.
        descriptionView.text = item.shortDescription.toHtml().let { short ->
            if (short.isEmpty()) {
                item.name
            } else {
                short
            }
        }
        timeView.gone()
        stripView.setBackgroundResource(R.color.newsStripEvents)
    }

    private fun setCurrentNewItem(item: NewsItem.CurrentNew) {
        iconView.apply {
            setImageResource(
                when (item.type) {
                    StatusType.ZJAZDOVKA,
                    StatusType.ZJAZDOVKA_2,
                    StatusType.TRAVERZ -> R.drawable.ic_slope
                    StatusType.SEDACKOVA_LANOVKA -> R.drawable.ic_lift
                    StatusType.VLEK,
                    StatusType.PASOVY_PREPRAVNIK -> R.drawable.ic_chairlift
                    StatusType.KABINOVA_LANOVKA,
                    StatusType.VISUTA_LANOVA_DRAHA,
                    StatusType.POZEMNA_LANOVA_DRAHA,
                    StatusType.TWINLINER -> R.drawable.ic_skilift
                    StatusType.UNKNOWN -> R.drawable.ic_unknown
                }
            )
        }
        descriptionView.text = item.name + "\n" + item.status
        // A null updatedAt is passed as an empty string.
        timeView.setTextOrGone(item.updatedAt?.getRelative() ?: "")
        stripView.setBackgroundResource(R.color.newsStripStatus)
    }
}
