/*
 * Tracks whether a further page is absent, loadable, loading or failed.
 */
package gr

sealed class NextPage {
    object None : NextPage()
    class Available(val loadNext: BaseMsg) : NextPage()
    object Loading : NextPage()
    class Error(val e: ErrorWithMsg) : NextPage()
}
