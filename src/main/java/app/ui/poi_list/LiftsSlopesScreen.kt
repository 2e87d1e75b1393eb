/*
 * Embeds a view-binding layout in Compose and asks for the map data once. LaunchedEffect sends
 * Msg.MapMsg.Load with isTempResort and then sets a saved flag, so the load is not sent again.
 * AndroidView inflates ActivityLiftsSlopesBinding once in its factory and passes the activity,
 * view model, nav controller and flag to show. The empty update leaves the view untouched on
 * recomposition.
 */
package app.ui.poi_list

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.Msg
import app.send
import sk.welriro.databinding.ActivityLiftsSlopesBinding

@Composable
fun LiftsSlopesScreen(
    navController: NavHostController,
    isTempResort: Boolean,
    viewModel: LiftsSlopesViewModel = viewModel()
) {
    // rememberSaveable keeps this flag through configuration changes, so a rotation does not send
    // Load again.
    val hasLoadedMapResort = rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(hasLoadedMapResort.value) {
        if (!hasLoadedMapResort.value) {
            send(Msg.MapMsg.Load(isTempResort))
            hasLoadedMapResort.value = true
        }
    }

    AndroidView(
        factory = { context ->
            val binding = ActivityLiftsSlopesBinding.inflate(LayoutInflater.from(context))
            binding.show(
                context as ComponentActivity,
                viewModel,
                navController,
                isTempResort
            )
            binding.root
        },
        update = { }
    )
}
