/*
 * Inflates the card screen from its view binding, passes the activity to the binding's show, and
 * returns the root layout.
 */
package app.ui.home.profile

import android.content.Context
import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.LinearLayoutCompat

import sk.welriro.databinding.ActivityWelriroCardBinding

object WelriroCardInflater : (Context) -> LinearLayoutCompat {
    override fun invoke(context: Context): LinearLayoutCompat {
        val binding = ActivityWelriroCardBinding.inflate(LayoutInflater.from(context))
        // The cast throws ClassCastException if the context is not a ComponentActivity, for
        // example an application context.
        binding.show(context as ComponentActivity)

        return binding.root
    }
}
