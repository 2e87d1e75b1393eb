// Stand-in for the Exponea (Bloomreach Engagement) Android SDK, not the real SDK.
package com.exponea.sdk.models

import android.os.Parcel
import android.os.Parcelable

/** The key/value data of one push message; Parcelable so it can travel in an Intent extra. */
data class NotificationData(val attributes: HashMap<String, Any> = HashMap()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(attributes)
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(source: Parcel): NotificationData {
            val map = HashMap<String, Any>()
            @Suppress("DEPRECATION")
            source.readMap(map, NotificationData::class.java.classLoader)
            return NotificationData(map)
        }

        override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
    }
}
