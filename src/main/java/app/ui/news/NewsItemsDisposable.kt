/*
 * When the effect leaves composition, sends one CheckSeenNews message holding the distinct ids of
 * every listed item except news events; duplicate ids collapse in the set.
 */
package app.ui.news

import androidx.compose.runtime.DisposableEffectResult
import app.Msg
import app.models.NewsItem
import app.send

class NewsItemsDisposable(
  private val items: List<DisplayableNewsItem>
) : DisposableEffectResult {
  override fun dispose() {
    send(
      Msg.News.CheckSeenNews(
        items
          .filterNot { it.newsItem is NewsItem.NewsEvent }
          .map(DisplayableNewsItem::newsItem)
          .map(NewsItem::newsItemId)
          .toSet()
      ),
    )
  }
}
