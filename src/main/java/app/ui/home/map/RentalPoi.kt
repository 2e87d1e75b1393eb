/*
 * Holds one rental location's position, opening state and hours, and contact details; every field
 * overrides a ServicePoi member, so other behavior comes from ServicePoi.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.LatLng

data class RentalPoi(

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
