/*
 * Action that does nothing when invoked, for callers needing a () -> Unit.
 */
package app.ui.home.home

object WeatherNoopAction1 : () -> Unit {
    override fun invoke() { /* noop */ }
}
