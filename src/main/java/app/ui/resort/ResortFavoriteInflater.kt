/*
 * Inflates the favorite resort item binding, as a function object that fits any (LayoutInflater,
 * ViewGroup?, Boolean) binding factory.
 */
package app.ui.resort

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.welriro.databinding.ItemResortFavoriteBinding

internal object ResortFavoriteInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemResortFavoriteBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemResortFavoriteBinding.inflate(inflater, parent, attachToParent)
}
