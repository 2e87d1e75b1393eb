/*
 * Binds the widget_filter_item_small layout, which is inflated into a parent the caller must
 * supply, and exposes its dot image and text views. The parent itself becomes the root that
 * getRoot returns. bind throws a NullPointerException naming the first of its two ids that it
 * cannot find.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetFilterItemSmallBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final TextView text;

    private WidgetFilterItemSmallBinding(@NonNull View rootView, @NonNull ImageView dot,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.dot = dot;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFilterItemSmallBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Thrown by hand because the annotation alone does not stop a null parent from reaching
        // inflate.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent attaches the views to it, so bind runs on parent rather than on
        // the returned view.
        inflater.inflate(R.layout.widget_filter_item_small, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetFilterItemSmallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // dot is checked before text, so when both are absent the message names dot.
        missingId: {
            id = R.id.dot;
            ImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new WidgetFilterItemSmallBinding(rootView, dot, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
