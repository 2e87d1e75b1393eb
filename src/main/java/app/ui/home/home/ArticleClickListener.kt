/*
 * Adapts a view click into a call of the given callback with one fixed article.
 */
package app.ui.home.home

import android.view.View
import app.models.ArticlesItem

class ArticleClickListener(
    private val onClick: (ArticlesItem) -> Unit,
    private val article: ArticlesItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(article)
    }
}
