package gr.miratra

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

interface DebouncingOnClickListener : View.OnClickListener {

    // Shared by all listeners: after one click is handled, further clicks are ignored for 500 ms.
    companion object {
        private val enabled = AtomicBoolean(true)
        private val postEnabling = Runnable { enabled.set(true) }
    }

    override fun onClick(v: View) {
        // compareAndSet lets only one of several near-simultaneous clicks pass.
        if (enabled.compareAndSet(true, false)) {
            // Posted before doClick, so clicks are re-enabled even if doClick throws.
            v.postDelayed(postEnabling, 500)
            doClick(v)
        }
    }

    fun doClick(v: View)

}
