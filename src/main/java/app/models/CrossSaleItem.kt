/*
 * Flattens one cross-sale item into a Parcel and rebuilds it field by field in the same order, so
 * both methods must change together when a field is added or moved. The nullable Int travels as a
 * presence flag plus its value, and the enum travels as its constant name.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class CrossSaleItem(
    val name: String,
    val type: String,
    val image: String,
    val value: String?,
    val imageID: String,
    val internalId: Int?,
    val description: String,
    val internalType: AttractionType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(value)
        parcel.writeString(imageID)
        // Presence flag, followed by the value when present
        internalId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(description)
        // The enum is stored by name, so valueOf on read throws if that constant is later renamed
        // or removed.
        parcel.writeString(internalType.name)
    }

    companion object CREATOR : Parcelable.Creator<CrossSaleItem> {
        override fun createFromParcel(parcel: Parcel): CrossSaleItem {
            val name = parcel.readString()!!
            val type = parcel.readString()!!
            val image = parcel.readString()!!
            // This is the only String read without !!, because value is the one nullable String
            // field.
            val value = parcel.readString()
            val imageID = parcel.readString()!!

            // Any non-zero flag means an Int follows. With 0, nothing more is read for this field,
            // and internalId stays null.
            val hasInternalId = parcel.readInt() != 0
            val internalId = if (hasInternalId) parcel.readInt() else null
            val description = parcel.readString()!!
            val internalType = AttractionType.valueOf(parcel.readString()!!)

            return CrossSaleItem(
                name = name,
                type = type,
                image = image,
                value = value,
                imageID = imageID,
                internalId = internalId,
                description = description,
                internalType = internalType
            )
        }

        override fun newArray(size: Int): Array<CrossSaleItem?> {
            return arrayOfNulls(size)
        }
    }
}
