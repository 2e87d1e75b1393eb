/*
 * Makes one link entry Parcelable by writing name, icon and url as three strings and reading them
 * back in the same order.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class WebLinkSectionData(val name: String, val icon: String, val url: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<WebLinkSectionData> {
        /**
         * Reading in any other order would swap fields, and a null string in the parcel makes !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): WebLinkSectionData =
            WebLinkSectionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<WebLinkSectionData?> = arrayOfNulls(size)
    }
}
