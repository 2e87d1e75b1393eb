/*
 * Lists, as a closed set, the actions the resort list screen can dispatch, so a when over them can
 * cover every case.
 */
package app.ui.home.resort

import app.models.Category

sealed class ResortsListEvent {
    data class ShowDialog(val dialogType: DialogType) : ResortsListEvent()

    data class AddOrRemoveFilterCategory(val category: Category) : ResortsListEvent()
    /**
     * Has no payload, so one shared object serves every dispatch.
     */
    object RemoveAllFilterCategory : ResortsListEvent()
    data class ChangeTopChipCategory(val category: Category) : ResortsListEvent()
    data class SearchText(val searchText: String) : ResortsListEvent()

    object ReloadResort : ResortsListEvent()
    object ClearDialogs : ResortsListEvent()
}
