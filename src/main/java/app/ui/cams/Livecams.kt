/*
 * Connects the live-cam screen's view binding to app state and messages. init sets up the toolbar
 * and the refresh and retry handlers, then binds two state streams: the selected cam drives the
 * player views, and the resort's cam paging combined with that cam drives the list.
 * updateSelectedCam switches between the inline and fullscreen player, and the inline fullscreen
 * button keeps its toggle state in its tag. Each cam becomes one list row, and the last row shows
 * the paging status and requests the next page when one is available. The first load is sent only
 * after all bindings are in place.
 */
package app.ui.cams

import android.content.pm.ActivityInfo
import android.graphics.Color
import androidx.activity.ComponentActivity

import app.Msg
import app.S
import app.cam
import app.flow
import app.notNullFlow
import app.player
import app.resort
import app.resortDetail
import app.resortTemp
import app.send
import app.common.extensions.loadImage
import app.core.client.parseApiError
import app.core.invoke
import app.models.LiveCam
import app.models.resort

import gr.ErrorWithMsg
import gr.Content
import gr.Failure
import gr.ListItem
import gr.Loading
import gr.NextPage
import gr.Paging
import gr.State
import gr.bind
import gr.show as showBound
import gr.content
import gr.item
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.invisibleIf
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.miratra.setTextOrInvisible

import sk.welriro.R
import sk.welriro.databinding.ActivityLiveCamBinding
import sk.welriro.databinding.DetailToolbarLayoutBinding
import sk.welriro.databinding.ItemLivecamVerticalBinding

/**
 * isTempResort picks between resortTemp and resort for both the toolbar headline and the cam list,
 * so both always read from the same resort.
 */
fun ActivityLiveCamBinding.init(
    activity: ComponentActivity,
    navController: Any,
    isTempResort: Boolean,
    isFullscreen: Boolean,
    onFullScreenClick: (Boolean) -> Unit,
) {
    toolbar.show(activity, isTempResort)
    swipeRefreshLayout.setOnRefreshListener {
        send(Msg.LiveCams.LoadResortLiveCams(isTempResort))
    }
    error.retryButton.debounceClick {
        send(Msg.LiveCams.LoadResortLiveCams(isTempResort))
    }
    // Each non-null cam from the player state runs updateSelectedCam again, which sets the views
    // and click listeners again; a null cam leaves the views unchanged.
    bind(S.player.cam.flow) { liveCam ->
        liveCam?.let {
            updateSelectedCam(liveCam, activity, isFullscreen, onFullScreenClick)
        }
    }
    bind({
        // Combining the two sources rebuilds the list whenever either the paging or the selected
        // cam changes, because each row's live and play icons depend on the selected cam.
        combineToListState((if (isTempResort) resortTemp else resort).liveCams, player.cam)
    }) {
        // Both failure and success stop the refresh spinner, while a loading state leaves it
        // unchanged.
        it.showBound(
            swipeRefreshLayout, error.root, cameraRecyclerView,
            failure = {
                val error = parseApiError(it)
                this@init.error.errorTitle.text = error.title
                this@init.error.errorExplanation.text = error.message
                swipeRefreshLayout.isRefreshing = false

            },
            success = { (paging, cam), _ ->

                swipeRefreshLayout.isRefreshing = false
                cameraRecyclerView.show(paging.liveCamsToListItem(cam))
            })
    }
    // Sent last, after the refresh, retry and state bindings are registered.
    send(Msg.LiveCams.LoadResortLiveCams(isTempResort))
}


