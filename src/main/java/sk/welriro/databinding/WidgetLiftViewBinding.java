/*
 * Wraps the widget_lift_view layout, a ConstraintLayout root with two background views, an icon
 * and a text view. Callers either inflate through one of the overloads or call bind on an existing
 * view. bind finds all four children in order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetLiftViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are available on the two background fields without
     * a cast.
     */
    @NonNull
    public final View liftBackground;

    @NonNull
    public final View liftBackgroundColor;

    @NonNull
    public final ImageView liftIcon;

    @NonNull
    public final TextView liftText;

    private WidgetLiftViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View liftBackground, @NonNull View liftBackgroundColor,
            @NonNull ImageView liftIcon, @NonNull TextView liftText) {
        this.rootView = rootView;
        this.liftBackground = liftBackground;
        this.liftBackgroundColor = liftBackgroundColor;
        this.liftIcon = liftIcon;
        this.liftText = liftText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parentless form, the same as calling the three-argument overload with null and false.
     */
    @NonNull
    public static WidgetLiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLiftViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so addView below decides attachment.
        // Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_lift_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLiftViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Ids use underscores while fields use camel case, so R.id.lift_background fills
            // liftBackground.
            id = R.id.lift_background;
            View liftBackground = ViewBindings.findChildViewById(rootView, id);
            if (liftBackground == null) {
                break missingId;
            }

            id = R.id.lift_background_color;
            View liftBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (liftBackgroundColor == null) {
                break missingId;
            }

            id = R.id.lift_icon;
            ImageView liftIcon = ViewBindings.findChildViewById(rootView, id);
            if (liftIcon == null) {
                break missingId;
            }

            id = R.id.lift_text;
            TextView liftText = ViewBindings.findChildViewById(rootView, id);
            if (liftText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new WidgetLiftViewBinding((ConstraintLayout) rootView, liftBackground,
                    liftBackgroundColor, liftIcon, liftText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
