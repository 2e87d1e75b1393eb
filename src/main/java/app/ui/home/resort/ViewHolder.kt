/*
 * Wraps list rows as either a recyclable Item or a Header, which inflates
 * ItemSectionOpenCloseBinding and sets its text and icon from the given resource ids.
 */
package app.ui.home.resort

import gr.ListItemRecyclable
import gr.RcListItem
import gr.item
import sk.welriro.databinding.ItemSectionOpenCloseBinding

sealed class ViewHolder(val item: RcListItem) {
    class Item(item: ListItemRecyclable) : ViewHolder(item)
    data class Header(val stringRes: Int, val iconRes: Int) : ViewHolder(
            item(ItemSectionOpenCloseBinding::inflate) {
                text.setText(stringRes)
                icon.setImageResource(iconRes)
            })
}
