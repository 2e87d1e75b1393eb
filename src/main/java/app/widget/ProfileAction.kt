/*
 * A FrameLayout row that inflates its binding into itself and configures itself from XML
 * attributes: label and text go through setters that show or hide their views, url installs a
 * debounced tap that navigates to a web view route, and the other attributes pick the background,
 * ripple foreground, icon and tint. The tap reads navController only when it fires, so callers
 * must assign it after inflation and before the first tap.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.navigation.NavController
import app.ui.Screen
import gr.miratra.debounceClick
import gr.miratra.drawable
import gr.miratra.setTextOrGone
import gr.miratra.string
import sk.welriro.R
import sk.welriro.databinding.WidgetProfileActionBinding

class ProfileAction(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Declared before init because init reads it, and inflated with this view as parent so the
     * layout is attached here.
     */
    val binding: WidgetProfileActionBinding =
        WidgetProfileActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter reads the shown text back from the view, not the stored labelValue.
     */
    var label: String
        get() = binding.label.string
        set(value) {
            try {
                binding.label.setTextOrGone(value)
                this.labelValue = value
            } catch (error: NullPointerException) {

            }
        }

    var text: String
        get() = binding.text.string
        set(value) {
            try {
                binding.text.setTextOrGone(value)
                this.textValue = value
            } catch (error: NullPointerException) {

            }
        }

    /**
     * An empty value installs no listener and leaves any earlier one in place; a non-empty value
     * is captured for the route.
     */
    var url: String
        get() = urlValue
        set(value) {
            try {
                if (value.isNotEmpty()) {
                    debounceClick {
                        this.navController.navigate(
                            Screen.WebViewScreen.createRoute(
                                value
                            )
                        )
                    }
                }
                this.urlValue = value
            } catch (error: NullPointerException) {

            }
        }

    lateinit var navController: NavController

    /**
     * These backing fields sit above init so their empty initialisers run first; placed below it,
     * they would reset the values init sets.
     */
    private var labelValue: String = ""
    private var textValue: String = ""
    private var urlValue: String = ""


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProfileAction)

        label = a.getString(R.styleable.ProfileAction_label) ?: ""
        text = a.getString(R.styleable.ProfileAction_text) ?: ""
        url = a.getString(R.styleable.ProfileAction_url) ?: ""

        val background = a.getBoolean(R.styleable.ProfileAction_background, true)
        if (!background) {
            binding.content.background = null
        }

        a.getDimension(R.styleable.ProfileAction_cornerBottomLeft, 0f)
        a.getDimension(R.styleable.ProfileAction_cornerTopLeft, 0f)


        // Defaults to 2, the sharp blue ripple; 1 and 3 choose the top and bottom ripples, and any
        // other value throws while inflating.
        val order = a.getInt(R.styleable.ProfileAction_order, 2)
        binding.root.foreground = when (order) {
            1 -> binding.drawable(R.drawable.ripple_top_profile_action)
            2 -> binding.drawable(R.drawable.ripple_blue_rectangle_sharp)
            3 -> binding.drawable(R.drawable.ripple_bottom_profile_action)

            else -> {
                throw IllegalArgumentException("Unknown order")
            }
        }

        binding.icon.setImageDrawable(a.getDrawable(R.styleable.ProfileAction_icon))

        // -1 marks an absent tint; as an ARGB int it is also opaque white, so a white iconColor
        // leaves the icon untinted.
        val color = a.getColor(R.styleable.ProfileAction_iconColor, -1)

        if (color != -1) {
            binding.icon.setColorFilter(color)
        }

        a.recycle()
    }
}