private fun ActivityLiveCamBinding.updateSelectedCam(
    cam: LiveCam?, activity: ComponentActivity, isFullscreen: Boolean, onFullScreenClick: (Boolean) -> Unit,
) {
    playerContainer.visibleIf(cam != null)

    cam?.let {
        showCameraDetail(cam)
        // isFullscreen is fixed when init is called. The fullscreen branch hides the toolbar and
        // list, clears the inline player and plays the cam in fullscreenPlayer. The other branch
        // does the reverse.
        if (isFullscreen) {
            toolbar.root.gone()
            swipeRefreshLayout.gone()
            player.clear()

            player.controller.fullscreen.setImageResource(R.drawable.exo_controls_fullscreen_exit)
            player.controller.fullscreen.tag = "1"
            fullscreenPlayer.root.visible()
            fullscreenPlayer.showPlayer(activity, cam)
        } else {
            player.controller.fullscreen.setImageResource(R.drawable.exo_controls_fullscreen_enter)
            player.controller.fullscreen.tag = "0"
            toolbar.root.visible()
            swipeRefreshLayout.visible()
            liveCamDetail.visible()
            cameraRecyclerView.visible()
            player.showPlayer(activity, cam)
            fullscreenPlayer.root.gone()
            fullscreenPlayer.clear()
        }
        // The fullscreen player's button only exits: it reports false and returns to portrait.
        fullscreenPlayer.controller.fullscreen.setImageResource(R.drawable.exo_controls_fullscreen_exit)
        fullscreenPlayer.controller.fullscreen.tag = "0"
        fullscreenPlayer.controller.fullscreen.debounceClick {
            onFullScreenClick(false)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // the button tag "1" marks the fullscreen state, "0" the normal one
        player.controller.fullscreen.debounceClick {
            // Toggle example: with tag "0", a click reports true, sets tag "1", shows the exit
            // icon and switches to landscape. The next click resets the tag to "0" and returns to
            // portrait.
            if (player.controller.fullscreen.tag == "1") {
                player.controller.fullscreen.setImageResource(R.drawable.exo_controls_fullscreen_enter)
                player.controller.fullscreen.tag = "0"
                onFullScreenClick(false)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                onFullScreenClick(true)
                player.controller.fullscreen.setImageResource(R.drawable.exo_controls_fullscreen_exit)
                player.controller.fullscreen.tag = "1"
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}


private fun DetailToolbarLayoutBinding.show(activity: ComponentActivity, isTempResort: Boolean) {
    backButton.debounceClick {
        activity.onBackPressed()
    }
    bind((if (isTempResort) S.resortTemp else S.resort).resortDetail.content.resort.notNullFlow) {
        // For resortName "A" and resortLongName "B" the headline is "A, B". If the long name is
        // empty or equal to the name, it shows just "A".
        headline.setTextOrInvisible(it.takeIf { it.resortName != it.resortLongName && it.resortLongName.isNotEmpty() }?.let {
            "${it.resortName}, ${it.resortLongName}"
        } ?: it.resortName)
    }
}

private fun combineToListState(
    cams: State<ErrorWithMsg, Paging<LiveCamResult>>?,
    selectedCam: LiveCam?,
): State<ErrorWithMsg, ListState> {
    // A null state counts as Loading. Content is wrapped with the selected cam and keeps its
    // update value. Loading and Failure carry no list value, so they pass through unchanged and
    // are cast to the new type.
    return when (cams) {
        null -> Loading
        is Content -> Content(ListState(cams.value, selectedCam), cams.update)
        is Loading, is Failure -> cams
        else -> error("Unrecognized result type")
    } as State<ErrorWithMsg, ListState>
}

private fun createBanner(strings: Map<String, String>): SeasonalBanner? {
    val banner = SeasonalBanner(
        title = strings("c_cams_banner_title"),
        desc = strings("c_cams_banner_text"),
        cta = strings("c_cams_banner_cta_text"),
        action = strings("c_cams_banner_cta_url")
    )
    // Returns null when the banner built from the four string keys is not visible.
    return banner.takeIf { it.isVisible }
}

private fun Paging<LiveCamResult>.liveCamsToListItem(currentLiveStream: LiveCam?): List<ListItem> =
    data.cams.mapIndexed { index, cam ->
        item(ItemLivecamVerticalBinding::inflate) {
            imageBackground.loadImage(
                url = cam.thumbUrl,
                failure = R.drawable.empty_background_no_video,
                onSuccess = { playIcon.gone() })
            camName.text = cam.name
            altitude.text = cam.altitude
            // The weather block is hidden when a cam has no temperature or its average is null or
            // empty.
            weather.invisibleIf(cam.temperature == null || cam.temperature.tempAvg.isNullOrEmpty())
            weatherIcon.loadImage(cam.temperature?.icon)
            temperature.text = "${cam.temperature?.tempAvg} ${cam.temperature?.unit}"

            // The selected cam is matched by hashCode, and only that row shows the live icon
            // instead of the play icon.
            if (currentLiveStream?.hashCode() == cam.hashCode()) {
                liveIcon.visible()
                playIcon.gone()
            } else {
                liveIcon.gone()
                playIcon.visible()
            }

            root.debounceClick {
                send(Msg.Player.SelectedLiveCam(cam, isPlaying = true))
            }

            // paging status is shown on the last item only
            if (index == data.cams.size - 1) {
                loading.visibleIf(next is NextPage.Loading)
                pagingError.visibleIf(next is NextPage.Error)
                if (next is NextPage.Error) {
                    // Retry sends the message stored in the paging error, if there is one.
                    pagingRetry.debounceClick {
                        (next as NextPage.Error).e.msg?.let(::send)
                    }
                }
                pagingStatus.visibleIf(next is NextPage.Loading || next is NextPage.Error)

                // When another page is available, building the last row sends loadNext, so
                // reaching the end of the list requests the next page.
                if (next is NextPage.Available) {
                    send((next as NextPage.Available).loadNext)
                }
            } else {
                // Rows other than the last never show paging status.
                pagingStatus.gone()
            }
        }
    }

private fun ActivityLiveCamBinding.showCameraDetail(
    cam: LiveCam
) {
    liveCamName.text = cam.name
    liveAltitude.text = cam.altitude
    // Shown only when the average temperature is present and non-empty, while the label itself
    // displays temp rather than tempAvg.
    weather.visibleIf(cam.temperature?.tempAvg != null && cam.temperature.tempAvg.isNotEmpty())
    liveWeatherIcon.loadImage(cam.temperature?.icon)
    liveTemperature.text = cam.temperature?.temp
}

private var navDefaultColor = Color.BLACK

private fun ActivityLiveCamBinding.postInit() {
}
