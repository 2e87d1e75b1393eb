/*
 * A private function object that accepts a LinearLayoutCompat and leaves it unchanged.
 */
package app.ui.home.profile

import androidx.appcompat.widget.LinearLayoutCompat

private object WelriroCardBindingInit : (LinearLayoutCompat) -> Unit {
    override fun invoke(view: LinearLayoutCompat) {
    }
}
