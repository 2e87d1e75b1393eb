/*
 * Sealed wrapper around an RcListItem with two cases: Header builds its item from a section
 * binding, while Item passes in a given ListItemRecyclable.
 */
package app.ui.poi_list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gr.ListItemRecyclable
import gr.RcListItem
import gr.item
import sk.welriro.databinding.ItemSectionOpenCloseBinding

sealed class ViewHolder(val item: RcListItem) {

    data class Header(@StringRes val stringRes: Int,
                      @DrawableRes val iconRes: Int) :
            ViewHolder(item(ItemSectionOpenCloseBinding::inflate) {
                /**
                 * Sets the binding's text and icon from the two resource ids passed to Header.
                 */
                text.setText(stringRes)
                icon.setImageResource(iconRes)
            })

    class Item(item: ListItemRecyclable) : ViewHolder(item)
}
