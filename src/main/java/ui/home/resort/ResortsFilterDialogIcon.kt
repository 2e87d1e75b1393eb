/*
 * Shows the circle-backward drawable as an icon with no content description, so accessibility
 * services skip it.
 */
package ui.home.resort

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import sk.welriro.R

@Composable
fun ResortsFilterDialogIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_circle_backward),
        contentDescription = null,
        modifier = Modifier
    )
}
