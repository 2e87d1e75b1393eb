/*
 * Makes a titled list of link entries Parcelable. writeToParcel writes the item count, then each
 * item, then the title, and createFromParcel reads them back in that same order.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class WebLinkSection(val items: List<WebLinkSectionData>, val title: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<WebLinkSection> {
        override fun createFromParcel(parcel: Parcel): WebLinkSection {
            // The count has to be read first because it tells how many items to read before the
            // title.
            val size = parcel.readInt()

            return WebLinkSection(
                    (0 until size).map {
                        WebLinkSectionData.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebLinkSection?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
    }
}
