/*
 * Extension functions that treat an AppCompatActivity as a BaseActivity and store lambdas in its
 * hook fields. They also style the window, observe a real finish, and build the init block that
 * BaseActivity runs in onCreate. List hooks (after-back, resume, pause, result) create their list
 * on first use and accumulate. Single-slot hooks (back gate, save and restore bundle) replace any
 * earlier lambda. Every hook function casts this to BaseActivity, so calling one on another
 * activity type throws ClassCastException.
 */
@file:JvmName("BaseActivityKt")

package app.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.exponea.sdk.util.isResumedActivity
import gr.miratra.fullscreen

/**
 * Makes the activity fullscreen, clears the translucent status flag
 * and sets the status bar color to transparent.
 */
fun AppCompatActivity.translucent() {
    this.fullscreen()

    setWindowFlag(
        activity = this,
        bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        on = false
    )

    window.statusBarColor = Color.TRANSPARENT
}

private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
    val window: Window = activity.window
    val layoutParams: WindowManager.LayoutParams = window.attributes
    if (on) {
        layoutParams.flags = layoutParams.flags or bits
    } else {
        // Clearing ANDs with the inverted mask, so only the given bits are removed. For example,
        // flags 0b0110 with bits 0b0100 gives 0b0010.
        layoutParams.flags = layoutParams.flags and bits.inv()
    }
    window.attributes = layoutParams
}

fun AppCompatActivity.isOnBackEnabled(
    block: () -> Boolean
) {
    (this as BaseActivity).onBackCallback = block
}

fun AppCompatActivity.onBackCallback(
    block: () -> Boolean
) {
    (this as BaseActivity).onBackCallback = block
}

fun AppCompatActivity.doOnBack(
    block: () -> Unit
) {
    val activity = this as BaseActivity
    if (activity.afterOnBackCallback == null) activity.afterOnBackCallback = mutableListOf()
    activity.afterOnBackCallback!!.add(block)
}

fun AppCompatActivity.doOnResume(
    block: () -> Unit
) {
    val activity = this as BaseActivity
    if (activity.onResume == null) activity.onResume = mutableListOf()
    // When isResumedActivity reports true, the block also runs immediately, because the next
    // onResume dispatch would only come after a pause.
    if (activity.isResumedActivity) block()
    activity.onResume!!.add(block)
}

fun AppCompatActivity.doOnPause(
    block: () -> Unit
) {
    val activity = this as BaseActivity
    if (activity.onPause == null) activity.onPause = mutableListOf()
    activity.onPause!!.add(block)
}

fun AppCompatActivity.doOnSaveInstanceState(
    block: (Bundle) -> Unit
) {
    (this as BaseActivity).saveBundle = block
}

fun AppCompatActivity.doOnRestoreInstanceState(
    block: (Bundle) -> Unit
) {
    (this as BaseActivity).restoreBundle = block
}

fun AppCompatActivity.doOnResult(
    block: (Int, Intent?) -> Unit
) {
    val activity = this as BaseActivity
    if (activity.onResult == null) activity.onResult = mutableListOf(block)
    else {
        activity.onResult!!.add(block)
    }
}
fun AppCompatActivity.addOnFinish(action: () -> Unit) {

    this.lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY)
                // ON_DESTROY also fires when the activity is recreated; the isFinishing check
                // limits the action to a real finish.
                if (isFinishing)
                    action()
        }
    )
}
fun <VB : ViewBinding> ui(
    binding: (LayoutInflater) -> VB,
    viewLogic: (VB.() -> Unit),
    setup: (VB.() -> Unit) = {}
): (Activity).() -> Unit = {
    val viewBinding = binding(this.layoutInflater)
    viewBinding.setup()
    this.setContentView(viewBinding.root)
    viewBinding.root.post { viewBinding.viewLogic() }
}
