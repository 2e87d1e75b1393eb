/*
 * Turns a resort JSON object into a Resort and derives season and status flags from it.
 * parseResort reads each field through the Json getters and falls back to empty strings for
 * missing text. It hands nested parts to helpers: country, type, season dates and business hours
 * are parsed here, while banner, hotlinks and web link sections are parsed elsewhere. Localized
 * text, tags and the cause title are picked by the language of the app-supported default locale.
 * Resort then computes its photo list, summer-season state and open state from the parsed values.
 */
package app.models

import com.google.android.gms.maps.model.LatLng
import java.util.Date
import app.core.getAppSupportedLocale
import gr.Json
import gr.get
import gr.getDouble
import gr.getExists
import gr.getInt
import gr.getList
import gr.getNullBool
import gr.getNullInt
import gr.getNullString
import gr.getString
import gr.ifExists
import gr.mapItems
import java.util.Calendar
import java.util.Locale
import sk.welriro.R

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
    /**
     * Builds a new list on each access, with bcImage always inserted at index 0. For example,
     * photos [a, b] with bcImage c gives [c, a, b]. Changing the result does not affect photos.
     */
    val allPhotos: ArrayList<String> get() {
        val allPhotos = ArrayList(photos)
        allPhotos.add(0, bcImage)
        return allPhotos
    }

    /**
     * A missing start date means the season is never active, whatever the end date is.
     */
    val isSummerSeason: Boolean get() {
        if (summerSeasonStart == null) return false

        val currentDate = Date()
        // Both bounds are exclusive, so exactly at the start or end instant this returns false.
        // A missing end date leaves the season without an upper bound.
        return currentDate.after(summerSeasonStart) && (summerSeasonEnd == null || currentDate.before(summerSeasonEnd))
    }

    /**
     * The comparison ignores case, so "limited" and "Limited" both match.
     */
    fun isLimited(): Boolean {
        return status.equals("LIMITED", true)
    }

    /**
     * LIMITED counts as open, so whenever isLimited() is true, isOpen is also true.
     */
    val isOpen: Boolean get() {
        return status.equals("OPEN", true) || status.equals("LIMITED", true)
    }
}

/**
 * An old id and its current id map to the same name, flag and code in parseCountry.
 */
const val COUNTRY_ID_CZECHIA_OLD = 61
const val COUNTRY_ID_CZECHIA = 1
const val COUNTRY_ID_AUSTRIA_OLD = 15
const val COUNTRY_ID_AUSTRIA = 5
const val COUNTRY_ID_SLOVAKIA_OLD = 201
const val COUNTRY_ID_SLOVAKIA = 6
const val COUNTRY_ID_POLAND_OLD = 177
const val COUNTRY_ID_POLAND = 4

/**
 * Matches the id against each ResortType's type value in turn. A null id or any unlisted id falls
 * through to Other.
 */
fun parseResortType(id: Int?): ResortType {
    return when (id) {
        ResortType.SkiResort.type -> ResortType.SkiResort
        ResortType.WaterPark.type -> ResortType.WaterPark
        ResortType.Golf.type -> ResortType.Golf
        ResortType.Fun.type -> ResortType.Fun
        ResortType.MountainResort.type -> ResortType.MountainResort
        else -> ResortType.Other
    }
}

/**
 * id, status and gps lat/lng use the non-null getters. latLng is therefore always built, even
 * though the field is nullable. banner and businessHours24 are parsed only when their key exists,
 * and occupancy takes the nested "raw" value. Both season dates come from the same
 * "seasons.summerSeason" object.
 */
internal fun parseResort(resortJson: Json): Resort {
    return Resort(
        id = resortJson["id"].getInt(),
        resortName = resortJson["name"].getNullString() ?: "",
        resortLongName = resortJson["nameLong"].getNullString() ?: "",
        twoLetterAcronym = resortJson["twoLetterAcronym"].getNullString() ?: "",
        country = parseCountry(resortJson["country"]),
        logoThumbnail = resortJson["logo"]["thumbnail"].getNullString() ?: "",
        banner = if (resortJson["BannerMobile"].getExists()) parseBanner(resortJson["BannerMobile"]) else null,
        businessHours24 = if (resortJson["businessHours24"].getExists()) parseBussinesHours(resortJson["businessHours24"]) else TimeRange(),
        occupancyToday = if (resortJson["occupancyToday"].getExists()) resortJson["occupancyToday"]["raw"].getString() else "",
        occupancyTomorrow = if (resortJson["occupancyTomorrow"].getExists()) resortJson["occupancyTomorrow"]["raw"].getString() else "",
        urlEshop = resortJson["urlEshop"].getNullString() ?: "",
        url = resortJson["url"].getNullString() ?: "",
        illustratedMap = resortJson["illustratedMap"].getNullString() ?: "",
        bcImage = resortJson["bcImage"].getNullString() ?: "",
        igUserName = resortJson["instaName"].getNullString(),
        type = parseResortType(resortJson["type"]["id"].getNullInt()),
        summerSeasonStart = parseSummerSeasonStartDate(resortJson["seasons"]["summerSeason"]),
        summerSeasonEnd = parseSummerSeasonEndDate(resortJson["seasons"]["summerSeason"]),
        isExternal = resortJson["isExternal"].getNullBool() ?: false,
        detailLocalized = resortJson["detailLocalized"].ifExists(Json::parseResortTranslations).orEmpty(),
        tags = resortJson["tags"].ifExists(Json::parseResortTags).orEmpty(),
        latLng = LatLng(resortJson["gps"]["lat"].getDouble(), resortJson["gps"]["lng"].getDouble()),
        hotlinks = parseHotlinks(resortJson["hotLinks"]),
        webLinkSections = parseWebLinkSections(resortJson["webLinkSections"]),
        status = resortJson["status"].getString(),
        causeTitle = if (resortJson["cause"]["text"].getExists()) {
            // If "cause.text" exists but has no entry for the app language, causeTitle is empty;
            // it is null only when "text" is absent.
            resortJson["cause"]["text"][Locale.getDefault().getAppSupportedLocale().language].getNullString() ?: ""
        } else {
            null
        },
        photos = resortJson["photos"].mapItems { item -> item["url"].getString() }
    )
}

