/*
 * Binds the widget_news layout, which is inflated straight into a parent the caller supplies. It
 * exposes three card views, a counter, an icon, a more label, a strip, a text and a time view.
 * inflate attaches the layout to parent and binds parent itself, so getRoot returns that parent.
 * bind looks up the nine children in order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding has every field non-null.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetNewsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * card1 is a ConstraintLayout while card2 and card3 are ImageViews, so the three cards cannot
     * be swapped for one another in code.
     */
    @NonNull
    public final ConstraintLayout card1;

    @NonNull
    public final ImageView card2;

    @NonNull
    public final ImageView card3;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView more;

    /**
     * strip is typed only as View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View strip;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    private WidgetNewsBinding(@NonNull View rootView, @NonNull ConstraintLayout card1,
            @NonNull ImageView card2, @NonNull ImageView card3, @NonNull TextView counter,
            @NonNull ImageView icon, @NonNull TextView more, @NonNull View strip,
            @NonNull TextView text, @NonNull TextView time) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.counter = counter;
        this.icon = icon;
        this.more = more;
        this.strip = strip;
        this.text = text;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so a null parent is rejected here. The layout
        // must be attached to parent and bound through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag, inflate attaches the layout's views to parent. Its
        // return value is not kept, and parent becomes the binding's root.
        inflater.inflate(R.layout.widget_news, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetNewsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Ids card_1, card_2 and card_3 fill the fields card1, card2 and card3.
            id = R.id.card_1;
            ConstraintLayout card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card_2;
            ImageView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card_3;
            ImageView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.strip;
            View strip = ViewBindings.findChildViewById(rootView, id);
            if (strip == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // rootView is stored without a cast, so bind accepts any View as the root.
            return new WidgetNewsBinding(rootView, card1, card2, card3, counter, icon, more, strip,
                    text, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
