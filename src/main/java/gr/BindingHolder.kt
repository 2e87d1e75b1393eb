package gr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row: its view and the binding that was inflated for it. */
class BindingHolder(view: View, val binding: ViewBinding) : RecyclerView.ViewHolder(view)
