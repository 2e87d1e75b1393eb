/*
 * Binds the widget_filter_item_large layout, whose views are inflated straight into a parent the
 * caller supplies, and exposes its blur, image and text views. inflate attaches the layout to
 * parent and then binds the parent itself, so getRoot returns that parent rather than a view of
 * its own. bind fails with a NullPointerException naming the first id it cannot find.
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

public final class WidgetFilterItemLargeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View blur;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private WidgetFilterItemLargeBinding(@NonNull View rootView, @NonNull View blur,
            @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.blur = blur;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFilterItemLargeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the NonNull annotation is not enforced at run time, and the
        // layout needs parent both as container and as the view to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, which is why bind searches
        // parent and not the returned view.
        inflater.inflate(R.layout.widget_filter_item_large, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetFilterItemLargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.blur;
            View blur = ViewBindings.findChildViewById(rootView, id);
            if (blur == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is kept without a cast, so any View type is accepted as the root.
            return new WidgetFilterItemLargeBinding(rootView, blur, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
