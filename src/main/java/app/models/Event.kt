/*
 * Holds one event's fields as an immutable value that Parcelize can write into an Android Parcel
 * and rebuild, so it can pass between components.
 */
package app.models

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * start and end are nullable, so readers must handle events without dates.
 */
@Parcelize
data class Event(
    val id: Long,
    val icon: String,
    val name: String,
    val type: String,
    val url: String,
    val urlEshop: String,
    val description: String,
    val shortDescription: String,
    val photo: List<String>,
    val start: Date?,
    val end : Date?,
    val status : String,
    val location: String,
    val showSaleButton: Boolean,
    val videos: List<String>,
    val crossSale: List<CrossSale>
) : Parcelable
