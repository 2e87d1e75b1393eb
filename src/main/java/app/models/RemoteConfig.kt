/*
 * Declares three private string constants, visible only within this file.
 */
package app.models

private const val LOG_TAG = "FirebaseRemoteConfig"

private const val CONFIG_KEY_DISABLED_MAP_IDS = "DISABLE_RESORT_MAP"

private const val CONFIG_KEY_SWITCH_WINTER_SUMMER = "SWITCH_WINTER_SUMMER"
