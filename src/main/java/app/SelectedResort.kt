/*
 * Packs a resort's id, name, thumbnail, acronym and hours list into an Android Parcel and back by
 * implementing Parcelable by hand.
 */
package app

import android.os.Parcel
import android.os.Parcelable

data class SelectedResort(
    val resortId: Int = 0,
    val resortName: String = "",
    val resortThumb: String = "",
    val resortAcronym: String = "",
    val businessHours24: List<String> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors in this parcel
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write the properties in the same order as they're read in createFromParcel
        parcel.writeInt(resortId)
        parcel.writeString(resortName)
        parcel.writeString(resortThumb)
        parcel.writeString(resortAcronym)
        parcel.writeStringList(businessHours24)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<SelectedResort> {
        override fun createFromParcel(parcel: Parcel): SelectedResort {
            // The string fields are non-null types, so parcels written by writeToParcel never hold
            // null strings and these !! calls hold for them.
            return SelectedResort(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedResort?> {
            return arrayOfNulls(size)
        }
    }
}
