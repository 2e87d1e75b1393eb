/*
 * Fills the live cams section, which is hidden when the list is empty. One cam goes into a
 * dedicated card, and more than one goes into a horizontal recycler. Both paths use the same item
 * binder, so image loading and clicks behave alike.
 */
package app.ui.home.resort.sections

import app.common.extensions.loadImage
import app.models.LiveCam
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.show
import sk.welriro.R
import sk.welriro.databinding.ItemLivecamHorizontalBinding
import sk.welriro.databinding.ResortSectionLivecamsBinding

fun ResortSectionLivecamsBinding.show(cams: List<LiveCam>, isTempResort: Boolean, onClick: (LiveCam) -> Unit) {
    root.visibleIf(cams.isNotEmpty())

    // An empty list also reaches the else branch, but the root is already hidden.
    if(cams.size == 1) {
        singleCam.root.visible()
        liveCamsRecycler.gone()
        singleCam.bind(cams[0], isTempResort, onClick)
    } else {
        singleCam.root.gone()
        liveCamsRecycler.visible()
        liveCamsRecycler.show(cams, ItemLivecamHorizontalBinding::inflate) { cam ->
            bind(cam, isTempResort, onClick)
        }
    }
}

/**
 * When the thumbnail fails to load, the play icon is hidden and the placeholder stays.
 */
private fun ItemLivecamHorizontalBinding.bind(liveCam: LiveCam, isTempResort: Boolean, onClick: (LiveCam) -> Unit) {
    imageBackground.loadImage(
        url = liveCam.thumbUrl,
        placeholder = R.drawable.empty_background_no_video,
        onFailed = playIcon::gone
    )
    camName.text = liveCam.name
    altitude.text = liveCam.altitude

    // The click hands back the cam bound to this item.
    root.debounceClick { onClick(liveCam) }
}
