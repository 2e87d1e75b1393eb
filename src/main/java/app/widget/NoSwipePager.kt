/*
 * A ViewPager that ignores all touch, so pages change only through setCurrentItem. An XML boolean,
 * index 0 with a default of true, forces smooth scrolling on every page change. It keeps the
 * container from hierarchy restore so pages created later can restore their saved state through
 * restoreState.
 */
package app.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import sk.welriro.R

/**
 * Pager, ktory nemoze byt swipovany uzivatelom
 */

class NoSwipePager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    private var stateOfAllViews: SparseArray<Parcelable>? = null
    private val animate: Boolean

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NoSwipePager)
        animate = array.getBoolean(0, true)
        array.recycle()
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // When animate is true, the caller's smoothScroll is ignored. When it is false, the caller
        // decides.
        if (animate) super.setCurrentItem(item, true) else super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, animate)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchRestoreInstanceState(container)
        // The container is kept after super restores it, so restoreState does nothing until a
        // restore has happened.
        stateOfAllViews = container
    }

    fun restoreState(view: View) {
        stateOfAllViews?.let {
            view.restoreHierarchyState(it)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Both touch handlers return false, so swipes are never intercepted or consumed and
        // touches still reach the page views.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
