package app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable filter group: a title, a type and its Category options.
 */
@Parcelize
data class FilterCategory(
    val title: String,
    val type: String,
    val items: List<Category>
) : Parcelable
