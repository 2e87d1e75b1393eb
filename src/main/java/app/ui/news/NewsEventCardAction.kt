/*
 * Click action for news event cards that does nothing: invoking it with any event only returns
 * Unit.
 */
package app.ui.news

import app.models.NewsItem

internal object NewsEventCardAction : (NewsItem.NewsEvent) -> Unit {
  override fun invoke(event: NewsItem.NewsEvent) = Unit
}
