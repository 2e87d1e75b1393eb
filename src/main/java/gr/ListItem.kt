/*
 * List entry that pairs a view binding factory with a show callback that fills the binding.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ListItem(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val show: (ViewBinding) -> Unit,
) : RcListItem(inflate)
