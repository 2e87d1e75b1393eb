/*
 * Pairs each event kind with a fixed event id string.
 */
package app.ui.home.profile

enum class TMREventType(
  val eventId: String,
) {
  DeleteAccount("8dc749148d6f65ec4ccb38ea3e"),
  RequestSupportEmail("82d90993540a005ce1b9c61b8c"),
  ;
}
