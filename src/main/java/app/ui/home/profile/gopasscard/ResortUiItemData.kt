/*
 * Sealed row model so one list can mix country header rows with resort rows.
 */
package app.ui.home.profile.gopasscard

import app.models.ResortCountry

import models.ResortFeed

sealed class ResortUiItemData {

    data class ResortHeaderData(val country: ResortCountry) : ResortUiItemData()

    data class ResortItemData(val resort: ResortFeed) : ResortUiItemData()


}
