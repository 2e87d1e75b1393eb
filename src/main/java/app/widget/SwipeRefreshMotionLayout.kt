/*
 * Extension helpers that each register a new MotionLayout.TransitionListener forwarding one
 * callback to a lambda and leaving the other three empty. onTransitionChange passes start id, end
 * id and progress; onTransitionComplete passes the reached state id.
 */
package app.widget

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * crossinline is needed because the lambda runs inside the anonymous listener object, not the
 * inline body, so it cannot return non-locally.
 */
inline fun MotionLayout.onTransitionChange(crossinline block: (Int, Int, Float) -> Unit) {
    addTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            return block(startId, endId, progress)
        }
    })
}

inline fun MotionLayout.onTransitionComplete(crossinline block: (Int) -> Unit) {
    addTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // Nothing here removes the listener, so each call to onTransitionComplete adds one
            // more.
            return block(currentId)

        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

    })
}
