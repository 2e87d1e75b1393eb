/*
 * Carries a titled list of cross-sale items through Android Parcels. writeToParcel writes the item
 * count, then each item through its own writeToParcel, then the title. CREATOR reads them back in
 * that same order.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class CrossSale(
    val items: List<CrossSaleItem>,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<CrossSale> {
        override fun createFromParcel(parcel: Parcel): CrossSale {
            // The count written first sizes the list and decides how many items are read, so the
            // read order must match writeToParcel exactly.
            val itemsSize = parcel.readInt()
            val items = ArrayList<CrossSaleItem>(itemsSize)
            repeat(itemsSize) {
                items.add(CrossSaleItem.CREATOR.createFromParcel(parcel))
            }
            val title = parcel.readString()

            return CrossSale(items, title!!)
        }

        override fun newArray(size: Int): Array<CrossSale?> {
            return arrayOfNulls(size)
        }
    }
}
