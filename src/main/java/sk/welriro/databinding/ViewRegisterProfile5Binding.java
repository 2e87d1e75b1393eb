/*
 * Inflates or wraps the view_register_profile_5 layout and holds its CoordinatorLayout root plus
 * four views: a birthdate input field with its TextInputLayout, a continue TextView and a heading
 * TextView. The inflate overloads build the tree and pass its root to bind, which checks the four
 * ids in order and returns a binding only when all are found. If one is absent bind throws, naming
 * that id, so the public fields are never null on a returned binding.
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

public final class ViewRegisterProfile5Binding implements ViewBinding {

    public final TextInputEditText birthdateEditText;

    public final TextInputLayout birthdateTextViewLayout;

    public final TextView continueButton;

    /**
     * The root view passed to bind, returned by getRoot.
     */
    private final CoordinatorLayout rootView;

    public final TextView welcomeHead;

    private ViewRegisterProfile5Binding(final CoordinatorLayout rootView,
                                        final TextInputEditText birthdateEditText,
                                        final TextInputLayout birthdateTextViewLayout, final TextView continueButton,
                                        final TextView welcomeHead) {
        this.rootView = rootView;
        this.birthdateEditText = birthdateEditText;
        this.birthdateTextViewLayout = birthdateTextViewLayout;
        this.continueButton = continueButton;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile5Binding inflate(final LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return ViewRegisterProfile5Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile5Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back; addView then attaches
        // it when asked, which needs parent non-null.
        final View root = inflater.inflate(R.layout.view_register_profile_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile5Binding.bind(root);
    }

    public static ViewRegisterProfile5Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run birthdateEditText, birthdateTextViewLayout, continueButton, welcomeHead.
            // If only continueButton is missing, the first two succeed, id is left at
            // R.id.continueButton, and welcomeHead is never checked.
            id = R.id.birthdateEditText;
            final TextInputEditText birthdateEditText = ViewBindings.findChildViewById(rootView, id);
            if (birthdateEditText == null) {
                break missingId;
            }

            id = R.id.birthdateTextViewLayout;
            final TextInputLayout birthdateTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdateTextViewLayout == null) {
                break missingId;
            }

            id = R.id.continueButton;
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new ViewRegisterProfile5Binding((CoordinatorLayout) rootView, birthdateEditText,
                    birthdateTextViewLayout, continueButton, welcomeHead);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
