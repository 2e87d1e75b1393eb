/*
 * Hosts lifecycle hooks that other code attaches to an activity. The constructor's init block runs
 * once, right after super.onCreate. Each overridden callback first calls the framework method and
 * then runs the matching stored lambdas in insertion order. The hook fields stay null until the
 * extension functions in BaseActivityKt fill them, so each dispatch is null-safe and does nothing
 * when no hook is set.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import app.Msg
import app.send

open class BaseActivity(private val init: (BaseActivity.() -> Unit)) : AppCompatActivity() {

    /**
     * Built lazily on first access, so super.getDelegate() is wrapped once and getDelegate keeps
     * returning the same wrapper.
     */
    private val baseContextWrappingDelegate by lazy {
        BaseContextWrappingDelegate(super.getDelegate())
    }

    override fun getDelegate(): AppCompatDelegate = baseContextWrappingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 reaches the onResult listeners; results with any other code go only
        // to the superclass.
        when (requestCode) {
            1 -> {
                onResult?.forEach { it.invoke(resultCode, data) }
            }
        }
    }

    override fun onBackPressed() {
        // A callback returning false blocks the back press, and then the afterOnBackCallback
        // listeners do not run either.
        if (onBackCallback != null) {
            if (onBackCallback?.invoke() == true) {
                super.onBackPressed()
                afterOnBackCallback?.forEach { it.invoke() }
            }
        } else {
            super.onBackPressed()
            afterOnBackCallback?.forEach { it.invoke() }
        }
    }

    override fun onPause() {
        super.onPause()
        onPause?.forEach { it.invoke() }
    }

    override fun onResume() {
        super.onResume()
        onResume?.forEach { it.invoke() }
        // Sent on every resume, after the registered onResume hooks have run.
        send(Msg.ProfileMsg.LoadSkiStats)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveBundle?.let { it(outState) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreBundle?.let { it(savedInstanceState) }
    }

    var onBackCallback: (() -> Boolean)? = null
    var afterOnBackCallback: MutableList<(() -> Unit)>? = null
    var onResume: MutableList<(() -> Unit)>? = null
    var onPause: MutableList<(() -> Unit)>? = null
    var restoreBundle: ((Bundle) -> Unit)? = null
    var saveBundle: ((Bundle) -> Unit)? = null

    var onResult: MutableList<(Int, Intent?) -> Unit>? = null
}
