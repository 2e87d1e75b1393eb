/*
 * Inflates or wraps the view_register_profile_2 layout and exposes its CoordinatorLayout root plus
 * six views: a continue TextView, two password input fields, each with its own TextInputLayout,
 * and a heading TextView. The inflate overloads always hand the inflated root to bind, which looks
 * up each view in a fixed order and either builds the binding or throws naming the first missing
 * id. Fields are final and assigned once, so a binding keeps pointing at the views of the tree it
 * was made from.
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

public final class ViewRegisterProfile2Binding implements ViewBinding {

    public final TextView continueButton;

    public final TextInputEditText passwordEditText;

    public final TextInputEditText passwordRetypeEditText;

    public final TextInputLayout passwordRetypeTextViewLayout;

    public final TextInputLayout passwordTextViewLayout;

    /**
     * Exposed only through getRoot, as ViewBinding requires.
     */
    private final CoordinatorLayout rootView;

    public final TextView welcomeHead;

    /**
     * Two parameters are TextInputEditText and two are TextInputLayout, so swapping arguments in
     * the call from bind would still compile but would point the password fields at the wrong
     * views; the argument order there must match this list.
     */
    private ViewRegisterProfile2Binding(final CoordinatorLayout rootView,
                                        final TextView continueButton, final TextInputEditText passwordEditText,
                                        final TextInputEditText passwordRetypeEditText,
                                        final TextInputLayout passwordRetypeTextViewLayout, final TextInputLayout passwordTextViewLayout,
                                        final TextView welcomeHead) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.passwordEditText = passwordEditText;
        this.passwordRetypeEditText = passwordRetypeEditText;
        this.passwordRetypeTextViewLayout = passwordRetypeTextViewLayout;
        this.passwordTextViewLayout = passwordTextViewLayout;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile2Binding inflate(final LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return ViewRegisterProfile2Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile2Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; attaching
        // is done afterwards by addView, and only when attachToParent is true, in which case
        // parent must not be null.
        final View root = inflater.inflate(R.layout.view_register_profile_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile2Binding.bind(root);
    }

    public static ViewRegisterProfile2Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Each step records the id before looking it up, so a break carries the right id out
            // of the block. With passwordEditText present but passwordRetypeEditText absent, id
            // holds R.id.passwordRetypeEditText when the break jumps to the throw.
            id = R.id.continueButton;
            // findChildViewById searches the views below rootView, not rootView itself.
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            final TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.passwordRetypeEditText;
            final TextInputEditText passwordRetypeEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordRetypeEditText == null) {
                break missingId;
            }

            id = R.id.passwordRetypeTextViewLayout;
            final TextInputLayout passwordRetypeTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordRetypeTextViewLayout == null) {
                break missingId;
            }

            id = R.id.passwordTextViewLayout;
            final TextInputLayout passwordTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextViewLayout == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast fails with ClassCastException
            // if the root is not a CoordinatorLayout.
            return new ViewRegisterProfile2Binding((CoordinatorLayout) rootView, continueButton, passwordEditText,
                    passwordRetypeEditText, passwordRetypeTextViewLayout, passwordTextViewLayout, welcomeHead);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
