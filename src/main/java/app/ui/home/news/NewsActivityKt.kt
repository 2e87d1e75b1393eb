/*
 * Launches the news screen with a slide-up transition and drives its views from resort.news: show
 * wires the toolbar back button and title, then on each news value either requests loading or
 * switches between the error panel, the refreshing swipe layout and the compose view.
 */
package app.ui.home.news

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.Msg
import app.common.utils.onBackPressed
import app.send
import gr.Content
import gr.Failure
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.getActivity
import gr.miratra.string
import gr.miratra.visible
import gr.miratra.visibleIf
import gr.isContent
import gr.isFailure
import gr.isLoading
import gr.isRunning
import sk.welriro.R
import sk.welriro.databinding.AcitivityComposeNewsBinding

fun ViewBinding.startNewsComposeActivity() {
    root.context.startActivity(Intent(root.context, NewsComposeActivity::class.java))
    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stationary)
}

fun AcitivityComposeNewsBinding.show() {
    toolbar.backButton.debounceClick { toolbar.onBackPressed() }
    toolbar.headline.text = toolbar.string(R.string.notification_list_navigation_title)

    // A null value means nothing has been requested yet, so LoadNews is sent; the visibility steps
    // below still run for it.
    bind({ resort.news }) { news ->

        if (news == null) send(Msg.News.LoadNews)
        else when (news) {
            is Failure -> {
                error.errorExplanation.visible()
                error.retryButton.visible()
            }
            is Content -> composeView.setContent {

            }
            else -> {}
        }

        error.root.visibleIf(news.isFailure)
        swipeRefresh.visibleIf(news.isFailure.not())

        // The spinner shows both on first load and while an existing Content is running its
        // update.
        swipeRefresh.isRefreshing = when {
            news.isLoading -> true
            (news as? Content)?.update.isRunning -> true
            else -> false
        }

        composeView.visibleIf(news.isContent)
    }
}
