/*
 * Highlights the step label matching a ViewPager's page: it syncs once to the current item, then
 * follows every page change.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import gr.miratra.onPageSelected
import sk.welriro.databinding.StepPageIndicatorBinding

class StepPageIndicator(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    private val binding = StepPageIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private val steps: List<TextView> = listOf(binding.firstLabel, binding.secondLabel)

    fun initWithViewPager(pager: ViewPager) {
        select(pager.currentItem)
        pager.onPageSelected { position ->
            select(position)
        }
    }

    /**
     * Every label dims to 0.3 alpha and only the chosen one returns to full opacity; position must
     * be 0 or 1.
     */
    internal fun select(position: Int) {
        steps.forEach { it.alpha = 0.3f }
        steps[position].isEnabled = true
        steps[position].alpha = 1f
    }
}
