package app.models

import com.google.android.gms.maps.model.LatLng
import java.util.Date

/**
 * Class representing a resort
 */
data class Resort(
        val id: Int,
        val resortName: String,
        val resortLongName: String,
        val twoLetterAcronym: String,
        val country: ResortCountry,
        val logoThumbnail: String,
        val banner: Banner?,
        val businessHours24: TimeRange,
        val occupancyToday: String,
        val occupancyTomorrow: String,
        val urlEshop: String,
        val url: String,
        val illustratedMap: String,
        val bcImage: String,
        val igUserName: String?,
        val type: ResortType,
        val summerSeasonStart: Date?,
        val summerSeasonEnd: Date?,
        val isExternal: Boolean,
        val detailLocalized: String,
        val tags: List<String>,
        val latLng: LatLng?,
        val hotlinks: List<Hotlinks>,
        val webLinkSections: List<WebLinkSection>,
        val status: String,
        val causeTitle: String?,
        val photos: List<String>
) {
    fun getAllPhotos(): ArrayList<String> {
        val allPhotos = ArrayList(photos)
        // The background image always comes first; photos itself stays unchanged since the list
        // was copied.
        allPhotos.add(0, bcImage)
        return allPhotos
    }

    fun isSummerSeason(): Boolean {
        // Without a start date this is never summer season.
        if (summerSeasonStart == null) return false

        val currentDate = Date()
        // Both bounds are exclusive, so exactly at the start or end instant this returns false.
        return currentDate.after(summerSeasonStart) && currentDate.before(summerSeasonEnd)
    }

    fun isLimited(): Boolean {
        return status.equals("LIMITED", true)
    }

    fun isOpen(): Boolean {
        // A LIMITED resort still counts as open; matching ignores case.
        return status.equals("OPEN", true) || status.equals("LIMITED", true)
    }
}
