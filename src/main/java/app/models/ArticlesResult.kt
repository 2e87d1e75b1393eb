/*
 * Turns a JSON array of posts into ArticlesItem values. For each post it takes the title, a
 * plain-text excerpt, the link, large featured-image URLs and category names from the _embedded
 * data. ArticlesResult either wraps such a list or marks that there is none.
 */
package app.models

import androidx.core.text.HtmlCompat
import gr.Json
import gr.get
import gr.list
import gr.mapItems
import gr.nullInt
import gr.nullString
import gr.string

sealed class ArticlesResult {
    data class Articles(val items: List<ArticlesItem>) : ArticlesResult()
    object Empty : ArticlesResult()
}

private fun Json.parseArticles(): List<ArticlesItem> =
    list.map { result ->
        val categories = mutableListOf<String>()
        // wp:term is a list of term groups. Names are added only for terms whose taxonomy equals
        // "category", ignoring case, and the mapItems results are discarded.
        result["_embedded"]["wp:term"].mapItems { category ->
            category.mapItems {
                if (it["taxonomy"].string.equals("category", true)) {
                    categories.add(it["name"].nullString ?: "")
                }
            }
        }.let {
            ArticlesItem(
                result["title"]["rendered"].nullString ?: "",
                HtmlCompat.fromHtml(result["excerpt"]["rendered"].string, 0).toString(),
                result["link"].nullString ?: "",
                result["_embedded"]["wp:featuredmedia"].mapItems {
                    it["media_details"]["sizes"]["large"]["source_url"].nullString ?: ""
                },
                categories,
                result["name"].nullInt ?: 0
            )
        }
    }.ifEmpty { null } ?: listOf()

fun parseArticleResults(json: Json) = json.parseArticles()
