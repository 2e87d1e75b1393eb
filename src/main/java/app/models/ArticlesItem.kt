/*
 * Carries one article's display fields as filled by parseArticles.
 */
package app.models

data class ArticlesItem(
    val title: String,
    val subtitle: String,
    val link: String,
    val photo: List<String>,
    val categories: List<String>,
    val readTime: Int
)
