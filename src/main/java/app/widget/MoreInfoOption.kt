/*
 * A list-row view that inflates its item layout into itself and, at construction, sets icon,
 * label, label color, background and foreground from XML attributes. Callers can later change the
 * label or icon, toggle the ripple background, and attach a click action. The action runs only
 * while the view is clickable, so the XML clickable flag and later isClickable changes both gate
 * it.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.gone
import gr.miratra.visible
import sk.welriro.R
import sk.welriro.databinding.LayoutMoreItemBinding

class MoreInfoOption(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(
    context,
    attributeSet
) {
    /**
     * Declared before init, so the binding already exists when the attribute reads below use it.
     */
    private val binding = LayoutMoreItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Indices refer to positions in R.styleable.MoreInfoOption. A result of -1 means the
        // attribute is absent, so the icon stays untouched unless a resource is given.
        context.obtainStyledAttributes(attributeSet, R.styleable.MoreInfoOption).apply {
            // attribute at index 1 is read but not applied
            getResourceId(1, -1).takeIf { it != -1 }?.let { }
            getResourceId(0, -1).takeIf { it != -1 }?.let {
                binding.actionIco.visible()
                binding.actionIco.setImageDrawable(binding.drawable(it))
            }
            binding.label.text = getString(2)
            // Defaults to true, so the background is removed only when the attribute is explicitly
            // false.
            if (!getBoolean(4, true)) {
                binding.root.background = null
            }
            getColor(3, -1).takeIf { it != -1 }?.let {
                binding.label.setTextColor(it)
            }
            recycle()
        }

        // android:clickable is read in a separate query with a default of true. When it is false,
        // the root's foreground is removed and the view becomes non-clickable, which action() then
        // respects.
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.clickable)).apply {
            val clickable = getBoolean(0, true)
            if (!clickable) {
                binding.root.foreground = null
            }
            isClickable = clickable
            recycle()
        }
    }

    fun setLabel(string: String?) {
        // A null or empty label hides the whole row, not just the text.
        if (string.isNullOrEmpty()) gone()
        else {
            binding.label.text = string
            visible()
        }
    }

    fun setImage(@DrawableRes resId: Int) {
        binding.actionIco.setImageResource(resId)
        binding.actionIco.visible()
    }

    fun action(block: () -> Unit) {
        // The handler goes on the root and checks isClickable at click time, so disabling the view
        // later also stops the block.
        binding.root.debounceClick {
            if (isClickable) {
                block()
            }
        }
    }

    fun showUnderline(show: Boolean) {
        binding.root.apply {
            if (show) {
                // The ripple is added only when no background exists, so repeated calls keep any
                // current background.
                if (background == null) {
                    background = binding.drawable(R.drawable.more_option_ripple)
                }
            } else {
                background = null
            }
        }
    }
}
