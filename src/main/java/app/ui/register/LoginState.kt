/*
 * Holds the login screen's state: a login result wrapped in State with ErrorWithMsg, plus the
 * chosen resort, either of which may be null.
 */
package app.ui.register

import app.SelectedResort
import app.UserLogin
import gr.ErrorWithMsg
import gr.State

internal data class LoginState(val userLogin: State<ErrorWithMsg, UserLogin>?,
                              val selectedResort: SelectedResort?)
