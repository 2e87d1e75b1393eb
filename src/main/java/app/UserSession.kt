/*
 * Holds one user's session as an immutable value: registration form data plus one nullable State
 * per account operation, each holding either an ErrorWithMsg or that operation's result. Every
 * State defaults to null, so a fresh UserSession carries only an empty RegisterData and changes
 * are made through copy.
 */
package app

import app.models.Card
import app.models.Credit
import app.models.Entrance
import app.models.Profile
import app.models.SegmentRecord
import app.models.UserSkiStats
import app.ui.register.RegisterData

import gr.ErrorWithMsg
import gr.State

data class UserSession(
    val register: RegisterData = RegisterData(),
    val userLogin: State<ErrorWithMsg, UserLogin>? = null,
    val profile: State<ErrorWithMsg, Profile>? = null,
    val passwordReset: State<ErrorWithMsg, Unit>? = null,
    val webToken: State<ErrorWithMsg, String>? = null,
    val cardImage: State<ErrorWithMsg, GpCard>? = null,
    val logout: State<ErrorWithMsg, Unit>? = null,
    val deleteAccount: State<ErrorWithMsg, DeletionType>? = null,
    val welriroCard: State<ErrorWithMsg, Card>? = null,
    val creditsOverview: State<ErrorWithMsg, Credit>? = null,
    val entrances: State<ErrorWithMsg, List<Entrance>>? = null,
    val skiStats: State<ErrorWithMsg, UserSkiStats>? = null,
    val segmentRecords: State<ErrorWithMsg, List<SegmentRecord>>? = null
)
