/*
 * Reads a Spinner's selection as a typed item, and installs listeners that cast the adapter item
 * at the selected position to T.
 */
package gr.miratra

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Gives null when nothing is selected or the item is not a T.
 */
inline fun <reified T> Spinner.getItem(): T? = selectedItem as? T

fun <T> Spinner.onItemSelected(func: (T) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            func(adapter.getItem(position) as T)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

fun <T> Spinner.onItemSelectedIgnoreFirst(func: (T) -> Unit) {
    var first = true
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Swallows only the first onItemSelected call, such as the one for the initial
            // selection; every later call reaches func.
            if (first) first = false
            else func(adapter.getItem(position) as T)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
