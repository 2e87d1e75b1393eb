/*
 * Maps PersistentData to and from SharedPreferences keys. getPersistedData reads each field with a
 * default, decoding the business hours list and the banner map from JSON with gson; persistData
 * writes the same keys back through one editor and commits synchronously. The selected resort is
 * spread over several keys and is rebuilt inside readObject, so a missing name, thumb or acronym
 * makes the whole selectedResort null.
 */
package app.core

import android.content.SharedPreferences
import app.PersistentData
import app.SelectedResort
import app.models.Banner
import com.google.gson.reflect.TypeToken
import gr.Content
import gr.ErrorWithMsg
import gr.State
import gr.contentOrNull
import gr.log

/**
 * A null result and a NullPointerException thrown by getObject both give null; any other value is
 * wrapped in Content.
 */
fun <T> readState(getObject: () -> T?): State<ErrorWithMsg, T>? = try {
    getObject()?.let { Content(it) }
} catch (e: NullPointerException) {
    null
}

/**
 * Returns the raw value. A `!!` on a missing preference inside getObject therefore yields null
 * instead of crashing the read.
 */
private fun <T> readObject(getObject: () -> T?) = try {
    getObject()
} catch (e: NullPointerException) {
    null
}

/**
 * When state is null, putObject receives null.
 */
private fun <T> writeState(state: State<ErrorWithMsg, T>?, putObject: (T?) -> Unit) =
    putObject(state?.contentOrNull)

private fun <T> writeObject(value: T, putObject: (T) -> Unit) =
    putObject(value)

fun SharedPreferences.getPersistedData() = run {
    // Defaults for absent keys are firstAppStart false, both show flags true, close time 0, and an
    // empty banner map and seen-id set.
    PersistentData(
        appLanguage = getLocale().language,
        firstAppStart = getBoolean(KEY_APP_START, false),
        selectedResort = readObject {
            // resortId falls back to 0 and the business hours fall back to an empty list. A null
            // name, thumb or acronym throws at `!!`, and readObject turns that into a null
            // selectedResort.
            SelectedResort(
                resortId = getInt(KEY_RESORT_ID, 0),
                resortName = getString(KEY_RESORT_NAME, null)!!,
                resortThumb = getString(KEY_RESORT_THUMB, null)!!,
                resortAcronym = getString(KEY_RESORT_ACRONYM, null)!!,
                businessHours24 = getString(
                    KEY_RESORT_BUSINESS,
                    null
                )?.let { fromJsonToBusinessHours(it) } ?: arrayListOf()
            )
        },
        overrideBanner = getString(KEY_RESORT_BANNERS, null)?.let { fromJsonToBannerMap(it) }
            ?: emptyMap(),
        showChooseResort = getBoolean(KEY_SHOW_CHOOSE_RESORT, true),
        showWelcomeText = getBoolean(KEY_SHOW_WELCOME_TEXT, true),
        investDialogCloseTime = getLong(KEY_INVEST_DIALOG_CLOSE_TIME, 0),
        seenNewsIds = getStringSet(KEY_SEEN_NEWS_IDS, emptySet()) ?: emptySet()
    )
}

private fun fromJsonToBannerMap(json: String): Map<Int, Banner?> {
    // The anonymous TypeToken subclass keeps the generic type, so gson converts the JSON object's
    // string keys back to Int, e.g. {"3":{…}} becomes key 3.
    val type = object : TypeToken<HashMap<Int, Banner?>>() {}.type
    return gson.fromJson<Map<Int, Banner?>>(json, type)
}

private fun fromJsonToBusinessHours(json: String): ArrayList<String> {
    // The key holds a JSON array of strings, as written by persistData.
    val type = object : TypeToken<ArrayList<String>>() {}.type
    return gson.fromJson<ArrayList<String>>(json, type)
}

fun SharedPreferences.persistData(data: PersistentData) {
    log(data, "Persist data")
    // All puts go into a single editor, so the keys are written together when commit() runs on the
    // calling thread.
    edit().apply {
        putBoolean(KEY_APP_START, data.firstAppStart)
        // With no selected resort, the id is stored as 0 and the string keys get null, which
        // removes them. The next read then yields a null selectedResort.
        writeObject(data.selectedResort) {
            putInt(KEY_RESORT_ID, it?.resortId ?: 0)
            putString(KEY_RESORT_NAME, it?.resortName)
            putString(KEY_RESORT_THUMB, it?.resortThumb)
            putString(KEY_RESORT_ACRONYM, it?.resortAcronym)
            // Null hours remove the key, and the list reads back as empty.
            putString(KEY_RESORT_BUSINESS, it?.businessHours24?.let { hours -> gson.toJson(hours) })
        }
        // Int map keys are serialized as JSON strings, e.g. {3=banner} becomes {"3":{...}}.
        putString(KEY_RESORT_BANNERS, gson.toJson(data.overrideBanner))
        putBoolean(KEY_SHOW_CHOOSE_RESORT, data.showChooseResort)
        putBoolean(KEY_SHOW_WELCOME_TEXT, data.showWelcomeText)
        putLong(KEY_INVEST_DIALOG_CLOSE_TIME, data.investDialogCloseTime)
        putStringSet(KEY_SEEN_NEWS_IDS, data.seenNewsIds)
    }.commit()
}

/**
 * The public keys are not read or written by the functions in this file.
 */
const val KEY_USER_ID = "_user_id"
const val KEY_USER_TOKEN = "_user_token"
private const val KEY_APP_START = "_app_start"
private const val KEY_RESORT_ID = "_resort_id"
private const val KEY_RESORT_NAME = "_resort_name"
private const val KEY_RESORT_THUMB = "_resort_thumb"
private const val KEY_RESORT_BUSINESS = "_resort_business"
private const val KEY_RESORT_ACRONYM = "_resort_acronym"
private const val KEY_RESORT_BANNERS = "_resort_banners"
private const val KEY_SHOW_CHOOSE_RESORT = "_show_choose_resort"
private const val KEY_SHOW_WELCOME_TEXT = "_show_welcome_text"
private const val KEY_INVEST_DIALOG_CLOSE_TIME = "_invest_dialog_close_time"
const val KEY_ACC_DELETION = "_acc_deletion"
private const val KEY_EXPONEA_UPDATE = "_exponea_update"
private const val KEY_SEEN_NEWS_IDS = "_seen_news_ids"
