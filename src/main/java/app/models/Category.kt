/*
 * Describes a category by id, title and either a remote icon string or a resource id, optionally
 * tied to a ResortType, and lets it travel as a Parcelable. Fields are written and read back in
 * declaration order, and the nullable resortType is preceded by a 1 or 0 presence flag before its
 * enum name.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class Category(
        val id: Int,
        val title: String,
        val icon: String?,
        val iconRes: Int = 0,
        val resortType: ResortType? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(title)
            writeString(icon)
            writeInt(iconRes)
            // When resortType is set, this writes flag 1 and then its name; otherwise it writes
            // only flag 0, which createFromParcel checks before trying to read a name.
            resortType?.run {
                writeInt(1)
                writeString(name)
            } ?: writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category {
                return source.run {
                    Category(
                            readInt(),
                            readString()!!,
                            readString(),
                            readInt(),
                            if (readInt() == 0) null
                            else ResortType.valueOf(readString()!!)
                    )
                }
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
