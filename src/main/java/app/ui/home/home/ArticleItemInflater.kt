/*
 * Function object that inflates an ItemArticleBinding, passing the attach flag straight through to
 * decide whether the view joins the parent.
 */
package app.ui.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.welriro.databinding.ItemArticleBinding

object ArticleItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemArticleBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemArticleBinding {
        return ItemArticleBinding.inflate(inflater, parent, attach)
    }
}
