/*
 * Plain data holder for an information point, filling the name, hours, contact and text fields
 * that ServicePoi declares, with no behavior of its own.
 */
package app.ui.home.map

import com.google.android.gms.maps.model.LatLng

data class InfoPoi(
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
