package app.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.Msg
import app.models.NewsResults
import app.select
import app.send
import gr.contentOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Turns the resort's loaded news and the stored seen ids into list items. newsResult is null until
 * news content is loaded; a loading or failed state also gives null.
 */
class NewsViewModel : ViewModel() {

    val newsResult: StateFlow<NewsResultsUi?> =
        select { resort.news to storage.seenNewsIds }
            .map { (news, seenNewsIds) ->
                when (val result = news.contentOrNull) {
                    null -> null
                    is NewsResults.Empty -> NewsResultsUi.Empty
                    is NewsResults.News -> NewsResultsUi.News(
                        result.items.map { it.toDisplayableNewsItem(seen = it.newsItemId in seenNewsIds) }
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        send(Msg.News.LoadNews)
    }
}
