/*
 * Function object that inflates an ItemHotlinkBinding, passing the attach flag straight through to
 * decide whether the view joins the parent.
 */
package app.ui.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.welriro.databinding.ItemHotlinkBinding

object HotlinkItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemHotlinkBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemHotlinkBinding {
        return ItemHotlinkBinding.inflate(inflater, parent, attach)
    }
}
