/*
 * Rebuilds the moreSection container from a list of web-link sections. Each section gets its own
 * inflated layout and title. Each link becomes a globe-icon option row that, when tapped,
 * navigates to the web view route built from that link's URL. Old views are removed first, so
 * calling this again replaces the content instead of appending to it.
 */
package app.ui.more

import android.view.LayoutInflater
import androidx.navigation.NavHostController
import app.models.WebLinkSection
import app.ui.Screen
import app.widget.MoreInfoOption
import gr.miratra.context
import sk.welriro.R
import sk.welriro.databinding.LayoutResortContentBinding
import sk.welriro.databinding.WebLinksSectionBinding

fun LayoutResortContentBinding.showMore(webLinkSections: List<WebLinkSection>, navHostController: NavHostController) {
    moreSection.removeAllViews()

    val layoutInflater = LayoutInflater.from(context)
    webLinkSections.forEach { webLinkSection ->
        val binding = WebLinksSectionBinding.inflate(layoutInflater, moreSection, false)
        // In a three-item section, indices 0 and 1 get an underline and index 2 does not; a
        // one-item section gets none.
        webLinkSection.items.forEachIndexed { index, webLinkSectionData ->
            val infoOption = MoreInfoOption(context, null)
            infoOption.setLabel(webLinkSectionData.name)
            infoOption.setImage(R.drawable.ic_globe)
            infoOption.action {
                navHostController.navigate(Screen.WebViewScreen.createRoute(webLinkSectionData.url))
            }
            // Every item except the last one in a multi-item section gets a divider
            infoOption.showUnderline(webLinkSection.items.size > 1 && index < webLinkSection.items.size - 1)
            binding.sectionsWebLinks.addView(infoOption)
        }
        binding.title.text = webLinkSection.title
        moreSection.addView(binding.root)
    }
}
