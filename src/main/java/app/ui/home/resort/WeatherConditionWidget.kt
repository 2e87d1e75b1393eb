/*
 * Binds a ResortStats value into the conditions section, choosing labels, numbers and icons by
 * which subtype arrives. It first restores every view to visible and the lifts column to vertical
 * centering, so a binding reused from an earlier call never keeps views hidden by that call. The
 * ski, water or default branch then hides or overwrites parts of that baseline.
 */
package app.ui.home.resort

import android.view.Gravity
import android.view.View
import androidx.navigation.NavHostController
import app.models.ResortStats
import app.ui.Screen
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.string
import gr.miratra.visible
import sk.welriro.R
import sk.welriro.databinding.ResortSectionWeatherConditionBinding

/**
 * A tap anywhere on the section opens the stats screen, with isTempResort passed into the route.
 */
fun ResortSectionWeatherConditionBinding.show(stats: ResortStats, isSummerApp: Boolean, navController: NavHostController, isTempResort: Boolean) {
    root.debounceClick {
        navController.navigate(Screen.ResortsStatsScreen.createRoute(isTempResort))
    }

    slopesRoot.visible()
    snowRoot.visible()
    slopesSkiliftsRoot.visible()
    slopesSkiliftsDivider.visible()
    skiLiftsRoot.gravity = Gravity.CENTER_VERTICAL
    root.visibility = View.VISIBLE

    // Smart casts give each branch its own fields. A subtype not matched here keeps the visible
    // baseline and any earlier texts.
    if(stats is ResortStats.SkiStats) {
        // The summer app shows only the lifts figure, and centers it because its neighbours are
        // gone.
        if(isSummerApp){
            snowRoot.gone()
            slopesRoot.gone()
            slopesSkiliftsDivider.gone()
            skiLiftsRoot.gravity = Gravity.CENTER
        }

        // Equal bounds give one value, so min 10 and max 10 in cm show "10 cm", while min 5 and
        // max 20 show "5 - 20 cm".
        if(stats.precipitationMax == stats.precipitationMin){
            snow.text = "${stats.precipitationMax} ${stats.precipitationUnit}"
        } else{
            snow.text = "${stats.precipitationMin} - ${stats.precipitationMax} ${stats.precipitationUnit}"
        }
        snowLast24.text = "${stats.precipitationLast24h} ${stats.precipitationUnit}"
        // The same open-of-total format string serves slopes, lifts, pools and slides, with the
        // open count first.
        slopes.text = string(R.string.home_slopes_number, stats.slopesOpen, stats.slopesAll)
        skilifts.text = string(R.string.home_slopes_number, stats.liftsOpen, stats.liftsAll)

        slopesText.text = string(R.string.skistats_label_slopes_label)
        skiliftsText.text = string(R.string.skistats_label_skilifts_label)
        slopes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_slope, 0,0,0)
        skilifts.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_skilift, 0,0,0)
    } else if(stats is ResortStats.WaterStats) {
        // Water stats reuse the slope and lift views for pools and slides, and do not read the
        // summer flag.
        snowRoot.gone()

        slopesText.text = string(R.string.skistats_label_pools_label)
        slopes.text = string(R.string.home_slopes_number, stats.poolsOpen, stats.poolsAll)
        slopes.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pool, 0,0,0)

        skiliftsText.text = string(R.string.skistats_label_waterslides_label)
        skilifts.text = string(R.string.home_slopes_number, stats.slidesOpen, stats.slidesAll)
        skilifts.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_waterslide, 0,0,0)
    } else if (stats is ResortStats.DefaultStats){
        // Hiding the root overrides the VISIBLE set above.
        root.visibility = View.GONE
    }
}
