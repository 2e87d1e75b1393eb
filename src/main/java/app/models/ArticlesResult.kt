package app.models

/**
 * Sealed, so a when over Articles and Empty needs no else branch.
 */
sealed class ArticlesResult {
    data class Articles(val items: List<ArticlesItem>) : ArticlesResult()
    object Empty : ArticlesResult()
}
