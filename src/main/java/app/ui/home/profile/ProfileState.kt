/*
 * Holds the nullable loading results for the profile and for logout.
 */
package app.ui.home.profile

import app.models.Profile
import gr.ErrorWithMsg
import gr.State

data class ProfileState(
  val profile: State<ErrorWithMsg, Profile>?,
  val logout: State<ErrorWithMsg, Unit>?,
)
