/*
 * Extension that fills the benefit detail layout from a Benefit: back button, photo pager, title,
 * badge, promo name and code, purchase button and HTML description. It reuses an event title
 * section, so the date, time, location and add-to-calendar views are hidden. Tapping the code
 * copies it to the clipboard, and the purchase button opens the benefit URL.
 */
package app.ui.benefits

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import app.models.Benefit
import app.ui.setupPager
import common.utils.Helpers
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.toHtml
import gr.miratra.visibleIf
import sk.welriro.R
import sk.welriro.databinding.ActivityBenefitDetailBinding

const val EVENT_IMG_POSITION = "_event_img_pos"
const val EVENT_POSITION = "_event_index"

fun ActivityBenefitDetailBinding.show(activity: ComponentActivity, event: Benefit) {
   
    backButton.debounceClick {
        activity.onBackPressed()
    }
    thumbnailPager.setupPager(activity, event.photos, 0, false, { }, false)
    
    eventTitleSection.eventName.text = event.name
    eventTitleSection.eventType.text = event.subtitle.trim()
    // Visibility checks the untrimmed subtitle, while the text shown is trimmed.
    eventTitleSection.eventType.isVisible = event.subtitle.isNotEmpty()
    eventTitleSection.calendarDate.gone()
    eventTitleSection.eventTime.gone()
    eventTitleSection.eventLocation.gone()
    eventTitleSection.addToCalendar.gone()
    
    badgeText.text = event.badgeText
    benefitSale.text = event.promoCodeName
    val code = event.promoCodeDescription
    benefitCode.text = code
    benefitCode.debounceClick {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code string is used both as the clip label and as the copied text.
        val clip = ClipData.newPlainText(code, code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.text_copied_clipboard), Toast.LENGTH_LONG).show()
    }
    // The purchase button shows only for a non-empty URL; the click handler is still attached when
    // it is hidden.
    benefitActionPurchase.visibleIf(event.url.isNotEmpty())
    benefitActionPurchase.debounceClick {
        Helpers.openUrl(activity, event.url)
    }
    // The description is parsed as HTML before trimming, so the trim acts on the rendered text.
    eventDescription.text = event.description.toHtml().trim()
}
