/*
 * Inflates or wraps the view_register_profile_1 layout and holds typed references to its
 * CoordinatorLayout root and five views below it: a continue TextView, an email input field with
 * its TextInputLayout, a ProgressBar and a heading TextView. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance holds all five
 * references non-null. bind stops at the first view it cannot find and throws, so a layout that
 * drops or renames one of these ids fails when binding rather than later in calling code.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ViewRegisterProfile1Binding implements ViewBinding {

    public final TextView continueButton;

    public final TextInputEditText emailEditText;

    public final TextInputLayout emailTextViewLayout;

    public final ProgressBar progressBar;

    /**
     * Private and reached only through getRoot; it is the same object bind received, cast to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final TextView welcomeHead;

    private ViewRegisterProfile1Binding(final CoordinatorLayout rootView,
                                        final TextView continueButton, final TextInputEditText emailEditText, final TextInputLayout emailTextViewLayout,
                                        final ProgressBar progressBar, final TextView welcomeHead) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.emailEditText = emailEditText;
        this.emailTextViewLayout = emailTextViewLayout;
        this.progressBar = progressBar;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile1Binding inflate(final LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout parameters from a container and is
        // attached nowhere.
        return ViewRegisterProfile1Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile1Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root instead of
        // parent, which is what bind needs; a non-null parent still supplies layout parameters.
        // When attachToParent is true the root is added by hand, which requires parent to be
        // non-null.
        final View root = inflater.inflate(R.layout.view_register_profile_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile1Binding.bind(root);
    }

    public static ViewRegisterProfile1Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is reassigned before each lookup so that after a break it holds the first id not
            // found. Lookups run in the order shown: if continueButton exists but emailEditText
            // does not, the message names emailEditText and the later ids are never checked.
            id = R.id.continueButton;
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            final TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailTextViewLayout;
            final TextInputLayout emailTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextViewLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
            // every child was found.
            return new ViewRegisterProfile1Binding((CoordinatorLayout) rootView, continueButton, emailEditText,
                    emailTextViewLayout, progressBar, welcomeHead);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message reads as the id written in the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
