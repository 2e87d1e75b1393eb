/*
 * Shows a resort news section of at most two items and binds each kind of news item to the same
 * title and text views. Events that have already started are filtered out first, and the section
 * root is hidden when nothing remains.
 */
package app.ui.home.resort.sections

import app.models.NewsItem
import app.models.NewsResults
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.show
import java.util.Date
import sk.welriro.databinding.ItemNewsResortBinding
import sk.welriro.databinding.ResortSectionNewsBinding

/**
 * Filtering happens before taking two, so started events never use up one of the two slots.
 */
fun ResortSectionNewsBinding.show(news: NewsResults.News)  {

    // Drops events that have already started; an event without a start date counts as started now.
    val newsFiltered = news.items.filterNot { item ->
        return@filterNot (item as? NewsItem.NewsEvent)?.let { event ->
            val fromDate = event.startDate ?: Date()
            if (fromDate <= Date()) return@let true
            else return@let false
        } ?: false
    }.take(2)

    // Only the root depends on the filtered list; the recycler itself is always made visible.
    root.visibleIf(newsFiltered.isNotEmpty())
    newsRecycler.visible()

    return newsRecycler.show(
        items = newsFiltered,
        inflate = ItemNewsResortBinding::inflate,
        show = ItemNewsResortBinding::bind
    )
}


/**
 * Each variant supplies its own pair of fields for the shared title and text views: title/text,
 * name/description or name/label.
 */
internal fun ItemNewsResortBinding.bind(news: NewsItem) {
    when (news) {
        is NewsItem.Important -> {
            title.text = news.title
            text.text = news.text
        }
        is NewsItem.NewsEvent -> {
            title.text = news.name
            text.text = news.description
        }
        is NewsItem.CurrentNew -> {
            title.text = news.name
            text.text = news.label
        }
    }
}
