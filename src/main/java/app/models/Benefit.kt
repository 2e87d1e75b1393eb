/*
 * Holds one benefit offer's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in declaration order, and CREATOR reads them back in that same
 * order, so the two lists must stay aligned whenever a field is added, removed or reordered.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class Benefit(
        val id: Int,
        val name: String,
        val category: String,
        val photos: ArrayList<String>,
        val logo: String,
        val url: String,
        val url_eshop: String,
        val description: String,
        val shortDescription: String,
        val promoCodeDescription: String,
        val promoCodeName: String,
        val subtitle: String,
        val title: String,
        val badgeText: String,
        val isTopped: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(name)
            writeString(category)
            // Written as a string list so that createStringArrayList can rebuild it as an
            // ArrayList on the read side.
            writeStringList(photos)
            writeString(logo)
            writeString(url)
            writeString(url_eshop)
            writeString(description)
            writeString(shortDescription)
            writeString(promoCodeDescription)
            writeString(promoCodeName)
            writeString(subtitle)
            writeString(title)
            writeString(badgeText)
            // isTopped goes out as 1 or 0, and createFromParcel turns any nonzero int back into
            // true.
            writeInt(if (isTopped) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = object : Parcelable.Creator<Benefit> {
            // Each readString is asserted non-null with !!, so a parcel that carries a null for
            // any string field makes unparceling throw.
            override fun createFromParcel(source: Parcel): Benefit = source.run {
                Benefit(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Benefit?> = arrayOfNulls(size)
        }
    }
}
