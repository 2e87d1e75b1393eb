/*
 * A shared no-argument function object whose invoke has an empty body.
 */
package app.ui.home.profile

object WelriroCardNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
