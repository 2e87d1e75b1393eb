/*
 * Inflates or wraps the view_register_profile_3 layout and gives typed access to its
 * CoordinatorLayout root and eight views: a continue TextView, a phoneCallCodePicker input field
 * and a phone number field, each inside a TextInputLayout, a LinearLayout named phoneLayout,
 * tvSkip and a heading TextView. inflate creates the view tree and passes its root to bind. bind
 * resolves the eight ids one after another and builds the binding only if all are present.
 * Otherwise it throws with the first missing id, so callers may assume every public field is
 * non-null.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ViewRegisterProfile3Binding implements ViewBinding {

    public final TextView continueButton;

    /**
     * Declared as a TextInputEditText, so the binding treats it as a text field whatever its name
     * suggests.
     */
    public final TextInputEditText phoneCallCodePicker;

    public final TextInputLayout phoneCallCodeTextViewLayout;

    public final TextInputEditText phoneEditText;

    public final LinearLayout phoneLayout;

    public final TextInputLayout phoneTextViewLayout;

    /**
     * The root passed to bind, kept private and returned by getRoot.
     */
    private final CoordinatorLayout rootView;

    public final TextView tvSkip;

    public final TextView welcomeHead;

    /**
     * Three TextView, two TextInputEditText and two TextInputLayout parameters share types, so
     * only their position ties each argument to its field; bind passes them in this exact order.
     */
    private ViewRegisterProfile3Binding(final CoordinatorLayout rootView,
                                        final TextView continueButton, final TextInputEditText phoneCallCodePicker,
                                        final TextInputLayout phoneCallCodeTextViewLayout, final TextInputEditText phoneEditText,
                                        final LinearLayout phoneLayout, final TextInputLayout phoneTextViewLayout, final TextView tvSkip,
                                        final TextView welcomeHead) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.phoneCallCodePicker = phoneCallCodePicker;
        this.phoneCallCodeTextViewLayout = phoneCallCodeTextViewLayout;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
        this.phoneTextViewLayout = phoneTextViewLayout;
        this.tvSkip = tvSkip;
        this.welcomeHead = welcomeHead;
    }

    public static ViewRegisterProfile3Binding inflate(final LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout parameters.
        return ViewRegisterProfile3Binding.inflate(inflater, null, false);
    }

    public static ViewRegisterProfile3Binding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                      final boolean attachToParent) {
        // Passing false keeps the return value the layout root; when attachToParent is true the
        // root is added to parent afterwards, which fails if parent is null.
        final View root = inflater.inflate(R.layout.view_register_profile_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewRegisterProfile3Binding.bind(root);
    }

    public static ViewRegisterProfile3Binding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The lookups run in the order written. If the first seven views exist and only
            // welcomeHead is missing, all seven lookups succeed and the final one breaks with id
            // set to R.id.welcomeHead.
            id = R.id.continueButton;
            final TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.phoneCallCodePicker;
            final TextInputEditText phoneCallCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (phoneCallCodePicker == null) {
                break missingId;
            }

            id = R.id.phoneCallCodeTextViewLayout;
            final TextInputLayout phoneCallCodeTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneCallCodeTextViewLayout == null) {
                break missingId;
            }

            id = R.id.phoneEditText;
            final TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            // The generic findChildViewById infers LinearLayout from the declared type, so a view
            // of another class under this id fails with ClassCastException rather than breaking to
            // the missing-id path.
            final LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phoneTextViewLayout;
            final TextInputLayout phoneTextViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextViewLayout == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            final TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.welcomeHead;
            final TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
            if (welcomeHead == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the CoordinatorLayout cast throws
            // ClassCastException for any other root type.
            return new ViewRegisterProfile3Binding((CoordinatorLayout) rootView, continueButton, phoneCallCodePicker,
                    phoneCallCodeTextViewLayout, phoneEditText, phoneLayout, phoneTextViewLayout, tvSkip, welcomeHead);
        }
        // Converts the last id tried into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
