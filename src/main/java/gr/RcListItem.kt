/*
 * Ties each list entry to the factory that inflates its own view binding.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

sealed class RcListItem(val inflate: (layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding)
