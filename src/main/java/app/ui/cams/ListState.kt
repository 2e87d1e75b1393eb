/*
 * Screen state: paged cam results plus the selected cam, or null.
 */
package app.ui.cams

import app.models.LiveCam
import gr.Paging

data class ListState(
        val cams: Paging<LiveCamResult>,
        val selectedCam: LiveCam?
)
