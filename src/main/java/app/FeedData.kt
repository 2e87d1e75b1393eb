package app

import app.models.Accommodation
import app.models.ArticlesItem
import app.models.Benefit
import app.models.Establishment
import app.models.Event
import app.ui.home.resort.ResortListResult
import gr.ErrorWithMsg
import gr.Paging
import gr.State

/**
 * The sections of the home feed. Every field has a default, so FeedData() is a valid starting value;
 * null means that section has no recorded State yet.
 */
data class FeedData(
    val resorts: State<ErrorWithMsg, Paging<ResortListResult>>? = null,
    val accommodations: State<ErrorWithMsg, List<Accommodation>>? = null,
    val establishments: State<ErrorWithMsg, List<Establishment>>? = null,
    val events: State<ErrorWithMsg, List<Event>>? = null,
    val articles: State<ErrorWithMsg, List<ArticlesItem>>? = null,
    val benefits: State<ErrorWithMsg, List<Benefit>>? = null,
)
