/*
 * Concrete ServicePoi whose every property comes from the constructor, so data-class equality and
 * copy cover position, opening state and contact details.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.LatLng

/**
 * opensAt and closesAt are plain strings; nothing here parses them or checks them against isOpen.
 */
data class PatrolPoi(
    override val id: Int,
    override val latLng: LatLng,
    override val name: String,
    override val isOpen: Boolean,
    override val opensAt: String,
    override val closesAt: String,
    override val address: String,
    override val city: String,
    override val phone: String,
    override val web: String,
    override val information: String
) : ServicePoi()
