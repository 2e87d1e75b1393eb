/*
 * Supplies the registration pager's pages, one inflated view binding per registration step, to a
 * NoSwipePager. The page count follows the number of RegisterData.Step values, and instantiateItem
 * maps positions 0 to 7 to eight fixed layouts. For each page it shows the binding, adds the
 * binding's root to the container and passes that root to the pager's restoreState. The root view
 * itself is the page key, so isViewFromObject compares by equality and destroyItem removes it
 * directly.
 */
package app.ui.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter

import app.widget.NoSwipePager

import sk.welriro.databinding.ViewRegisterProfile1Binding
import sk.welriro.databinding.ViewRegisterProfile2Binding
import sk.welriro.databinding.ViewRegisterProfile3Binding
import sk.welriro.databinding.ViewRegisterProfile4Binding
import sk.welriro.databinding.ViewRegisterProfile5Binding
import sk.welriro.databinding.ViewRegisterProfile6Binding
import sk.welriro.databinding.ViewRegisterProfile7Binding
import sk.welriro.databinding.ViewRegisterProfile8Binding

class RegisterPagerAdapter(private val inflater: LayoutInflater,
                           private val pager: NoSwipePager) : PagerAdapter() {

    /**
     * Each Step value needs a matching branch in instantiateItem, because a position without one
     * throws.
     */
    override fun getCount(): Int = RegisterData.Step.values().size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ViewBinding = when(position) {
            0 -> ViewRegisterProfile1Binding.inflate(inflater, container, false).also { it.show() }
            1 -> ViewRegisterProfile2Binding.inflate(inflater, container, false).also { it.show() }
            2 -> ViewRegisterProfile3Binding.inflate(inflater, container, false).also { it.show() }
            3 -> ViewRegisterProfile4Binding.inflate(inflater, container, false).also { it.show() }
            4 -> ViewRegisterProfile5Binding.inflate(inflater, container, false).also { it.show() }
            5 -> ViewRegisterProfile6Binding.inflate(inflater, container, false).also { it.show() }
            6 -> ViewRegisterProfile7Binding.inflate(inflater, container, false).also { it.show() }
            7 -> ViewRegisterProfile8Binding.inflate(inflater, container, false).also { it.show() }
            else -> throw RuntimeException("No page defined for $position position")
        }
        // The root is the object returned as the key, which is what isViewFromObject and
        // destroyItem later receive.
        val root = binding.root
        container.addView(root)
        // The root is already attached to the container when it goes to restoreState, and it is
        // returned only after that call.
        pager.restoreState(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
