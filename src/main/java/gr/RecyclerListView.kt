/*
 * Vertical list view owning a RecyclerAdapter that receives ready-made items; restored instance
 * state is applied by the framework, then held until restoreScroll applies it once more.
 */
package gr

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class RecyclerListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private var state: Parcelable? = null

    init {
        // A layout manager already set during construction is kept, and only a missing one gets
        // the vertical default.
        if (layoutManager == null)
            layoutManager = LinearLayoutManager(this.context)
        adapter = RecyclerAdapter()
    }

    // The state is kept so restoreScroll() can apply it again later.
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        this.state = state
    }

    fun restoreScroll() {
        // Clearing state makes later calls do nothing until the next onRestoreInstanceState.
        state?.let {
            super.onRestoreInstanceState(it)
            state = null
        }
    }

    fun show(items: List<RcListItem>) {
        (adapter as RecyclerAdapter).show(items)
    }
}
