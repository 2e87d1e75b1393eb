/*
 * Turns CompoundButton checked-state callbacks into lambdas, and adds a way to set the checked
 * state without the drawable transition.
 */
package gr.miratra

import android.widget.CompoundButton

inline fun CompoundButton.onCheckChanged(crossinline action: (isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            action(checked)
        }
    })
}

inline fun CompoundButton.setCheckedNoAnimation(checked: Boolean) {
    setChecked(checked)
    // Snaps the drawables to the state just set, so no transition animation plays.
    jumpDrawablesToCurrentState()
}

/**
 * Each of these setters replaces the button's current listener, so onChecked and onCheckChanged
 * cannot both be active.
 */
inline fun CompoundButton.onChecked(crossinline action: () -> Unit) {
    setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) action()
        }
    })
}