/**
 * The three when-expressions list the same cases. A new country must be added to all three, or its
 * name, flag and code will disagree. Unknown ids get the "other" name and flag and an empty code.
 */
internal fun parseCountry(json: Json): ResortCountry {
    val id = json["id"].getInt()
    val nameResId = when (id) {
        COUNTRY_ID_CZECHIA, COUNTRY_ID_CZECHIA_OLD -> R.string.select_resort_country_cs
        COUNTRY_ID_AUSTRIA, COUNTRY_ID_AUSTRIA_OLD -> R.string.select_resort_country_au
        COUNTRY_ID_SLOVAKIA, COUNTRY_ID_SLOVAKIA_OLD -> R.string.select_resort_country_sk
        COUNTRY_ID_POLAND, COUNTRY_ID_POLAND_OLD -> R.string.select_resort_country_pl
        else -> R.string.select_resort_country_other
    }

    val flagResId = when (id) {
        COUNTRY_ID_CZECHIA, COUNTRY_ID_CZECHIA_OLD -> R.drawable.flag_cs
        COUNTRY_ID_AUSTRIA, COUNTRY_ID_AUSTRIA_OLD -> R.drawable.flag_au
        COUNTRY_ID_SLOVAKIA, COUNTRY_ID_SLOVAKIA_OLD -> R.drawable.flag_sk
        COUNTRY_ID_POLAND, COUNTRY_ID_POLAND_OLD -> R.drawable.flag_pl
        else -> R.drawable.flag_other
    }

    val languageCode = when (id) {
        COUNTRY_ID_CZECHIA, COUNTRY_ID_CZECHIA_OLD -> "cs"
        COUNTRY_ID_AUSTRIA, COUNTRY_ID_AUSTRIA_OLD -> "au"
        COUNTRY_ID_SLOVAKIA, COUNTRY_ID_SLOVAKIA_OLD -> "sk"
        COUNTRY_ID_POLAND, COUNTRY_ID_POLAND_OLD -> "pl"
        else -> ""
    }

    return ResortCountry(id = id, name = nameResId, flag = flagResId, countryCode = languageCode)
}

/**
 * Looks up the entry keyed by the current app language. A missing entry yields an empty string.
 */
private fun Json.parseResortTranslations(): String {
    return this[Locale.getDefault().getAppSupportedLocale().language].getNullString() ?: ""
}

/**
 * Produces one string per JSON tag. A tag without a name in the app language becomes an empty
 * entry rather than being dropped, so the list length matches the JSON array.
 */
private fun Json.parseResortTags(): List<String> {
    return mapItems { it["name"][Locale.getDefault().getAppSupportedLocale().language].getNullString().orEmpty() }
}

/**
 * Starts from the current instant, so the year is the current one and seconds and milliseconds
 * stay as they are now.
 */
fun parseSummerSeasonStartDate(json: Json): Date? {
    if (!json["startDay"].getExists()) {
        return null
    }

    val cal = Calendar.getInstance().also {
        it.set(Calendar.DATE, json["startDay"].getInt())
        // JSON months are 1-based while Calendar months are 0-based. For example, startMonth 6
        // becomes 5, which is June.
        it.set(Calendar.MONTH, json["startMonth"].getInt() - 1)
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
    }

    return cal.time
}

/**
 * The end is midnight at the start of endDay. Because isSummerSeason requires the current time to
 * be before this, the season already counts as over during the end day itself.
 */
fun parseSummerSeasonEndDate(json: Json): Date? {
    if (!json["endDay"].getExists()) {
        return null
    }

    val cal = Calendar.getInstance().also {
        it.set(Calendar.DATE, json["endDay"].getInt())
        it.set(Calendar.MONTH, json["endMonth"].getInt() - 1)
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
    }

    return cal.time
}

// Parses the resort nested under the "resort" key
fun parseResortWithAdditional(resortJson: Json): Resort {
    // copy() returns an equal Resort with the same field values.
    return parseResort(resortJson["resort"]).copy()
}

/**
 * Each businessHours24 entry is kept as a plain string in order. A missing name or phone becomes
 * an empty string.
 */
fun parseInfoCenter(json: Json): InfoCenter {
    return InfoCenter(
        name = json["name"].getNullString() ?: "",
        businessHours24 = json["businessHours24"].mapItems { it.getString() },
        number = json["phoneNumber"].getNullString() ?: ""
    )
}

/**
 * An empty list gives a default TimeRange. Otherwise the first two entries are destructured and
 * any further entries are ignored. A one-entry list fails at the destructuring.
 */
internal fun parseBussinesHours(json: Json): TimeRange {
    if (json.getList().isEmpty()) {
        return TimeRange()
    } else {
        val (fromDate, toDate) = json.getList().map { it.getString() }
        // The second entry is passed as the first constructor argument and the first entry as the
        // second.
        return TimeRange(toDate, fromDate)
    }
}
