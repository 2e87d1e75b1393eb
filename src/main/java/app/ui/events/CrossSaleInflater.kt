/*
 * Exposes the cross-sale item binding's inflate function as a plain function value.
 */
package app.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.welriro.databinding.ItemCrossSaleBinding

internal val CrossSaleInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemCrossSaleBinding =
    ItemCrossSaleBinding::inflate
