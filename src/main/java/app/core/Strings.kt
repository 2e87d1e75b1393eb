/*
 * Builds a key-to-translation map from JSON and lets such a map be called with a fallback.
 */
package app.core

import gr.Json
import gr.get
import gr.list
import gr.nullString
import java.util.Locale

/**
 * A missing key and an empty value both return default, e.g. map("title", "Hi") gives "Hi" when
 * the stored value is "".
 */
operator fun Map<String, String>.invoke(key: String, default: String = ""): String {
    return this[key].orEmpty().ifEmpty { default }
}

/**
 * The value comes from the member named by the language code. With duplicate textKeys, including
 * those that fell back to the fixed placeholder, the later entry wins.
 */
fun parseStrings(json: Json): Map<String, String> = json.list.map { stringJson ->
    val textKey = stringJson["textKey"].nullString ?: "what_ever"
    val lang = getAppSupportedLocale(Locale.getDefault()).language
    val translatedValue = stringJson[lang].nullString ?: ""
    textKey to translatedValue
}.toMap()
