/*
 * Inflates the country item binding, as a function object that fits any (LayoutInflater,
 * ViewGroup?, Boolean) binding factory.
 */
package app.ui.resort

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.welriro.databinding.ItemResortsCountryBinding

internal object ResortCountryInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemResortsCountryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ItemResortsCountryBinding.inflate(inflater, parent, attachToParent)
}
