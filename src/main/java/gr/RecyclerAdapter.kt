/*
 * Shows a list of items in a RecyclerView by inflating each row from its item's factory and then
 * letting the item fill in that binding. The factory's hash code serves as the view type, so
 * creating a holder means finding an item with a matching factory to inflate from.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerAdapter : RecyclerView.Adapter<BindingHolder>() {

    val items = ArrayList<RcListItem>()

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ListItem -> {
                item.show(holder.binding)
            }
            is ListItemRecyclable -> {
                item.show(holder.binding) { holder.setIsRecyclable(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Items that share one factory instance share a view type and can reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].inflate.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val item = items.first { viewType == it.inflate.hashCode() }
        return with(item.inflate(LayoutInflater.from(parent.context), parent, false)) {
            BindingHolder(root, binding = this)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun show(items: List<RcListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, block: (RcListItem) -> RcListItem) {
        if (position < 0) return

        // Replaces the item in place: removal shifts later items left, and insertion at the same
        // index puts them back in order.
        items.add(position, block(items.removeAt(position)))
        notifyItemChanged(position)
    }
}
