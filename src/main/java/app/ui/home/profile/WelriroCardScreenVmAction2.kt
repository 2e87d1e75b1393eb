/*
 * A shared no-argument function object whose invoke has an empty body.
 */
package app.ui.home.profile

object WelriroCardScreenVmAction2 : () -> Unit {
    override fun invoke() {
    }
}
