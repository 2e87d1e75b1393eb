package app.ui.home.home

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.welriro.databinding.ItemWelriroBenefitsBinding

/**
 * Function-object wrapper around ItemWelriroBenefitsBinding.inflate. The attach flag is passed
 * through to decide whether to add to parent.
 */
object BenefitItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWelriroBenefitsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemWelriroBenefitsBinding {
        return ItemWelriroBenefitsBinding.inflate(inflater, parent, attach)
    }
}
