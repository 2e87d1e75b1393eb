/*
 * Adapts a view click into a call of the given callback with one fixed hotlink.
 */
package app.ui.home.home

import android.view.View
import app.models.Hotlinks

class HotlinkClickListener(
    private val onClick: (Hotlinks) -> Unit,
    private val link: Hotlinks
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(link)
    }
}
