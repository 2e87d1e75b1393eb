/*
 * UI state holding either displayable news items or nothing.
 */
package app.ui.news

sealed class NewsResultsUi {

    data class News(val items: List<DisplayableNewsItem>) : NewsResultsUi()

    object Empty : NewsResultsUi()
}
