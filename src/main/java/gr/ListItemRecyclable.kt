/*
 * Like ListItem, except that show also receives a Boolean callback alongside the binding.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ListItemRecyclable(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val show: (ViewBinding, (Boolean) -> Unit) -> Unit,
) : RcListItem(inflate)
