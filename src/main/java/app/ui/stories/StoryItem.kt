/*
 * Holds one story page's fields, as read from the numbered JSON keys.
 */
package app.ui.stories

data class StoryItem(
  val text: String?,
  val header: String?,
  val image: String?,
  val title: String?,
  val color: String?,
  val buttonText: String?,
  val buttonURL: String?,
)
