/*
 * Holds one immutable snapshot of the resort list screen: the full and shown resort lists, the
 * filter options, the current selections, the open dialog, and the search and recommended feeds.
 */
package app.ui.home.resort

import app.models.Category
import app.models.FilterCategory
import app.models.Resort
import models.ResortFeed

/**
 * Every field has an empty or null default, so ResortsListState() is a valid starting state and
 * copy() can change single fields; a null selectedTopFilterChip or showDialog means none.
 */
data class ResortsListState(val allResortsList: List<Resort> = arrayListOf(),
                            val resortsList: List<Resort> = arrayListOf(),   //to show
                            val filterCategories: List<FilterCategory> = arrayListOf(),
                            val topFilterChips: List<Category> = arrayListOf(),
                            val selectedFilterCategories: List<Category> = arrayListOf(),
                            val selectedTopFilterChip: Category? = null,
                            val showDialog: DialogType? = null,

                            //Search
                            val searchResortsList: List<ResortFeed> = arrayListOf(),

                            //Recommended
                            val recommendedResortsList: List<ResortFeed> = arrayListOf())
