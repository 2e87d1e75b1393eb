/*
 * Fills the favorites recycler with a list built from the given resorts; the update argument is
 * not used. Tapping a resort sends SelectFavoriteResort for it, then either starts the home
 * activity or goes back.
 */
package app.ui.resort

import app.Msg
import app.SelectedResort
import app.models.Resort
import app.send

import gr.ErrorWithMsg
import gr.Update
import gr.miratra.activity
import gr.miratra.context

import sk.welriro.databinding.ActivityFavoriteResortsListBinding

import ui.home.startHomeActivity

internal class FavoriteResortsBinder(private val binding: ActivityFavoriteResortsListBinding) :
    (List<Resort>, Update<ErrorWithMsg>?) -> Unit {

    override fun invoke(favorites: List<Resort>, updt: Update<ErrorWithMsg>?): Unit = with(binding) {
        val list = createResortList(favorites) { config ->
            val intentResort = SelectedResort(config.id, config.resortName, config.bcImage, "")
            send(Msg.Resorts.SelectFavoriteResort(intentResort, true))
            // If the launching intent carries _is_root as true, the home activity is started. A
            // missing extra defaults to false, so the screen goes back.
            if (activity.intent.getBooleanExtra("_is_root", false)) {
                startHomeActivity(context)
            } else {
                activity.onBackPressed()
            }
        }
        recycler.show(list)
    }
}
