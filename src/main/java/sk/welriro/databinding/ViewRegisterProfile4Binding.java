/*
 * Inflates or wraps the view_register_profile_4 layout and keeps references to its
 * CoordinatorLayout root and eight views: a continue TextView, name and surname input fields, each
 * with a TextInputLayout, two RadioButtons named rbAgreement2 and rbMr, and a heading TextView. A
 * binding is made only by bind, either directly on an existing tree or through the inflate
 * overloads, and bind throws on the first absent id. A successful binding therefore has every
 * field filled, and its fields stay fixed to that one view tree.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ViewRegisterProfile4Binding implements ViewBinding {

    public final TextView continueButton;

    public final TextInputEditText nameEditText;

    public final TextInputLayout nameTextViewLayout;

    /**
     * rbAgreement2 and rbMr share the RadioButton type, as do the two name fields and the two
     * layouts, so only argument order keeps them apart.
     */
    public final RadioButton rbAgreement2;

    public final RadioButton rbMr;

    /**
     * Exposed through getRoot; holds the view bind was called with.
     */
    private final CoordinatorLayout rootView;

    public final TextInputEditText surnameEditText;

    public final TextInputLayout surnameTextViewLayout;

    public final TextView welcomeHead;

    private ViewRegisterProfile4Binding(final CoordinatorLayout rootView,
                                        final TextView continueButton, final TextInputEditText nameEditText,
                                        final TextInputLayout nameTextViewLayout, final RadioButton rbAgreement2, final RadioButton rbMr,
                                        final TextInputEditText surnameEditText, final TextInputLayout surnameTextViewLayout,
                                        final TextView welcomeHead) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.nameEditText = nameEditText;
        this.nameTextViewLayout = nameTextViewLayout;
        this.rbAgreement2 = rbAgreement2;
        this.rbMr = rbMr;
        this.surnameEditText = surnameEditText;
        this.surnameTextViewLayout = surnameTextViewLayout;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile4Binding inflate(final LayoutInflater inflater) {
        // No parent is given, so the root's own layout attributes get no container to produce
        // layout parameters.
        return ViewRegisterProfile4Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile4Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind casts to
        // CoordinatorLayout; attaching happens next by addView and needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_register_profile_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile4Binding.bind(root);
    }

    public static ViewRegisterProfile4Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id always holds the id currently being checked, so the throw can name it. If the
            // root holds every view except rbMr, lookups through rbAgreement2 succeed and the
            // break leaves id at R.id.rbMr, which the message then names.
            id = R.id.continueButton;
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            final TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.nameTextViewLayout;
            final TextInputLayout nameTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameTextViewLayout == null) {
                break missingId;
            }

            id = R.id.rbAgreement2;
            // The result is typed from the declared variable; a non-RadioButton view under this id
            // causes a ClassCastException, not the missing-id exception.
            final RadioButton rbAgreement2 = ViewBindings.findChildViewById(rootView, id);
            if (rbAgreement2 == null) {
                break missingId;
            }

            id = R.id.rbMr;
            final RadioButton rbMr = ViewBindings.findChildViewById(rootView, id);
            if (rbMr == null) {
                break missingId;
            }

            id = R.id.surnameEditText;
            final TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
            if (surnameEditText == null) {
                break missingId;
            }

            id = R.id.surnameTextViewLayout;
            final TextInputLayout surnameTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (surnameTextViewLayout == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; swapping the two RadioButtons or
            // the two text fields here would compile and silently swap the fields.
            return new ViewRegisterProfile4Binding((CoordinatorLayout) rootView, continueButton, nameEditText,
                    nameTextViewLayout, rbAgreement2, rbMr, surnameEditText, surnameTextViewLayout, welcomeHead);
        }
        // Produces the full name of the missing id for the NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // ViewBinding declares getRoot as returning View; the narrower CoordinatorLayout return
        // lets callers use it without casting.
        return rootView;
    }
}
