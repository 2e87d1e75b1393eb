/*
 * Adapts a per-item content-type function to an index-based lookup over the given list; an index
 * outside the list throws.
 */
package app.ui.news

class NewsItemsContentType(
  private val contentType: (DisplayableNewsItem) -> Any?,
  private val items: List<DisplayableNewsItem>
) : (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
