/*
 * Pairs a news item with the values shown for it, plus open, seen and detail-available flags.
 */
package app.ui.news

import app.models.NewsItem
import java.util.Date

/**
 * Image URL, title, description and date may be null; placeholderResource is null by default, and
 * both flags after date default to false.
 */
data class DisplayableNewsItem(
        val newsItem: NewsItem,
        val imageUrl: String?,
        val placeholderResource: Int? = null,
        val title: String?,
        val description: String?,
        val isOpen: Boolean,
        val date: Date?,
        val isDetailAvailable: Boolean = false,
        val seen: Boolean = false
)
