/*
 * Supplies ViewPager pages, one per entrance. Each page is an inflated ticket view filled with the
 * entrance name, the given user name, the formatted creation date, the resort and the permission
 * id. The page's root view is itself the key object returned from instantiateItem. This is why
 * isViewFromObject compares the view with that object and destroyItem casts it back to a View for
 * removal.
 */
package app.ui.home.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.common.extensions.formatDate
import app.models.Entrance
import gr.miratra.getContext
import sk.welriro.databinding.ItemEntranceBinding

class EntrancesAdapter(
    private val inflater: LayoutInflater,
    private val entrances: List<Entrance>,
    private val userName: String
) :
    PagerAdapter() {
    override fun getCount(): Int = entrances.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemEntranceBinding.inflate(inflater, container, false)

        val entrance = entrances[position]
        binding.ticketName.text = entrance.name
        binding.personName.text = userName
        binding.entrancesDate.text = entrance.createdAt.formatDate()
        binding.ticketPlace.text = entrance.resortName
        binding.ticketNumber.text = entrance.externalTurnstilePermissionId
        // The QR image is set only when a permission id exists; otherwise the image view keeps its
        // layout default.
        if (entrance.externalTurnstilePermissionId != null) {
            val bitmap =
                generateQR(entrance.externalTurnstilePermissionId!!, binding.getContext())
            binding.qrCode.setImageBitmap(bitmap)
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Returns the entrance at the given position.
     *
     * @param position Position of item
     * @return Entrance at that position
     */
    fun itemAt(position: Int): Entrance {
        return entrances[position]
    }
}
