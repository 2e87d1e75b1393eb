/*
 * Function object that returns null for every input, whatever its type; the Nothing? return type
 * admits no other value.
 */
package app.ui.news

object NewsItemsNoKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
