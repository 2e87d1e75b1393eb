/*
 * Inflates or wraps the view_register_profile_6 layout and holds its CoordinatorLayout root with
 * ten views: street, city, postal code and country input fields, each paired with a
 * TextInputLayout, a continue TextView and a heading TextView. Each inflate overload creates the
 * tree and passes its root to bind. bind checks the ten ids one by one and builds the binding only
 * if all are found, throwing with the first missing id otherwise. A returned binding has every
 * field set, and the fields cannot be reassigned to another tree.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ViewRegisterProfile6Binding implements ViewBinding {

    /**
     * The four input fields share the TextInputEditText type and the four layouts share
     * TextInputLayout, so the constructor relies on argument order alone to match each view to its
     * field.
     */
    public final TextInputEditText cityEditText;

    public final TextInputLayout cityTextLayout;

    public final TextView continueButton;

    public final TextInputEditText countryText;

    public final TextInputLayout countryTextLayout;

    /**
     * The root passed to bind; private and exposed via getRoot.
     */
    private final CoordinatorLayout rootView;

    public final TextInputEditText postalCodeText;

    public final TextInputLayout postalCodeTextLayout;

    public final TextInputEditText streetEditText;

    public final TextInputLayout streetTextLayout;

    public final TextView welcomeHead;

    /**
     * Parameter order matches the order of the lookups in bind and of the arguments in its
     * constructor call; a mismatch among the same-typed parameters would compile and bind, e.g.,
     * cityEditText to the street field.
     */
    private ViewRegisterProfile6Binding(final CoordinatorLayout rootView,
                                        final TextInputEditText cityEditText, final TextInputLayout cityTextLayout,
                                        final TextView continueButton, final TextInputEditText countryText,
                                        final TextInputLayout countryTextLayout, final TextInputEditText postalCodeText,
                                        final TextInputLayout postalCodeTextLayout, final TextInputEditText streetEditText,
                                        final TextInputLayout streetTextLayout, final TextView welcomeHead) {
        this.rootView = rootView;
        this.cityEditText = cityEditText;
        this.cityTextLayout = cityTextLayout;
        this.continueButton = continueButton;
        this.countryText = countryText;
        this.countryTextLayout = countryTextLayout;
        this.postalCodeText = postalCodeText;
        this.postalCodeTextLayout = postalCodeTextLayout;
        this.streetEditText = streetEditText;
        this.streetTextLayout = streetTextLayout;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile6Binding inflate(final LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied and nothing is
        // attached.
        return ViewRegisterProfile6Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile6Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the layout root; when attachToParent
        // is true the root is attached afterwards with addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_register_profile_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile6Binding.bind(root);
    }

    public static ViewRegisterProfile6Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Each block sets id first, then looks up the view; a break leaves id on the failing
            // lookup. If cityEditText through postalCodeTextLayout exist and streetEditText is
            // missing, six lookups succeed and the message names streetEditText; streetTextLayout
            // and welcomeHead are not checked.
            id = R.id.cityEditText;
            final TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.cityTextLayout;
            final TextInputLayout cityTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityTextLayout == null) {
                break missingId;
            }

            id = R.id.continueButton;
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.countryText;
            // Despite its name countryText is a TextInputEditText, and it is looked up like the
            // other input fields.
            final TextInputEditText countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.countryTextLayout;
            final TextInputLayout countryTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryTextLayout == null) {
                break missingId;
            }

            id = R.id.postalCodeText;
            final TextInputEditText postalCodeText = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeText == null) {
                break missingId;
            }

            id = R.id.postalCodeTextLayout;
            final TextInputLayout postalCodeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeTextLayout == null) {
                break missingId;
            }

            id = R.id.streetEditText;
            final TextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
            if (streetEditText == null) {
                break missingId;
            }

            id = R.id.streetTextLayout;
            final TextInputLayout streetTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (streetTextLayout == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the CoordinatorLayout cast throws
            // ClassCastException if the root has another type.
            return new ViewRegisterProfile6Binding((CoordinatorLayout) rootView, cityEditText, cityTextLayout,
                    continueButton, countryText, countryTextLayout, postalCodeText, postalCodeTextLayout,
                    streetEditText, streetTextLayout, welcomeHead);
        }
        // Converts the first missing id into its package:type/entry name so the
        // NullPointerException message shows the layout id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root bind received, typed as CoordinatorLayout rather than the View declared
        // by ViewBinding.
        return rootView;
    }
}
