/*
 * Builds list rows from collections: each element becomes an item pairing a binding inflater with
 * a render lambda, and the resulting list goes to RecyclerListView.show in one call.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <A, VB : ViewBinding> RecyclerListView.showIndexed(
    items: Iterable<A>,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    show: VB.(Int, A) -> Unit,
) {
    // The index given to show is the element's position in items, so the third element renders
    // with 2.
    show(items.mapIndexed { index, itemData ->
        item(inflate) { show(index, itemData) }
    })
}

fun <A> RecyclerListView.show(items: Iterable<A>, transform: (A) -> RcListItem) =
    show(items.map(transform))

fun <A, VB : ViewBinding> RecyclerListView.show(items: Iterable<A>, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB, show: VB.(A) -> Unit) =
    show(items.map { item(inflate) { show(it) } })

/**
 * The binding reaches the lambda untyped and is cast to T, so inflate must produce the binding
 * type show expects.
 */
fun <T : ViewBinding> item(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    show: T.() -> Unit,
) =
    ListItem(inflate) { show(it as T) }

/**
 * Besides the binding, show receives the Boolean callback that ListItemRecyclable passes as its
 * second argument.
 */
fun <T : ViewBinding> itemRecyclable(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    show: T.((Boolean) -> Unit) -> Unit,
) =
    ListItemRecyclable(inflate) { binding, setRecyclable -> show(binding as T, setRecyclable) }

/**
 * Relies on the RecyclerAdapter set in RecyclerListView's init, and the cast fails if another
 * adapter type replaced it.
 */
val RecyclerListView.grAdapter: RecyclerAdapter get() = adapter as RecyclerAdapter
