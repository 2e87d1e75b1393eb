/*
 * Adapts a per-item key function to an index-based key lookup over the given list; an index
 * outside the list throws.
 */
package app.ui.news

class NewsItemsKey(
  private val key: (DisplayableNewsItem) -> Any,
  private val items: List<DisplayableNewsItem>
) : (Int) -> Any {
  override operator fun invoke(index: Int): Any = key(items[index])
}
