/*
 * Binds the dialog_logout layout, a LinearLayout root with four required children: an ImageButton,
 * two TextViews and a MaterialButton. inflate builds the tree and calls bind, which finds the
 * children by ID in a fixed order. If one is absent, bind throws a NullPointerException that names
 * it, so a binding is only returned with all four views present.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.welriro.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView logoutTitle;

  @NonNull
  public final TextView negativeButton;

  /**
   * Declared as MaterialButton, so the layout's view with this ID must be a MaterialButton or a
   * subclass.
   */
  @NonNull
  public final MaterialButton positiveButton;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelButton,
      @NonNull TextView logoutTitle, @NonNull TextView negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.logoutTitle = logoutTitle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the ID of the view that was not found to
    // the error path.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.logoutTitle;
      TextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      // Example: if negativeButton is missing, cancelButton and logoutTitle are found, id stays
      // R.id.negativeButton, and positiveButton is not checked.
      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, cancelButton, logoutTitle,
          negativeButton, positiveButton);
    }
    // Converts id into its resource name, in package:id/entry form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
