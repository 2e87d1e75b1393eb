/*
 * Wraps the widget_occupacy layout, a ConstraintLayout root holding an occupancy value text, its
 * label text and a ProgressBar. Either inflate overload builds the tree and calls bind. bind finds
 * the three children in order and builds the binding only if all of them are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetOccupacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actualOccupancyValue;

    @NonNull
    public final TextView actualOccupancylabel;

    @NonNull
    public final ProgressBar progressBar;

    private WidgetOccupacyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actualOccupancyValue, @NonNull TextView actualOccupancylabel,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actualOccupancyValue = actualOccupancyValue;
        this.actualOccupancylabel = actualOccupancylabel;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is unattached and gets no layout params from a
     * container.
     */
    @NonNull
    public static WidgetOccupacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetOccupacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. The root joins it through
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_occupacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetOccupacyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order is value, label, then progress bar. For example, with only progressBar
        // missing, both text views are found, the third check breaks, and the message names
        // progressBar's id.
        missingId: {
            id = R.id.actualOccupancyValue;
            TextView actualOccupancyValue = ViewBindings.findChildViewById(rootView, id);
            if (actualOccupancyValue == null) {
                break missingId;
            }

            id = R.id.actualOccupancylabel;
            TextView actualOccupancylabel = ViewBindings.findChildViewById(rootView, id);
            if (actualOccupancylabel == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new WidgetOccupacyBinding((ConstraintLayout) rootView, actualOccupancyValue,
                    actualOccupancylabel, progressBar);
        }
        // Turns the id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
