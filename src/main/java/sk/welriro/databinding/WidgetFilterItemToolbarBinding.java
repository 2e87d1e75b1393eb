/*
 * Binds the widget_filter_item_toolbar layout into a parent the caller supplies and exposes its
 * single text view, with the parent serving as the root.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetFilterItemToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView text;

    private WidgetFilterItemToolbarBinding(@NonNull View rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFilterItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected first, because the layout is attached to parent and then
        // looked up within it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_filter_item_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetFilterItemToolbarBinding bind(@NonNull View rootView) {
        // With only one view to find, a single check replaces the labeled block. A missing text
        // view throws a NullPointerException that carries the id's resource name.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WidgetFilterItemToolbarBinding(rootView, text);
    }
}
