/*
 * Either Empty, with no news, or one combined list of items.
 */
package app.models

sealed class NewsResults {
    object Empty : NewsResults()
    data class News(val items: List<NewsItem>) : NewsResults()
}
